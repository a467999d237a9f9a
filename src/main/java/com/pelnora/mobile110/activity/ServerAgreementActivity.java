package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.ServerUrls;

/**
 * 协议页：agreementType 1 服务协议，2 用户协议；extra "saveout" 为平安出行协议。
 */
public class ServerAgreementActivity extends Activity {

    View progressView;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_agreement);
        progressView = findViewById(R.id.agreement_progress);
        titleView = (TextView) findViewById(R.id.agreement_title);
        findViewById(R.id.agreement_close).setOnClickListener(new ServerAgreementCloseListener(this));

        String page;
        if (getIntent().getBooleanExtra("saveout", false)) {
            page = "saveout";
            titleView.setText(R.string.agreement_saveout);
        } else if (getIntent().getIntExtra("agreementType", 1) == 2) {
            page = "user";
            titleView.setText(R.string.agreement_user);
        } else {
            page = "service";
            titleView.setText(R.string.agreement_service);
        }
        WebView webView = (WebView) findViewById(R.id.agreement_web);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new ServerAgreementWebChromeClient(this));
        webView.loadUrl(ServerUrls.buildUrl("h5/agreement/" + page + ".html"));
    }
}
