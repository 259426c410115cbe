/*
 * Base activity that fixes portrait orientation, binds views, creates the presenter and model from
 * the P and M type arguments and sets up the status bar. It then calls initPresenter and initView,
 * in that order, for subclasses to fill in. It also provides navigation shortcuts, a lazily built
 * loading dialog, login checks against the stored token and keyboard hiding when a touch lands
 * outside the focused text field. onDestroy releases the dialog, the presenter, the view bindings
 * and the status bar, and removes the activity from ActivityStack unless a configuration change
 * was recorded.
 */
package com.example.link.yuejiajia.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.subjects.Subject;

import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.ActivityStack;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.dialog.AllDialog;
import com.example.link.yuejiajia.login.activity.LoginActivity;
import com.example.link.yuejiajia.util.GenericUtil;
import com.example.link.yuejiajia.util.NetUtil;
import com.example.link.yuejiajia.util.SpUtil;
import com.gyf.barlibrary.ImmersionBar;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends RxActivity
        implements com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> {


    public int mUser_id;

    private final static String LAYOUT_LinearLayout = "LinearLayout";

    private final static String LAYOUT_FrameLayout = "FrameLayout";

    private final static String LAYOUT_RelativeLayout = "RelativeLayout";
    public Context mContext;

    private AllDialog.Builder mDialogView;

    public P mPresenter;
    public M mModel;

    private Unbinder mUnbinder;

    private boolean isConfigChange = false;

    private String mContent;//短信内容

    private final io.reactivex.subjects.BehaviorSubject<com.trello.rxlifecycle2.android.ActivityEvent> mLifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();
    public ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isConfigChange = false;
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        // Binding happens after setContentView, because the views have to be inflated before
        // ButterKnife can find them.
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        // Indices 0 and 1 match the P and M type arguments of this class.
        mPresenter = GenericUtil.getGenericInstance(this, 0);
        mModel = GenericUtil.getGenericInstance(this, 1);
        if (this.mPresenter != null) {
            // Set before initPresenter and initView run, so subclasses can rely on the presenter's
            // context there.
            this.mPresenter.mContext = this;
        }
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initPresenter();
        initView();

        // When offline, any loading dialog that initView opened is closed; the call does nothing
        // if no dialog was ever built.
        if (!NetUtil.isConnected(BaseApplication.getAppContext())) {
            dismissProgressDialog();
        }

    }

    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);
        // From API 23, the status bar can use dark icons on the white bar; older versions get
        // white at 0.2 alpha instead.
        if (Build.VERSION.SDK_INT >= 23) {
            mImmersionBar.statusBarColor(R.color.white)     //状态栏颜色  在此修改沉浸状态栏的颜色
                    .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                    .init();
        } else {
            mImmersionBar.statusBarColor(R.color.white, 0.2f).init();  //状态栏颜色，半透明
        }
    }

    @Override
    protected void onResume() {
        // Re-applies portrait on every resume in case something changed the requested orientation
        // meanwhile.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Saves nothing, not even view hierarchy state, so a recreated activity starts from its layout
     * defaults.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {

    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    public abstract void initPresenter();

    protected abstract int getLayoutId();


    protected boolean isLogin() {
        // Logged in simply means a non-empty token is stored; the token is not checked with the
        // server.
        return !TextUtils.isEmpty(SpUtil.getString(this, "token"));
    }

    protected void startToLogin() {
        $startActivity(LoginActivity.class, false);
    }

    protected abstract void initView();

    /**
     * 切记切断对象引用
     */
    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, so it is not left attached to a
        // destroyed activity.
        if (mDialogView != null) {
            mDialogView.dismiss();
        }
        // Stays true after onConfigurationChanged until the next onCreate, so the ActivityStack
        // removal is skipped for the rest of this instance's life.
        if (!isConfigChange) {
            ActivityStack.getInstance().finishActivity(this);
        }
        if (this.mPresenter != null) {
            this.mPresenter.onDestroy();
        }
        this.mPresenter = null;
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }


    /**
     * Exposes the BehaviorSubject, which replays the latest ActivityEvent to each new subscriber.
     */
    public final Subject<com.trello.rxlifecycle2.android.ActivityEvent> provideLifecycleSubject() {
        return this.mLifecycleSubject;
    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Only the bare tags FrameLayout, LinearLayout and RelativeLayout are built directly here;
        // every other tag goes to the default inflation.
        View createView = null;
        if (name.equals(LAYOUT_FrameLayout))
            createView = new FrameLayout(context, attrs);
        if (name.equals(LAYOUT_LinearLayout))
            createView = new LinearLayout(context, attrs);
        if (name.equals(LAYOUT_RelativeLayout))
            createView = new RelativeLayout(context, attrs);
        if (createView != null)
            return createView;
        return super.onCreateView(name, context, attrs);
    }

    public int getUser_id() {
        // Read from SpUtil on every call and using mContext, so it works only after onCreate has
        // assigned mContext.
        return SpUtil.getInt(mContext, "user_id");
    }

    public int getFlats_id() {
        return SpUtil.getInt(mContext, "flats_id");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isConfigChange = true;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Density is re-adapted to a 1080-wide design on every resources lookup, so any reset by
        // the system is overwritten on the next call.
        AutoSizeCompat.autoConvertDensity(resources, 1080, true);
        return resources;
    }

    /**
     * 已简化的跳转，只显示在本类型
     *
     * @param clazz    跳转页面
     * @param isFinish 是否关闭自身
     */
    protected void $startActivity(Class<? extends Activity> clazz, boolean isFinish) {
        $startActivity(clazz, null, isFinish);
    }

    /**
     * 已简化的跳转，只显示在本类型
     *
     * @param clazz    跳转页面
     * @param bundle   携带参数
     * @param isFinish 是否关闭自身
     */
    protected void $startActivity(Class<?> clazz, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Finishing happens after startActivity, so the new screen is already launched when this
        // one closes.
        if (isFinish) {
            this.finish();
        }
    }

    protected void $startActivityForResult(Class<?> clazz, int requestCode) {
        $startActivityForResult(clazz, null, requestCode);
    }

    protected void $startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转，下页面通过
     *
     * @param resultCode 状态码
     * @param isFinish   是否关闭自身
     */
    protected void $setResult(int resultCode, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(resultCode, intent);
        if (isFinish) {
            this.finish();
        }
    }

    protected void $setResult(int resultCode, boolean isFinish) {
        setResult(resultCode);
        if (isFinish) {
            this.finish();
        }
    }

    protected Bundle $getIntentExtra() {
        Intent intent = this.getIntent();
        return (intent != null) ? intent.getExtras() : null;
    }

    public void showProgressDialog() {
        // Built once and reused; the isShowing and isFinishing checks prevent a second show and
        // showing on a closing window.
        if (this.mDialogView == null) {
            this.mDialogView = AllDialog.createBuilder(this, R.style.LoadindDialog1)
                    .setContentView(R.layout.loading_dialog)
                    .setGravity(Gravity.CENTER)
                    .setAnimationStyle(R.style.AllDialogAnimation)
                    .setCancelable(false)
                    .apply();
        }
        if (!this.mDialogView.isShowing() && !isFinishing()) {
            this.mDialogView.show2();
        }

    }


    public void dismissProgressDialog() {
        if (this.mDialogView != null)
            this.mDialogView.dismiss();
    }

    // 保存短信内容并构建选择联系人的Intent（未启动）
    protected void $startSms(String content) {
        mContent = content;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
    }

    public String getToken() {
        // Returns an empty string rather than null when no token is stored.
        return TextUtils.isEmpty(SpUtil.getString(this, "token")) ? "" : SpUtil.getString(this, "token");
    }

    //调整窗口透明度
    public void setDialogBackground(boolean isShow) {
        // The window alpha is 0.7 while isShow is true and goes back to 1 when it is false.
        if (isShow) {
            WindowManager.LayoutParams params = this.getWindow()
                    .getAttributes();
            params.alpha = 0.7f;
            this.getWindow().setAttributes(params);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            WindowManager.LayoutParams params = this.getWindow()
                    .getAttributes();
            params.alpha = 1f;
            this.getWindow().setAttributes(params);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }


    public Drawable setDrawable(int src) {
        Drawable drawable = mContext.getResources().getDrawable(src);
        // Bounds are set to the minimum size because compound drawables given to a TextView with
        // explicit bounds are drawn only within those bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the ACTION_DOWN is checked, so a drag that starts inside the field and moves out
        // keeps the keyboard open.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // ------------------软键盘-------------------------
//点击软键盘外的位置自动收起软件盘

    private boolean isShouldHideInput(View view, MotionEvent event) {
        // Only an EditText holding focus can close the keyboard. For a field at left 40, top 300,
        // 600 wide and 120 high, a touch at (50, 350) keeps the keyboard, while (50, 500) hides
        // it. Because the comparisons are strict, a touch exactly on an edge counts as outside.
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
