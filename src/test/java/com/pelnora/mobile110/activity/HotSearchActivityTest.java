package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.CommonItemBean;
import com.pelnora.mobile110.entity.bean.DiscoverCommonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** H8: the recommend row's links ranked, hot ones tagged; a row opens its page. */
@RunWith(RobolectricTestRunner.class)
public class HotSearchActivityTest {

    @Test
    public void ranksTheLinksAndOpensOne() {
        DiscoverCommonBean bean = new DiscoverCommonBean();
        bean.recommend = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CommonItemBean item = new CommonItemBean();
            item.title = "热点" + i;
            item.visit_url = "http://127.0.0.1/news/page/" + i + ".html";
            item.status = i == 0 ? 2 : 1;
            bean.recommend.add(item);
        }
        HotSearchActivity hot = Robolectric.buildActivity(HotSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HotSearchActivity.class).putExtra("itemdata", bean))
                .setup().get();
        RecyclerView list = (RecyclerView) hot.findViewById(R.id.hot_search_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getChildCount());
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.hot_index)).getText().toString());
        assertEquals("热", ((TextView) list.getChildAt(0).findViewById(R.id.hot_tag)).getText().toString());
        assertEquals("新", ((TextView) list.getChildAt(1).findViewById(R.id.hot_tag)).getText().toString());

        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(hot).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news/page/2.html", opened.getStringExtra("url"));

        hot.findViewById(R.id.hot_search_close).performClick();
        assertEquals(true, hot.isFinishing());
    }
}
