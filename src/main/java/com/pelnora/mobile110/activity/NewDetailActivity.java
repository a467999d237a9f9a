package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.NewsItem;
import com.pelnora.mobile110.request.NewsDetailRequest;

/**
 * 新闻详情 (extra "item", a NewsItem): the page its content names, once it answers 200; share it,
 * like or unlike it (news/{1|0}/{id}).
 */
public class NewDetailActivity extends TActivity implements View.OnClickListener {

    NewsItem newsItem;
    String title;
    ImageView likeImage;
    TextView likeCountText;
    View likeButton;
    /** The like state last asked for: 1 liked, 0 not. */
    int likeState;
    int likeCount;
    Animation likeAnimation;
    View loadingView;
    ProgressBar progressBar;
    NewsDetailRequest likeRequest;

    /** The share sheet for a news page. */
    static void shareNews(Activity activity, String title, String content) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("desc", title);
        intent.putExtra("url", content);
        Share3DialogActivity.start(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_detail);
        newsItem = (NewsItem) getIntent().getSerializableExtra("item");
        title = newsItem.title;
        ((TextView) findViewById(R.id.news_detail_title)).setText(title);
        findViewById(R.id.btn_back).setOnClickListener(new DetailCloseClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new DetailShareClickListener(this));
        loadingView = findViewById(R.id.loading);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        likeButton = findViewById(R.id.news_like_layout);
        likeImage = (ImageView) findViewById(R.id.news_like_image);
        likeCountText = (TextView) findViewById(R.id.news_like_count);
        likeAnimation = new ScaleAnimation(1f, 1.4f, 1f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        likeAnimation.setDuration(450);
        likeAnimation.setRepeatMode(Animation.REVERSE);
        likeAnimation.setRepeatCount(1);

        likeCount = newsItem.like_num;
        likeState = newsItem.liked;
        likeImage.setImageResource(likeState == 1 ? R.drawable.new_detail_like : R.drawable.new_detail_unlike);
        likeCountText.setText("" + likeCount);
        likeButton.setOnClickListener(this);

        WebView webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new DetailWebViewClient(this));
        webView.setWebChromeClient(new DetailWebChromeClient(this));
        loadingView.setVisibility(View.VISIBLE);
        checkUrl(webView, newsItem.content);
    }

    /** Probes the page on a thread of its own, then shows it or the error. */
    private void checkUrl(WebView webView, final String url) {
        final DetailUrlCheckTask task = new DetailUrlCheckTask(this, webView, url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Integer code = task.run(url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            task.finish(code);
                        }
                    }
                });
            }
        }, "news-url-check").start();
    }

    /** Like or unlike: the button waits for the answer. */
    @Override
    public void onClick(View v) {
        likeButton.setEnabled(false);
        likeState = likeState == 1 ? 0 : 1;
        likeRequest = new NewsDetailRequest(this, likeState, newsItem.news_id);
        likeRequest.addListener(new DetailLikeCallback(this));
        likeRequest.startDirect();
    }
}
