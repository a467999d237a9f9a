package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelnora.mobile110.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 在线缴费: the payment code of a notice opens its payment page; an unknown code is told. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PayCodeInputActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        support.logIn("13900007777");
    }

    @Test
    public void aPaymentCodeOpensItsPaymentPage() {
        PayScanActivity scan = Robolectric.buildActivity(PayScanActivity.class).setup().get();
        scan.findViewById(R.id.btn_next).performClick();
        assertTrue(scan.isFinishing());
        PayCodeInputActivity input = AccountTestSupport.next(scan, PayCodeInputActivity.class).get();

        ((EditText) input.findViewById(R.id.pay_code_edit)).setText("330200201612169999");
        input.findViewById(R.id.submit_button).performClick();
        AccountTestSupport.await(() -> "缴款编号不存在，请核对后重新输入".equals(AccountTestSupport.toast()));

        ((EditText) input.findViewById(R.id.pay_code_edit)).setText("330200201612160001");
        input.findViewById(R.id.submit_button).performClick();
        AccountTestSupport.await(input::isFinishing);
        Intent web = shadowOf(input).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(support.server.baseUrl() + "pay/330200201612160001", web.getStringExtra("url"));
    }
}
