package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.server.SafetyRoutes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 诈骗电话查询: a number another user marked before (passed by gopage://dhfzp?dhhm=), marked and
 * unmarked; then, from "check another", a clean number.
 */
@RunWith(RobolectricTestRunner.class)
public class FraudPhoneActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        support.server.users().register("13900005555");
        SafetyRoutes.of(support.server).mark("02161234567",
                support.server.users().byPhone("13900005555").uid);
        support.logIn("13900004444");
    }

    private static String text(FraudPhoneActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** OK on the entry form, then the result once the polled check is ready. */
    private static void check(FraudPhoneActivity screen) {
        screen.findViewById(R.id.btn_ok).performClick();
        AccountTestSupport.await(() -> screen.findViewById(R.id.result_layout) != null
                && screen.findViewById(R.id.result_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void checksMarksAndUnmarks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FraudPhoneActivity.class)
                .putExtra("dhhm", "02161234567");
        FraudPhoneActivity screen = Robolectric.buildActivity(FraudPhoneActivity.class, intent).setup().get();
        assertEquals("02161234567", ((EditText) screen.findViewById(R.id.edit_text)).getText().toString());

        check(screen);
        assertEquals("该号码可能是诈骗电话", text(screen, R.id.result_desc));
        assertEquals(screen.getString(R.string.fraud_phone_user_mark_time, 1), text(screen, R.id.result_mark_user));
        Button mark = (Button) screen.findViewById(R.id.result_mark_btn);
        assertEquals(screen.getString(R.string.fraud_phone_mark_this), mark.getText().toString());

        mark.performClick();
        AccountTestSupport.await(() -> mark.isEnabled());
        assertEquals(screen.getString(R.string.fraud_phone_mark_success), AccountTestSupport.toast());
        assertEquals(screen.getString(R.string.fraud_phone_user_mark_time, 2), text(screen, R.id.result_mark_user));
        assertEquals(screen.getString(R.string.fraud_phone_cancel_mark), mark.getText().toString());

        mark.performClick();
        AccountTestSupport.await(() -> mark.isEnabled());
        assertEquals(screen.getString(R.string.fraud_phone_un_mark_success), AccountTestSupport.toast());
        assertEquals(screen.getString(R.string.fraud_phone_user_mark_time, 1), text(screen, R.id.result_mark_user));
        assertEquals(screen.getString(R.string.fraud_phone_mark_this), mark.getText().toString());

        // check another: the entry form again, empty
        screen.findViewById(R.id.result_check_btn).performClick();
        AccountTestSupport.await(() -> screen.findViewById(R.id.edit_text) != null);
        EditText number = (EditText) screen.findViewById(R.id.edit_text);
        assertEquals("", number.getText().toString());
        number.setText("13512345678");
        check(screen);
        assertEquals("暂无诈骗记录", text(screen, R.id.result_desc));
        assertEquals(View.GONE, screen.findViewById(R.id.result_mark_user).getVisibility());
    }
}
