/*
 * Keeps a presenter's view and model and ties model cleanup to the view's lifecycle. setVM stores
 * both, then onStart registers this presenter with the view's Lifecycle, and the model too if it
 * is a LifecycleObserver. onDestroy() has the model release resources, then drops both references.
 */
package com.example.link.yuejiajia.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

/**
 * 为了避免presenter一直引用view，或者viewmodel导致view一直不回收导致内存泄露的问题，
 * 在view的生命周期结束之时，进行相关资源的回收，确保view在内存中与presenter并存的时间
 * 最短，这是必要的
 */

public abstract class BasePresenter<V extends BaseView, M extends BaseModel>
        implements LifecycleObserver {
    public V mView;
    public M mModel;
    public Context mContext;


    public void setVM(V mView, M mModel) {
        this.mView = mView;
        this.mModel = mModel;
        onStart();
    }

    public void onStart() {
        // instanceof already rejects null, so a view that is not a LifecycleOwner skips all
        // registration.
        if (mView != null && mView instanceof LifecycleOwner) {
            ((LifecycleOwner) mView).getLifecycle().addObserver(this);
            if (mModel != null && mModel instanceof LifecycleObserver) {
                ((LifecycleOwner) mView).getLifecycle().addObserver((LifecycleObserver) mModel);
            }
        }
    }

    public void onDestroy() {
        //先让model回收资源，再释放对model和view的引用
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel=null;
        mView=null;
    }

    /**
     * Called at the owner's ON_DESTROY and only unregisters this presenter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }
}
