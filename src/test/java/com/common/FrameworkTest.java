package com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;

import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageListener;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.VisaFailActivity;
import com.pelnora.mobile110.fragment.WarningDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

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

    /**
     * A binding dialog gets the view model its type names, built with the fragment, and
     * dismissPage closes it and takes it off EventBus.
     */
    @Test
    public void bindingDialogBuildsItsViewModelAndClosesOnDismissPage() {
        VisaFailActivity activity = Robolectric.buildActivity(VisaFailActivity.class).setup().get();
        WarningDialogFragment.showFirstWarning(activity);
        ShadowLooper.idleMainLooper();
        WarningDialogFragment dialog = warningDialog(activity);
        assertEquals(activity.getString(R.string.warning_title1), dialog.getViewModel().title.get());
        assertTrue(EventBus.getDefault().isRegistered(dialog));
        dialog.getViewModel().onClickButton();
        ShadowLooper.idleMainLooper();
        assertNull(warningDialog(activity));
        assertFalse(EventBus.getDefault().isRegistered(dialog));
    }

    private static WarningDialogFragment warningDialog(Activity activity) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof WarningDialogFragment) {
                return (WarningDialogFragment) fragment;
            }
        }
        return null;
    }
}
