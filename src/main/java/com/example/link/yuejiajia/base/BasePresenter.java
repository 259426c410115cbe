package com.example.link.yuejiajia.base;

import android.arch.lifecycle.d_2;
import android.arch.lifecycle.e_2;
import android.arch.lifecycle.f_2;
import android.arch.lifecycle.m;
import android.content.Context;

/**
 * 为了避免presenter一直引用view，或者viewmodel导致view一直不回收导致内存泄露的问题，
 * 在view的生命周期结束之时，进行相关资源的回收，确保view在内存中与presenter并存的时间
 * 最短，这是必要的
 */

public abstract class BasePresenter<V extends BaseView, M extends BaseModel>
        implements e_2 {
    public V mView;
    public M mModel;
    public Context mContext;


    public void setVM(V mView, M mModel) {
        this.mView = mView;
        this.mModel = mModel;
        // onStart reads both fields, so it has to run after both are assigned.
        onStart();
    }

    public void onStart() {
        if (mView != null && mView instanceof f_2) {
            ((f_2) mView).getLifecycle().a(this);
            // The model is registered only when the view qualifies too; a model with no such view
            // is never attached.
            if (mModel != null && mModel instanceof e_2) {
                ((f_2) mView).getLifecycle().a((e_2) mModel);
            }
        }
    }

    public void onDestroy() {
        //先让model回收资源，再释放对model和view的引用
        if (mModel != null) {
            mModel.onDestroy();
        }
        // After this, mView and mModel are null, so anything calling later must null-check them.
        mModel=null;
        mView=null;
    }

    @m(a = d_2.a_2.ON_DESTROY)
    void onDestroy(f_2 owner) {
        owner.getLifecycle().b(this);
    }
}
