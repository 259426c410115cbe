/*
 * Abstract base for screen fragments. It inflates the layout from getLayoutId once and keeps
 * rootView. In onViewCreated it binds views with ButterKnife, gets presenter and model instances
 * from GenericUtil, and calls the subclass hooks in a fixed order, then sets up the immersion bar.
 * A loading dialog is built on first use and is dismissed, together with the view bindings and
 * bar, in onDestroyView. setUserVisibleHint keeps isVisible in step and routes to onVisible, which
 * calls lazyLoad, or to onInvisible.
 */
package com.example.link.yuejiajia.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.dialog.AllDialog;
import com.example.link.yuejiajia.util.GenericUtil;
import com.example.link.yuejiajia.util.NetUtil;
import com.example.link.yuejiajia.util.SpUtil;
import com.example.link.yuejiajia.util.UiUtils;
import com.gyf.barlibrary.ImmersionBar;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel>
        extends com.trello.rxlifecycle2.components.support.RxFragment {
    public T mPresenter;
    public E mModel;
    private Unbinder mUnbinder;
    private String mToken;
    private AllDialog.Builder mDialogView;
    protected View rootView;
    protected boolean isVisible;
    protected boolean isPrepared;
    protected ImmersionBar mImmersionBar;

    /**
     * Reads the stored user id; isLogin reads the same key and treats -1 as logged out.
     */
    public int getUser_id() {
        return SpUtil.getInt2(getContext(), "user_id");
    }

    public int getFlats_id() {
        return SpUtil.getInt2(getContext(), "flats_id");
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mImmersionBar is null until onViewCreated runs initImmersionBar, and stays null when
        // isImmersionBarEnabled returns false.
        if (!hidden) {
            //重新显示到最前端中
            if (mImmersionBar != null)
                mImmersionBar.init();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call; later calls return the same rootView, so its views and
        // their state are reused when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against rootView, which is the same object as view because onCreateView returns
        // it.
        mUnbinder = ButterKnife.bind(this, rootView);
        mPresenter = GenericUtil.getGenericInstance(this, 0);
        mModel = GenericUtil.getGenericInstance(this, 1);
        // mContext is set before initPresenter runs, so the presenter already has its activity
        // inside that hook.
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        // The order is part of the contract: initView1 gets the root first, initPresenter runs
        // after mPresenter and mModel are assigned, and initView runs last of the hooks.
        initView1(rootView);
        initPresenter();//此处初始化presenter
        initMainView(savedInstanceState);
        initView();
        if (isImmersionBarEnabled())
            initImmersionBar();
        //没有网络
        if (!NetUtil.isNetworkAvailable(BaseApplication.getAppContext())) {
            // Closes the loading dialog at once when there is no network, in case one of the hooks
            // above opened it.
            dismissProgressDialog();
        }

    }

    protected abstract void initView();

    /**
     * 初初始化presenter
     */
    public abstract void initPresenter();

    protected void initMainView(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    public void initView1(View view) {

    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(clz, null, requestCode);
    }

    /**
     * Bounds are set to the drawable's minimum size, so it can be passed where bounds must already
     * be set, such as compound drawables on a TextView.
     */
    public Drawable setDrawable(int id) {
        Drawable drawable = getActivity().getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Extras are added only for a non-null bundle; the overloads without a bundle pass null.
     */
    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);

    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void showProgressDialog() {
        // Built once per fragment and reused on later calls; setCancelable(false) means the user
        // cannot close it, so dismissProgressDialog must be called.
        if (mDialogView == null) {
            mDialogView = AllDialog.createBuilder(getActivity(), R.style.LoadindDialog1)
                    .setContentView(R.layout.loading_dialog)
                    .setGravity(Gravity.CENTER)
                    .setAnimationStyle(R.style.AllDialogAnimation)
                    .setCancelable(false)
                    .apply();
        }
        // A second call while the dialog is showing does nothing, so repeated requests do not open
        // it twice.
        if (mDialogView.isShowing()) {
            return;
        } else {
            mDialogView.show2();
        }
    }


    protected void dismissProgressDialog() {
        if (mDialogView != null) {
            mDialogView.dismiss();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closed here so the dialog does not stay on screen after the fragment's view is gone.
        if (mDialogView != null) {
            mDialogView.dismiss();
        }

        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Any stored value other than -1 counts as logged in; for example 0 returns true.
     */
    protected boolean isLogin() {
        int user_id = SpUtil.getInt2(getContext(), "user_id");
        if (user_id == -1) {
            return false;
        }
        return true;
    }

    /**
     * A null adapter is ignored, so callers can notify before the list is set up; the two
     * overloads below behave the same way.
     */
    protected void $notifyDataSetChanged(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void $notifyDataSetChanged(BaseExpandableListAdapter adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void $notifyDataSetChanged(BaseAdapter adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A subclass that returns false skips initImmersionBar; mImmersionBar then stays null, and
     * onHiddenChanged and onDestroyView skip it.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * A new view is created on each call, and tapping it calls againLoad.
     */
    public View getEmptyView() {
        TextView emptyView = new TextView(getContext());
        emptyView.setWidth(-1);
        emptyView.setHeight(-1);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setBackgroundColor(UiUtils.getColor(R.color.bg_app));
        emptyView.setText(UiUtils.getString(R.string.click_load_again));

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                againLoad();
            }
        });
        return emptyView;
    }

    /**
     * Gives "" instead of null or empty when no token is stored, so callers can use the result
     * directly.
     */
    public String getToken() {
        String token = SpUtil.getString2(getContext(), "token");
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        return token;
    }

    /**
     * 点击空页面时重新加载
     */
    protected void againLoad() {
    }

    /**
     * This can be called before the view exists, so onVisible and lazyLoad overrides must not
     * assume rootView is set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    //设置延迟加载
    protected void lazyLoad() {
        //空实现
    }

    protected void onInvisible() {
    }

    protected void startToLogin() {
    }

}
