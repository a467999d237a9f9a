package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.common.callback.ResultCallback;
import com.common.task.TaskRunner;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.entity.bean.ActivityBean;
import com.pelnora.mobile110.entity.bean.BannerInfoBean;
import com.pelnora.mobile110.entity.bean.ShareBean;
import com.pelnora.mobile110.entity.event.CloseWebViewEvent;
import com.pelnora.mobile110.entity.event.LoginEvent;
import com.pelnora.mobile110.icons.WebUrlRouter;
import com.pp.sdk.AppStoreManager;
import com.pp.sdk.ajs.JsDownloadInterface;
import com.pp.sdk.ajs.PageRouter;
import com.pp.sdk.ajs.WebDownloadHandler;
import com.pp.sdk.foundation.info.AppInfoHelper;

import org.greenrobot.eventbus.Subscribe;

import java.util.Stack;

/**
 * An in-app web page (extras "url" and "title"): a title bar with back, refresh and share, a
 * progress bar, the page. The page is probed first (UrlCheckTask: only 200 and 302 are shown);
 * links to the app's own schemes (gopage://, share://, copy://, request://) go to WebUrlRouter.
 */
public class WebActivity extends TActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    WebView webView;
    ProgressBar progressBar;
    TextView titleView;
    View errorView;
    String pageTitle;
    boolean goingBack;
    final Stack<String> urlStack = new Stack<String>();
    String pendingUrl;
    ShareBean shareInfo;
    public boolean checkFace;
    private String url;

    public static void start(Context context, String url) {
        start(context, url, null);
    }

    public static void start(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context == null) {
            context = PelnoRaApp.getInstance();
        }
        Intent intent = new Intent(context, WebActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title);
        launch(context, intent);
    }

    public static void start(Context context, BannerInfoBean.Item item) {
        if (item != null) {
            startOrRoute(context, item.url, item.title);
        }
    }

    public static void start(Context context, ActivityBean bean) {
        if (bean != null) {
            startOrRoute(context, bean.url, bean.title);
        }
    }

    /** An http(s) link opens here; the app's own links (gopage://...) go to WebUrlRouter. */
    private static void startOrRoute(Context context, String url, String title) {
        if (url != null && !url.startsWith("http")) {
            WebUrlRouter.openUrl(context, url);
        } else {
            start(context, url, title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        titleView = (TextView) findViewById(R.id.web_title);
        errorView = findViewById(R.id.web_error);

        url = getIntent().getStringExtra(EXTRA_URL);
        pageTitle = getIntent().getStringExtra(EXTRA_TITLE);
        titleView.setText(pageTitle);
        if (!TextUtils.isEmpty(pageTitle)) {
            shareInfo = new ShareBean();
            shareInfo.url = url;
            shareInfo.title = pageTitle;
            shareInfo.share_desc = pageTitle;
            TaskRunner.execute(new PreloadShareIconTask(this));
        }
        View share = findViewById(R.id.btn_share);
        share.setVisibility(shareInfo != null ? View.VISIBLE : View.GONE);
        share.setOnClickListener(new WebShareClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new WebBackClickListener(this));
        findViewById(R.id.btn_refresh).setOnClickListener(new WebRefreshClickListener(this));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebPageViewClient(this));
        webView.setWebChromeClient(new WebPageChromeClient(this));
        // the app store's download bridge for the page (com.pp.sdk.ajs): the store starts at the first call;
        // its state goes back to the page
        final WebDownloadHandler downloads = new WebDownloadHandler(this, webView);
        webView.addJavascriptInterface(new JsDownloadInterface(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                AppStoreManager.getInstance(WebActivity.this, AppInfoHelper.getInstance(WebActivity.this).getChannel());
                return downloads.handleMessage(msg);
            }
        })), "PPJsDownload");
        PageRouter.getInstance().bind(webView);

        loadUrl(url);
    }

    /** Probes the page, then shows it (loadPage) or the error. */
    public void loadUrl(final String url) {
        this.url = url;
        final UrlCheckTask task = new UrlCheckTask(this, webView);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Object code = task.run(url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            task.finish(code);
                        }
                    }
                });
            }
        }, "url-check").start();
    }

    void loadPage() {
        webView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    void refreshPage(WebView view) {
        errorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        view.reload();
    }

    /** A page starts: kept on the stack unless it is one we are going back to. */
    void onUrlStarted(String url) {
        progressBar.setVisibility(View.VISIBLE);
        if (!goingBack && (urlStack.isEmpty() || !url.equals(urlStack.peek()))) {
            urlStack.push(url);
        }
    }

    /** The page being shown is the current one (refresh and share act on it). */
    void applyUrl(String url) {
        this.url = url;
        if (shareInfo != null && TextUtils.isEmpty(shareInfo.url)) {
            shareInfo.url = url;
        }
    }

    /** Phone links are dialled; every other link goes on to the router or the page. */
    boolean interceptUrl(String url) {
        if (url != null && url.startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            return true;
        }
        return false;
    }

    /** Asks the server for the face check the page started; a failed one closes the page. */
    @SuppressWarnings("unchecked")
    public void startCheckFace() {
        String sid = url == null ? null : Uri.parse(url).getQueryParameter("sid");
        RequestManager.getInstance().getFaceCheckState(sid, (ResultCallback) new FaceCheckCallback(this));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            goingBack = true;
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** A link that needed a login is followed once the user has logged in. */
    @Subscribe
    public void onLogin(LoginEvent event) {
        if (event.event == 1 && pendingUrl != null) {
            String url = pendingUrl;
            pendingUrl = null;
            WebUrlRouter.dispatchUrl(this, url);
        }
    }

    @Subscribe
    public void onCloseWebView(CloseWebViewEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
