package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnora.mobile110.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H5: the news of the first type, a row's detail page, a like counted by the server. */
@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void listsNewsOpensOneAndLikesIt() {
        app.logIn("13800000091");
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) news.findViewById(R.id.list_view)).getRefreshableView();
        await(() -> list.getAdapter().getCount() == 3);
        assertEquals("警方动态", ((TextView) news.findViewById(R.id.news_type_text)).getText().toString());

        View row = list.getAdapter().getView(1, null, list);
        assertEquals("交警部门发布假期出行提示", ((TextView) row.findViewById(R.id.news_title)).getText().toString());
        list.performItemClick(row, 1, 1);
        NewDetailActivity detail = AccountTestSupport.next(news, NewDetailActivity.class).get();
        await(() -> detail.loadingView.getVisibility() == View.GONE);

        detail.findViewById(R.id.news_like_layout).performClick();
        await(() -> detail.likeButton.isEnabled());
        assertEquals("1", detail.likeCountText.getText().toString());
        assertEquals(1, detail.newsItem.liked);
    }
}
