package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.util.PreferenceStore;
import com.pelnora.server.SafetyRoutes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * 短信报警 (gopage://bjjb): the 110 SMS goes out (in parts: a real alarm is longer than one SMS)
 * and the alarm is reported; once the phone says the SMS was sent, the screen tells so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTimerActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        support.logIn("13900006666");
    }

    @Test
    public void alarmSentAndReported() throws Exception {
        // the SMS templates come with the signed-in user's data (common/active)
        AccountTestSupport.await(() -> !PreferenceStore.getStringPref(support.context, "key_active_alarm_text_3").isEmpty());
        AlarmTimerActivity screen = Robolectric.buildActivity(AlarmTimerActivity.class).setup().get();
        screen.noteText.setText("张先生");
        screen.timeText.setText("有人尾随，从地铁站一直跟到小区门口，现在还在楼下徘徊");
        screen.phoneText.setText("address");
        screen.findViewById(R.id.alarm_submit).performClick();
        assertEquals(View.VISIBLE, screen.progressView.getVisibility());

        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        AccountTestSupport.await(() -> sms.getLastSentMultipartTextMessageParams() != null);
        ShadowSmsManager.TextMultipartParams sent = sms.getLastSentMultipartTextMessageParams();
        assertEquals("12110", sent.getDestinationAddress());
        assertEquals(2, sent.getParts().size());
        String text = String.join("", sent.getParts());
        assertTrue(text, text.length() > 70 && text.contains("张先生") && text.contains("有人尾随"));
        AccountTestSupport.await(() -> SafetyRoutes.of(support.server).alarms.size() == 1);
        SafetyRoutes.Alarm alarm = SafetyRoutes.of(support.server).alarms.get(0);
        assertEquals("3", alarm.params.get("type"));
        assertEquals(text, alarm.params.get("content"));

        // the phone reports the SMS sent
        sent.getSentIntents().get(0).send(RuntimeEnvironment.getApplication(), Activity.RESULT_OK, null);
        AccountTestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(View.GONE, screen.progressView.getVisibility());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
