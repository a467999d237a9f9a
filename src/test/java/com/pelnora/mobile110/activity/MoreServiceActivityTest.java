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

    /** The home screen's "more" icon (gopage://more) opens the services of every module the server lists. */
    @Test
    public void moreIconShowsEveryModulesServices() {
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
        AccountTestSupport.await(() -> StartTest.texts(list).contains("政务服务"));
        List<String> texts = StartTest.texts(list);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("交通服务", "驾照查分", "走失儿童", "办事指南")));
        services.pause().stop().destroy();
    }
}
