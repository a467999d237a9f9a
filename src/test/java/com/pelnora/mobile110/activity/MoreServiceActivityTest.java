package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.pelnora.mobile110.ViewIds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreServiceActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    /**
     * The home screen's "more" icon (gopage://more) opens the services of every module the server
     * lists; the wanted list (gopage://report) is one of them.
     */
    @Test
    public void moreIconShowsEveryModulesServices() {
        support.logIn("13800000002");
        ActivityController<HomeActivity> home = support.openHome();
        View root = home.get().getWindow().getDecorView();
        AccountTestSupport.await(() -> StartTest.texts(root).contains("更多服务"));
        View more = StartTest.withText(root, "更多服务");
        ((View) more.getParent()).performClick();

        ActivityController<MoreServiceActivity> services = AccountTestSupport.next(home.get(), MoreServiceActivity.class);
        TabLayout tabs = (TabLayout) services.get().findViewById(ViewIds.serviceTabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("公共安全", tabs.getTabAt(1).getText().toString());
        View list = services.get().findViewById(ViewIds.serviceRecyclerView);
        // tall enough for every module's rows
        AccountTestSupport.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            return StartTest.texts(list).contains("政务服务");
        });
        List<String> texts = StartTest.texts(list);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("交通服务", "驾照查分", "走失儿童", "办事指南")));
        ((View) StartTest.withText(list, "悬赏通缉").getParent()).performClick();
        AccountTestSupport.next(services.get(), CrimeListActivity.class);
        services.pause().stop().destroy();
    }
}
