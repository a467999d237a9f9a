package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.pelnora.mobile110.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G5: a guide's detail in three tabs: its information, its flow chart, its materials. */
@RunWith(RobolectricTestRunner.class)
public class GuideDetailActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void showsTheGuideInThreeTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideDetailActivity.class)
                .putExtra("guideid", "G1001");
        GuideDetailActivity detail = Robolectric.buildActivity(GuideDetailActivity.class, intent).setup().get();
        await(() -> detail.getGuideDetail() != null);
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = (TabLayout) detail.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("所需材料", tabs.getTabAt(2).getText().toString());
        await(() -> detail.findViewById(R.id.guide_service_name) != null);
        assertEquals("港澳通行证签注", ((TextView) detail.findViewById(R.id.guide_service_name)).getText().toString());
        assertEquals("出入境管理局", ((TextView) detail.findViewById(R.id.guide_organization)).getText().toString());
        // its own flow chart and materials
        await(() -> detail.findViewById(R.id.guide_flow_empty) != null);
        assertEquals(View.GONE, detail.findViewById(R.id.guide_flow_empty).getVisibility());
        tabs.getTabAt(2).select();
        await(() -> StartTest.texts(detail.getWindow().getDecorView()).contains("往来港澳通行证"));
    }
}
