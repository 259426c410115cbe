/*
 * Shows the page at the intent's "url" in a WebView built at runtime and placed into
 * webview_container; a native title bar appears only when "type" is 1. The WebViewClient closes
 * the progress dialog when loading ends or fails, sends tel: links to the dialer and hands alipays
 * links to WebViewActivity.startIfHandled. The chrome client moves fullscreen video into a black
 * holder over the decor view. Page scripts reach the activity through a bridge named "android",
 * and on destroy the cookies, cache and WebView are torn down.
 */
package com.example.link.yuejiajia.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;

import me.jessyan.autosize.AutoSize;

public class WebView1Activity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.centertile)
    TextView mCentertile;
    @BindView(R.id.product_title_layout)
    RelativeLayout mProductTitleLayout;
    @BindView(R.id.webview_container)
    FrameLayout webviewContainer;
    private WebView webView;
    private String url;
    private String sourceName;
    private long startTime;
    /**
     * Used for both steps of fullscreen display: the video view fills the holder, and the holder
     * fills the decor view.
     */
    protected static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    /**
     * customView, fullscreenContainer and customViewCallback are set together in showCustomView
     * and cleared in hideCustomView; a non-null customView means fullscreen video is on screen.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private String pendingText;
    private String sourceTag;
    private int requestCode;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.tv_priceColor).statusBarDarkFont(false).init();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Reapplies AutoSize's global density conversion before every view inflated for this
        // activity.
        AutoSize.autoConvertDensityOfGlobal(this);
        return super.onCreateView(name, context, attrs);
    }

    protected void initView() {
        Bundle bundle = $getIntentExtra();
        url = bundle.getString("url");
        // getInt yields 0 when the extra is missing, so the title bar is hidden unless type is
        // exactly 1.
        int type = bundle.getInt("type");
        if (type == 1) {
            mProductTitleLayout.setVisibility(View.VISIBLE);
        } else mProductTitleLayout.setVisibility(View.GONE);
        // initWebView must come first because it creates the WebView that loadUrl uses; the dialog
        // opened here is dismissed from onPageFinished or onReceivedError.
        initWebView();
        showProgressDialog();
        loadUrl();

    }

    private void loadUrl() {
        webView.loadUrl(url);
    }

    private void initWebView() {
        webView = new WebView(this);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        // A private app directory named "database" backs the geolocation database.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setGeolocationDatabasePath(dir);
        //将图片调整到适合webview的大小
        mWebSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setAllowFileAccess(true);
        //缩放操作
        mWebSettings.setSupportZoom(true);
        mWebSettings.setDomStorageEnabled(true);
        // Every load goes to the network and ignores cached copies.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Pages with certificate errors are not loaded; the request is cancelled instead
                // of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissProgressDialog();
                webView.setVisibility(View.VISIBLE);
            }

            // This overload also fires for failed subresources such as images, so the dialog may
            // close before the main page has finished.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dismissProgressDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                dismissProgressDialog();
            }

            @RequiresApi(api = 21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri origUrl = request.getUrl();
                if (origUrl.toString().startsWith("tel:")) {
                    // ACTION_DIAL opens the dialer with the number filled in, without placing the
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(origUrl.toString()));
                    startActivity(intent);
                    return true;
                } else if (origUrl.toString().startsWith("alipays")) {
                    WebViewActivity.startIfHandled(WebView1Activity.this, new Intent(Intent.ACTION_VIEW, Uri.parse(origUrl.toString())));
                    return true;
                } else return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays")) {
                    WebViewActivity.startIfHandled(WebView1Activity.this, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else return false;

            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            // An https page will not load http subresources.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebChromeClient(new CustomWebChromeClient() {
            @Override//js 获取定位权限
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // The origin and callback are handed to WebViewActivity.askLocation when a page
                // script asks for location.
                WebViewActivity.askLocation(WebView1Activity.this, origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        // Exposed to page scripts as window.android; only methods marked @JavascriptInterface can
        // be called.
        webView.addJavascriptInterface(new JsBridge(), "android");
        webviewContainer.addView(webView);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Routes the WebView's fullscreen requests to showCustomView and hideCustomView.
     */
    public class CustomWebChromeClient extends WebChromeClient {

        @Override
        public View getVideoLoadingProgressView() {
            // An empty frame that fills its parent serves as the placeholder while a video loads.
            FrameLayout frameLayout = new FrameLayout(WebView1Activity.this);
            frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {//全屏播放
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {//退出全屏
            hideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; only when no history is left does it fall
        // through to the superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second request while one view is already shown is refused by telling its callback that
        // the view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, fullScreenParams);
        // Added to the decor view, the holder covers the whole window, including the title bar.
        decorView.addView(fullscreenContainer, fullScreenParams);
        customView = view;
        // Passing false sets the fullscreen window flag, hiding the status bar during playback.
        setFullscreen(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Nothing happens when no view is shown, so a hide without a prior show changes no state.
        if (customView == null) {
            return;
        }
        setFullscreen(true);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the WebView the custom view is gone so it can end its fullscreen mode.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Black backdrop for fullscreen video; onTouchEvent returns true, so touches the video view
     * does not consume stop here and never reach views beneath it.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {

            return true;
        }
    }

    // true clears the fullscreen flag, false sets it
    private void setFullscreen(boolean enabled) {
        int flags = enabled ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // The mask limits the change to the fullscreen bit and leaves the other window flags as
        // they were.
        getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public class JsBridge {
        @JavascriptInterface
        public void start(String sourceTag, String name) {
        }

        @JavascriptInterface
        public void back() {
            // Lets page scripts close the screen by calling android.back().
            WebView1Activity.this.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview1;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each time the activity stops, the current page is reloaded.
        webView.reload();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // CookieSyncManager must be created before getInstance is called on it. The removal then
        // clears the app's shared cookie store, so other WebViews in the app lose their cookies
        // too.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaches the clients and disables scripts before destroy; clearCache(true) removes disk
        // cache files as well as the memory cache.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.reload();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }

}
