package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;

import com.pelnora.mobile110.R;
import com.google.gson.Gson;
import com.pelnora.mobile110.database.IdCardHistoryCache;
import com.pelnora.server.IdentityRoutes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 身份核验: the scan button opens the scanner; another person's ID number and name, right and wrong; each result, as its push brings
 * it, opens the result screen; the checks are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardIdentityActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        support.logIn("13900002222");
    }

    /** Submits a check and opens the result its push brings. */
    private IdCardIdentifyResultActivity check(IdCardIdentityActivity screen, String name, String number) {
        screen.nameEdit.setText(name);
        screen.numberEdit.setText(number);
        screen.findViewById(R.id.submit).performClick();
        AccountTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();

        // the result push as the push handler passes it on (action_id_card_verify)
        String sid = IdCardHistoryCache.getInstance().getHistory().get(0).sid;
        String json = new Gson().toJson(IdentityRoutes.of(support.server).checkResult(sid));
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
                new Intent("action_id_card_verify").putExtra("custom_content", json).putExtra("content", name));
        AccountTestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        // the receiver opens it from the application context it was handed
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IdCardIdentifyResultActivity.class.getName(), open.getComponent().getClassName());
        IdCardIdentifyResultActivity result = Robolectric.buildActivity(IdCardIdentifyResultActivity.class, open).setup().get();
        AccountTestSupport.await(() -> result.nameText.getText().length() > 0);
        return result;
    }

    @Test
    public void checksRightAndWrongAndListsTheChecks() {
        IdCardIdentityActivity screen = Robolectric.buildActivity(IdCardIdentityActivity.class).setup().get();
        AccountTestSupport.await(() -> screen.verifyTimesView.getVisibility() == View.VISIBLE);

        screen.findViewById(R.id.scan).performClick();
        assertEquals(CommonScanActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.numberEdit.setText("330203198506120011");
        assertEquals("330203 1985 0612 0011", screen.numberEdit.getText().toString());

        IdCardIdentifyResultActivity right = check(screen, "张晓明", "330203198506120011");
        assertEquals("张晓明", right.nameText.getText().toString());
        assertEquals(View.VISIBLE, right.findViewById(R.id.btn_done).getVisibility());
        assertEquals(View.GONE, right.findViewById(R.id.btn_again).getVisibility());

        IdCardIdentifyResultActivity wrong = check(screen, "李四", "330203198506120011");
        assertEquals(View.GONE, wrong.findViewById(R.id.btn_done).getVisibility());
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.btn_again).getVisibility());

        ListView history = (ListView) screen.findViewById(R.id.list_view);
        assertNotNull(history.getAdapter());
        assertEquals(2, history.getAdapter().getCount());
        assertTrue(history.getAdapter().getItem(0).toString().startsWith("李四"));
    }
}
