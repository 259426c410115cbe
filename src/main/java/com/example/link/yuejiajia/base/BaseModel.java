package com.example.link.yuejiajia.base;

import android.arch.lifecycle.e_2;
import android.arch.lifecycle.f_2;
import android.arch.lifecycle.m;

import c.a.a.b.a_2;
import c.a.ab;
import c.a.m.b_2;

import com.example.link.yuejiajia.api.ApiService;
import com.example.link.yuejiajia.api.RetrofitClient;

import e.ad;
import e.x;

public abstract class BaseModel implements e_2 {
    private ApiService mBaseApi;
    public <T> BaseModel(){//指定Api
        mBaseApi = RetrofitClient.getApiService();
    }

    //统一设置请求的调度线程
    protected <T> ab<T> getObservable(ab<T> observable) {
        return observable.a(a_2.a())
                .c(b_2.b())
                .f(b_2.b());
    }

    protected ad toRequestBody(String value) {
        ad requestBody = ad.a(x.a("text/plain"), value);
        return requestBody;
    }

    public void onDestroy() {
        mBaseApi = null;
    }

    /**
     * Runs on the owner's ON_DESTROY event. It does not clear mBaseApi; only the no-argument
     * onDestroy does that.
     */
    @m(a = android.arch.lifecycle.d_2.a_2.ON_DESTROY)
    void onDestroy(f_2 owner) {
        owner.getLifecycle().b(this);
    }
}
