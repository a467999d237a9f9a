package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.UserRelation;
import com.pelnora.server.SafetyRoutes;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * 我关心的人: the person I watch over is listed; a long press and "OK" stop caring.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFriendActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();
    private ActivityController<MyFriendActivity> controller;

    @After
    public void tearDown() {
        // the watch list listens to app-wide messages until its screen goes
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void listsAndStopsCaring() {
        support.server.users().register("13900001212").name = "user1212";
        String watched = support.server.users().byPhone("13900001212").uid;
        support.logIn("13900003434");
        String watcher = support.server.users().byPhone("13900003434").uid;
        SafetyRoutes.of(support.server).relate(watcher, watched, 2);

        controller = Robolectric.buildActivity(MyFriendActivity.class).setup();
        Activity friends = controller.get();
        ListView list = ((PullToRefreshListView) friends.findViewById(R.id.babys_list_view)).getRefreshableView();
        AccountTestSupport.await(() -> list.getAdapter().getCount() == 2);
        // row 0 is the spacer header
        UserRelation row = (UserRelation) list.getAdapter().getItem(1);
        assertEquals("user1212", row.user_info.user_name);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountTestSupport.await(() -> list.getAdapter().getCount() == 1);
        assertNull(SafetyRoutes.of(support.server).relation(watcher, watched));
    }
}
