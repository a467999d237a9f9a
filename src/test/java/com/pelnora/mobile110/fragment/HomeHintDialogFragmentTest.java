package com.pelnora.mobile110.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.HomeActivity;
import com.pelnora.mobile110.activity.ServerAgreementActivity;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.server.AppServer;
import com.pelnora.util.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeHintDialogFragmentTest {

    private final AppServer server = new AppServer();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        ServerUrls.saveUrl(RuntimeEnvironment.getApplication(), server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home asks for consent until it is given: the user agreement opens from the hint, "agree" closes it for good. */
    @Test
    public void homeAsksForConsentUntilAgreed() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());

        TextView text = (TextView) hint.findViewById(R.id.tv_1);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text);
        Intent agreement = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(ServerAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(2, agreement.getIntExtra("agreementType", 0));

        hint.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hint.isShowing());
        assertTrue(PreferenceStore.getBoolPref("server_agreement", false));
        home.pause().stop().destroy();

        ShadowDialog.reset();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        home.pause().stop().destroy();
    }
}
