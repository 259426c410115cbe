/*
 * Shows one notice's detail page inside a WebView that is built in code and placed into a
 * container from the layout. initView reads the notice passed in the intent extras, configures the
 * WebView, picks the id for the detail address and starts loading with a progress dialog showing.
 * The WebViewClient hides that dialog when the page finishes or when either kind of load error is
 * reported.
 */
package com.example.link.yuejiajia.home.activity;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.home.bean.HomeBean;
import com.example.link.yuejiajia.home.bean.NoticeListBean;

import me.jessyan.autosize.AutoSize;

public class NoticeDetailsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    @BindView(R.id.webview_container)
    FrameLayout mWebviewContainer;
    private String url;
    private WebView webView;
    private HomeBean.ListBean.NoticeBean notice;
    private NoticeListBean.ListBean listBean;

    /**
     * Applies AutoSize's global density adjustment before each view is inflated, so layout sizes
     * use the adapted density.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        AutoSize.autoConvertDensityOfGlobal(this);
        return super.onCreateView(name, context, attrs);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        mTitleTitle.setText("详情");
        mTitleTitle.setAlpha(0f);
        Bundle extra = $getIntentExtra();
        notice = (HomeBean.ListBean.NoticeBean) extra.getSerializable("NoticeBean");
        listBean= (NoticeListBean.ListBean) extra.getSerializable("ListBean");

        // Must run before loadUrl below, because it creates the webView field.
        initWebView();

        // The NoticeBean extra takes precedence; the ListBean id is used only when no NoticeBean
        // was passed, so at least one of the two extras must be present.
        if (notice==null) {
            url = "https://www.noticehost.example/index/notice/detail?id=" + listBean.id;
        }else{
            url = "https://www.noticehost.example/index/notice/detail?id=" + notice.id;
        }
        // Dismissed later by onPageFinished or by either onReceivedError overload.
        showProgressDialog();

        webView.loadUrl(url);

    }

    private void initWebView() {

        // Created with the activity as context rather than taken from the layout; it appears on
        // screen only once it is added to mWebviewContainer at the end of this method.
        webView = new WebView(NoticeDetailsActivity.this);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setSupportZoom(true);//支持缩放
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存

        // Returning false from both URL-loading overloads lets the WebView follow links and
        // redirects itself instead of handing them to another app; the String overload serves
        // devices below API 21.
        webView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = 21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest
                    request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError
                    sslError) {
                // 证书无效时不继续加载
                sslErrorHandler.cancel();
            }

            //网页加载完成
            @Override
            public void onPageFinished(WebView webView, String url) {
                dismissProgressDialog();
                // Names the activity's field explicitly because the callback parameter called
                // webView shadows it.
                NoticeDetailsActivity.this.webView.setVisibility(View.VISIBLE);
            }

            // Both error overloads are kept because the WebResourceRequest one is delivered on API
            // 23 and later and the int-code one on older versions; each must end the progress
            // dialog, or it would stay up after a failed load.
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                                        WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                dismissProgressDialog();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String
                    failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                dismissProgressDialog();
            }
        });
        // Mixed-content mode exists only from API 21; NEVER_ALLOW blocks plain-HTTP resources on
        // an HTTPS page.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient());


        mWebviewContainer.addView(webView);

    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
