/*
 * Shows a web page in a WebView whose URL is chosen from the "from" intent extra. onCreate sets
 * the layout and finds the back image, then runs initData before initView, because initView loads
 * the mUrl that initData sets. initView builds the WebView in code and chooses between it and the
 * no-network layout based on connectivity. It also sets caching and JavaScript, and ties the
 * loading frame to load progress. The page reloads on each resume, and back steps through page
 * history first. onDestroy tears the WebView down and nulls the field that the other methods
 * check.
 */
package com.tallafen.toolbox.ui.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tallafen.common.base.BaseActivity;
import com.tallafen.toolbox.App;
import com.tallafen.toolbox.R;
import com.tallafen.toolbox.utils.Connectivities;

public class WebActivity extends BaseActivity {

    public WebView h5WebView;
    public String mUrl;
    public String strFrom;
    public FrameLayout mImgLoading; // 页面的进度条
    public ImageView webBack;
    public FrameLayout wVFrameLayout;
    public FrameLayout noNetLayout;

    private void initData() {

        // A null extra returns before the switch. Each case sets mUrl for one known value, and any
        // other value leaves mUrl as it was.
        strFrom = getIntent().getStringExtra("from");
        if (strFrom == null) return;

        switch (strFrom) {
            case "epidemic":
                //疫情地图
                mUrl = "https://alihealth.taobao.com/medicalhealth/influenzamap?noask=1";
                break;
            case "privacy":
                //隐私
                mUrl = "http://www.privacy-portal.example/privacy/index";
                // Only the privacy page shows the back image, and tapping it closes the activity
                // rather than stepping back in page history. This needs webBack to be found
                // already, which onCreate does before calling initData.
                webBack.setVisibility(View.VISIBLE);
                webBack.setOnClickListener(v->{
                    finish();
                });
                break;
            case "terms":
                //条款
                mUrl = "";
                break;
            case "user":
                //用户协议
                mUrl = "https://docs.qq.com/doc/DUnlsV05mWXNRUnFD";
                break;
        }
    }

    private void initView() {


        mImgLoading = findViewById(R.id.rl_loading);
        wVFrameLayout = findViewById(R.id.new_view);
        noNetLayout = findViewById(R.id.no_net);
        // The WebView is created here rather than inflated. removeAllViews empties the frame first
        // so the new WebView is its only child.
        h5WebView = new WebView(this);
        wVFrameLayout.removeAllViews();
        wVFrameLayout.addView(h5WebView);
        h5WebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // post queues the scroll to run after the current UI work, once the WebView is in the
        // frame.
        h5WebView.post(() -> scroll());
        // Shows the no-network layout or the WebView, whichever fits the connectivity at this
        // moment.
        noNetView();
        // 获取webview的设置
        WebSettings settings = h5WebView.getSettings();
        // Offline, cached copies are used even if stale, with the network only as a fallback.
        // Online, normal HTTP cache rules apply.
        if (Connectivities.isConnected(App.shared())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getFilesDir().getAbsolutePath() + "/brivetix");
        settings.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode lets the page use its own viewport width and
        // open zoomed out to fit the screen.
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);
        // 加载网页
        h5WebView.loadUrl(mUrl);
        // 设置一个WebViewClient的实例，辅助WebView处理各种通知、请求等事件
        h5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // 网页的加载进度
        //设置一个WebChromeClient实例，辅助WebView处理JavaScript的对话框、网站图标、网站Title、加载进度等
        h5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. The loading frame shows for any lower value and
                // hides only at 100.
                if (newProgress == 100) {
                    // 网页加载完成
                    mImgLoading.setVisibility(View.GONE);
                } else {
                    // 加载中
                    mImgLoading.setVisibility(View.VISIBLE);

                }

            }
        });
    }

    public void scroll() {
        // Guarded because the posted call may run after onDestroy has nulled h5WebView.
        if (h5WebView != null) {
            h5WebView.scrollTo(0, 0);
            h5WebView.invalidate();
        }

    }


    private void noNetView() {

        // If either view is missing, neither visibility changes.
        if (noNetLayout != null && h5WebView != null) {
            if (!Connectivities.isConnected(App.shared())) {
                noNetLayout.setVisibility(View.VISIBLE);
                h5WebView.setVisibility(View.GONE);
            } else {
                noNetLayout.setVisibility(View.GONE);
                h5WebView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves through the WebView's own history first and leaves the activity only when
        // there is none.
        if (h5WebView != null && h5WebView.canGoBack()) {
            h5WebView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webBack = findViewById(R.id.img_back);
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        if (h5WebView != null) {
            // Loading a blank page replaces the current content before history and cache (disk
            // files too, via true) are cleared. The WebView is then detached from its parent,
            // which destroy expects.
            h5WebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            h5WebView.clearHistory();
            h5WebView.clearCache(true);
            ((ViewGroup) h5WebView.getParent()).removeView(h5WebView);
            h5WebView.destroy();
            h5WebView = null;
        }
        super.onDestroy();



    }

    @Override
    public void onResume() {
        super.onResume();
        if (h5WebView != null) {
            // This also runs on the first resume, right after initView has started the initial
            // load.
            h5WebView.reload();
        }
    }
}
