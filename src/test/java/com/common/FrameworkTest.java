package com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageListener;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.activity.VisaFailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /** A TActivity screen built from its Intent shows its layout and is on EventBus until destroyed. */
    @Test
    public void tActivityScreenRunsAndLeavesEventBusWhenDestroyed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisaFailActivity.class);
        ActivityController<VisaFailActivity> controller = Robolectric.buildActivity(VisaFailActivity.class, intent).setup();
        VisaFailActivity activity = controller.get();
        View content = activity.findViewById(android.R.id.content);
        assertNotNull(content);
        assertTrue(EventBus.getDefault().isRegistered(activity));
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    /** A posted message reaches the listener that supports its type, with its payload, and no other. */
    @Test
    public void postedMessageReachesOnlyItsSubscriber() {
        final List<Object> received = new ArrayList<>();
        MessageListener listener = new MessageListener() {
            @Override
            public boolean handleMessage(Message2 message) {
                received.add(message.getValue());
                return false;
            }

            @Override
            public boolean isSupported(MessageType type) {
                return type == MessageType.USER_MESSAGE_UNREAD_COUNT;
            }
        };
        MessageBus.register(listener);
        MessageBus.post(new Message2(this, MessageType.USER_LOGOUT, "ignored"));
        MessageBus.post(new Message2(this, MessageType.USER_MESSAGE_UNREAD_COUNT, 3L));
        MessageBus.unregister(listener);
        MessageBus.post(new Message2(this, MessageType.USER_MESSAGE_UNREAD_COUNT, 4L));
        assertEquals(1, received.size());
        assertEquals(3L, received.get(0));
    }
}
