package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageListener;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserDataSync;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.database.MessageStore;
import com.pelnora.mobile110.model.PushMessage;
import com.pelnora.mobile110.request.ActiveRequest;
import com.pelnora.server.MessageRoutes;
import com.tencent.android.tpush.XGPushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** M1, M2: a push queued for the user logged in on the device arrives, shows, and is read in the message centre. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Rule
    public final AccountTestSupport support = new AccountTestSupport();
    private final Long[] unread = {null};
    private final MessageListener listener = new MessageListener() {
        @Override
        public boolean handleMessage(Message2 message) {
            unread[0] = (Long) message.data;
            return false;
        }

        @Override
        public boolean isSupported(MessageType type) {
            return type == MessageType.USER_MESSAGE_UNREAD_COUNT;
        }
    };

    @Before
    public void setUp() throws Exception {
        MessageBus.register(listener);
    }

    @After
    public void tearDown() {
        MessageBus.unregister(listener);
    }

    @Test
    public void pushShowsAndIsReadInTheMessageCentre() {
        // two users before, each logged out on the device only: the pushes follow the last login
        support.logIn("13800000003");
        UserManager.logout(support.context);
        support.logIn("13800000004");
        UserManager.logout(support.context);
        support.logIn("13800000001");
        // the login's sync (common/active) sets the unread count: it lands before the push does
        ActiveRequest sync = (ActiveRequest) ReflectionHelpers.getField(
                ReflectionHelpers.getStaticField(UserDataSync.class, "instance"), "syncRequest");
        shadowOf(Looper.getMainLooper()).idle();
        AccountTestSupport.await(() -> !sync.isLoading());
        shadowOf(Looper.getMainLooper()).idle();
        String uid = support.server.users().byPhone("13800000001").uid;
        MessageRoutes.of(support.server).push(uid, "系统通知", "您的资料已审核通过", 300,
                PushMessage.MSG_GROUP_SYSTEM, null);

        XGPushManager.setGateway(support.server.baseUrl());
        XGPushManager.poll(support.context);
        NotificationManager nm = (NotificationManager) support.context.getSystemService(Context.NOTIFICATION_SERVICE);
        AccountTestSupport.await(() -> shadowOf(nm).getAllNotifications().size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("您的资料已审核通过", n.extras.getString(Notification.EXTRA_TEXT));
        AccountTestSupport.await(() -> Long.valueOf(1).equals(unread[0]));

        // the message centre fetches the message: no longer waiting on the server
        ActivityController<MessageActivity> centre = Robolectric.buildActivity(MessageActivity.class).setup();
        ListView list = ((PullToRefreshListView) centre.get().findViewById(R.id.list_view)).getRefreshableView();
        AccountTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        AccountTestSupport.await(() -> Long.valueOf(0).equals(unread[0]));
        // the header row, the system group, the footer row
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("1", ((TextView) row.findViewById(R.id.group_item_count)).getText().toString());

        list.performItemClick(row, 1, 0);
        ActivityController<MessageGroupListActivity> group =
                AccountTestSupport.next(centre.get(), MessageGroupListActivity.class);
        ListView messages = ((PullToRefreshListView) group.get().findViewById(R.id.list_view)).getRefreshableView();
        AccountTestSupport.await(() -> messages.getAdapter() != null && messages.getAdapter().getCount() > 0);
        // opened, the category is read
        assertEquals(0, MessageStore.getInstance().countUnread());
    }

    @Test
    public void logoutMessageEndsTheSession() {
        support.logIn("13800000005");
        String uid = support.server.users().byPhone("13800000005").uid;
        MessageRoutes.of(support.server).push(uid, "下线通知", "您的账号已在其他设备登录", -10,
                PushMessage.MSG_GROUP_SYSTEM, null);
        XGPushManager.setGateway(support.server.baseUrl());
        XGPushManager.poll(support.context);
        AccountTestSupport.await(() -> TextUtils.isEmpty(UserManager.getToken(support.context)));
    }
}
