package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.pelnora.mobile110.R;
import com.tencent.android.tpush.XGPushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 身份核验: another person's ID number and name, right and wrong; each result comes back as a push
 * and opens the result screen; the checks are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardIdentityActivityTest {

    private AccountTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AccountTestSupport();
        support.logIn("13900002222");
        XGPushManager.setGateway(support.server.baseUrl());
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** Submits a check and opens the result its push brings. */
    private IdCardIdentifyResultActivity check(IdCardIdentityActivity screen, String name, String number) {
        screen.nameEdit.setText(name);
        screen.numberEdit.setText(number);
        screen.findViewById(R.id.submit).performClick();
        AccountTestSupport.await(() -> ShadowAlertDialog.getLatestDialog() != null
                && ShadowAlertDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowAlertDialog.reset();

        XGPushManager.poll(RuntimeEnvironment.getApplication());
        AccountTestSupport.await(() -> ShadowAlertDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowAlertDialog.reset();
        IdCardIdentifyResultActivity result = AccountTestSupport.next(screen, IdCardIdentifyResultActivity.class).get();
        AccountTestSupport.await(() -> result.nameText.getText().length() > 0);
        return result;
    }

    @Test
    public void checksRightAndWrongAndListsTheChecks() {
        IdCardIdentityActivity screen = Robolectric.buildActivity(IdCardIdentityActivity.class).setup().get();
        AccountTestSupport.await(() -> screen.verifyTimesView.getVisibility() == View.VISIBLE);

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
