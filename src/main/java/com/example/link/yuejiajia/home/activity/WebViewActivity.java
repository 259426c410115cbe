/*
 * Shows a web page in a WebView built in code and added to the bound container, loading the URL
 * stored under the "url" preference key. initView builds and configures the view, shows a progress
 * dialog, then loads the page. The WebViewClient dismisses the dialog when the page finishes or
 * fails, and routes tel: and alipays links to other apps. VideoChromeClient hands full-screen
 * video to showCustomView and hideCustomView, which share customView, customViewContainer and
 * customViewCallback. Page scripts can call back() on the "android" bridge to finish the activity,
 * and onDestroy clears cookies and tears the view down.
 */
package com.example.link.yuejiajia.home.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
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
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.util.SpUtil;

import me.jessyan.autosize.AutoSize;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview_container)
    FrameLayout webviewContainer;
    /**
     * Created in initWebView rather than inflated, so it stays null until initView runs, and
     * onDestroy sets it back to null.
     */
    private WebView webView;

    private String pageUrl;
    private long startTime;

    private View customView;
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private int retryCount;
    /**
     * Used by showCustomView twice: for the video view inside its wrapper and for the wrapper
     * inside the decor view, so both fill their parent.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    private String lastLoadedUrl;

    private String tag;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // statusBarDarkFont(false) keeps light status bar icons on the tv_priceColor background.
        mImmersionBar.statusBarColor(R.color.tv_priceColor).statusBarDarkFont(false)
                .init();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Reapplies AutoSize's global density conversion before each view is created, so views
        // inflated in this activity are sized with the adapted density.
        AutoSize.autoConvertDensityOfGlobal(this);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        // The order matters. loadPageUrl needs the webView that initWebView creates, and the
        // dialog must be showing before loading starts so that onPageFinished or onReceivedError
        // can dismiss it.
        initWebView();
        showProgressDialog();
        loadPageUrl();
    }

    @Override
    public void initPresenter() {

    }

    private void loadPageUrl() {
        // The caller must store the target address under the key "url" before starting this
        // activity, because that value is the only input to the load.
        String url = SpUtil.getString2(this, "url");
        webView.loadUrl(url);
    }

    private void initWebView() {
        webView = new WebView(this);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // A private app directory, used below as the path for the geolocation database.
        final String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);

        /**
         * 支持H5页面的本地存储特性，打开该功能，本地存储才能正常使用
         */
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE sends every load, including the reload in onStop, to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 重写网页跳转方法
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding, so the page does
                // not display.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including later navigations; dismissing a dialog
                // that is already gone is left to dismissProgressDialog.
                dismissProgressDialog();
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Both error overloads (request-based and the older code-based form) dismiss the
                // dialog, so a failed load does not leave it on screen.
                dismissProgressDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                dismissProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer with the number filled in; returning true stops the
                // WebView from loading the URL itself, and any other scheme returns false so the
                // WebView loads it as usual.
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    return true;
                } else if (isAlipaysUri(Uri.parse(url))) {
                    startIfHandled(WebViewActivity.this, createAlipaysIntent(Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Applies the same routing as the string overload, for the request-based callback
                // that Lollipop and later call.
                Uri url = request.getUrl();
                if (url.toString().startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url.toString())));
                    return true;
                } else if (isAlipaysUri(url)) {
                    startIfHandled(WebViewActivity.this, createAlipaysIntent(Uri.parse(url.toString())));
                    return true;
                } else {
                    return false;
                }
            }
        });
        if (Build.VERSION.SDK_INT >= 21) {

            // Blocks http resources on https pages; setMixedContentMode only exists from API 21,
            // hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }
        webView.setWebChromeClient(new VideoChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Shows a dialog and answers the callback when the user chooses.
                askLocation(WebViewActivity.this, origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

        });

        // Exposes JsBridge to page scripts as the global object "android"; only its
        // @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(new JsBridge(), "android");
        webviewContainer.addView(webView);
    }


    // Video 全屏播放相关类与函数----------------------
    public class VideoChromeClient extends WebChromeClient {
        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame serves as the placeholder that the WebView shows while a
            // video loads.
            FrameLayout progressView = new FrameLayout(WebViewActivity.this);
            progressView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            return progressView;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Forwards to the activity, because the full-screen state lives in the activity's
            // fields.
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


    }

    /**
     * A black overlay that consumes every touch the video view does not handle, so taps during
     * full-screen playback never reach the page underneath.
     */
    static class TouchBlockLayout extends FrameLayout {
        public TouchBlockLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through the page history first; only when there is no history does the
            // default handling finish the activity.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Its methods run on a WebView background thread when a page calls them, not on the UI thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void start(String url, String fromWeb) {

        }

        @JavascriptInterface
        public void back() {
            WebViewActivity.this.finish();
        }
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one custom view may be shown at a time, so the new one is declined at once
            // through its own callback.
            callback.onCustomViewHidden();
            return;
        }

        final Window window = getWindow();
        // The decor view is cast to FrameLayout so the container can be laid over the whole
        // window, above the WebView.
        final FrameLayout decorView = (FrameLayout) window.getDecorView();

        customViewContainer = new TouchBlockLayout(this);
        customViewContainer.addView(view, FULL_SCREEN_PARAMS);
        decorView.addView(customViewContainer, FULL_SCREEN_PARAMS);
        customView = view;
        // Passing false sets FLAG_FULLSCREEN (see setFullscreen), which hides the status bar while
        // the video plays.
        setFullscreen(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {

        // Returns early when nothing is shown, so a repeated hide is a no-op and never uses a null
        // callback.
        if (customView == null)
            return;

        // Passing true clears FLAG_FULLSCREEN and brings the status bar back.
        setFullscreen(true);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(customViewContainer);

        customViewContainer = null;
        customView = null;
        // The WebView is told the view is hidden only after the overlay has been removed and the
        // fields reset.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the user allow or refuse a page's location request, for this request only.
     */
    static void askLocation(Context context, final String origin, final GeolocationPermissions.Callback callback) {
        // One listener serves both buttons: which == BUTTON_POSITIVE grants access and the
        // negative button refuses it. The final false means the answer is not retained, and
        // cancelling the dialog also counts as a refusal.
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
            }
        };
        new AlertDialog.Builder(context).setMessage(origin + " 请求获取您的位置")
                .setPositiveButton("允许", answer).setNegativeButton("拒绝", answer)
                .setOnCancelListener(dialog -> callback.invoke(origin, false, false)).show();
    }

    /**
     * Starts the intent, or does nothing when no app on the device handles it.
     */
    static void startIfHandled(Context context, Intent intent) {
        // A missing handler is caught and logged instead of propagating.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static boolean isAlipaysUri(Uri uri) {
        // The scheme is compared without regard to case, so "ALIPAYS:" matches too; a null uri, or
        // a uri with no scheme, gives false.
        return uri != null && "alipays".equalsIgnoreCase(uri.getScheme());
    }

    private static Intent createAlipaysIntent(Uri uri) {
        // Clearing the component and the selector leaves only the action, BROWSABLE category and
        // data to pick the target app through normal intent matching.
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    private void setFullscreen(boolean enabled) {
        // setFlags with FLAG_FULLSCREEN as the mask changes only that bit: enabled=true writes 0
        // and clears it, while false writes the flag and sets it.
        int winFlags = enabled ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(winFlags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reloads the current page every time the activity leaves the screen.
        webView.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every cookie the app's WebViews hold, not only this page's, and sync flushes the
        // removal. The view is then detached from its clients, stripped of JavaScript and
        // destroyed; webView is null afterward, so no later callback may use it.
        android.webkit.CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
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
