package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.NewsItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H7: a news item liked on its detail page shows under "my likes". */
@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void aLikedNewsItemIsUnderMyLikes() {
        app.logIn("13800000094");
        NewsItem item = new NewsItem();
        item.news_id = 4;
        item.title = "警惕冒充客服退款诈骗";
        item.content = app.server.baseUrl() + "news/page/4.html";
        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class,
                new Intent(app.context, NewDetailActivity.class).putExtra("item", item)).setup().get();
        detail.findViewById(R.id.news_like_layout).performClick();
        await(() -> detail.likeButton.isEnabled());

        CommentListActivity likes = Robolectric.buildActivity(CommentListActivity.class,
                new Intent(app.context, CommentListActivity.class).putExtra("bool", false)).setup().get();
        RecyclerView list = (RecyclerView) likes.findViewById(R.id.comment_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, likes.findViewById(R.id.empty_text).getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals(item.title, ((TextView) row.findViewById(R.id.like_title)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.like_count)).getText().toString());
    }
}
