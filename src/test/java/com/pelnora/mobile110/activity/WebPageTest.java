package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.pelnora.mobile110.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** M4: a web page's gopage:// link opens its screen (gopage://download: the store's tests, com.pp.sdk); share:// and copy:// links. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    private ActivityController<WebActivity> openPage(String url) {
        WebActivity.start(support.context, url, "服务协议");
        Intent intent = shadowOf((android.app.Application) support.context).getNextStartedActivity();
        ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebView web = (WebView) page.get().findViewById(R.id.web_view);
        AccountTestSupport.await(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
        return page;
    }

    @Test
    public void gopageLinkOpensItsScreen() {
        ActivityController<WebActivity> page = openPage(support.server.baseUrl() + "h5/agreement/service.html");
        WebView web = (WebView) page.get().findViewById(R.id.web_view);
        // the user taps a link of the page
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "gopage://feedback?type=1"));
        Intent next = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));
    }

    @Test
    public void shareAndCopyLinks() {
        ActivityController<WebActivity> page = openPage(support.server.baseUrl() + "h5/agreement/user.html");
        WebView web = (WebView) page.get().findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "share://toApp?title=%E5%88%86%E4%BA%AB&url=http%3A%2F%2Fexample.org%2Fa"));
        Intent share = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(Share3DialogActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://example.org/a", share.getStringExtra("url"));

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "copy://clipbord?text=110"));
        ClipboardManager clipboard = (ClipboardManager) support.context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("110", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
