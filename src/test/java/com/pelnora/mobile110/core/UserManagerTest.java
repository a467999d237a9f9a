package com.pelnora.mobile110.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageListener;
import com.pelnora.mobile110.MessageType;
import com.pelnora.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logout: the stored session is gone before the screens hear USER_LOGOUT. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void logoutClearsTheSessionThenTellsListeners() {
        Context app = RuntimeEnvironment.getApplication();
        UserManager.setToken(app, "tk1");
        assertTrue(UserManager.isLoggedIn());

        final List<Boolean> loggedInWhenTold = new ArrayList<>();
        MessageBus.register(new MessageListener() {
            @Override
            public boolean handleMessage(Message2 message) {
                loggedInWhenTold.add(UserManager.isLoggedIn());
                return true;
            }

            @Override
            public boolean isSupported(MessageType type) {
                return type == MessageType.USER_LOGOUT;
            }
        });
        UserManager.logout(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UserManager.isLoggedIn());
        assertEquals("", PreferenceStore.getStringPref(app, "key_token"));
        assertEquals(1, loggedInWhenTold.size());
        assertFalse(loggedInWhenTold.get(0));
    }
}
