package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static com.pelnora.mobile110.activity.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A6: the bound phone changes to a new one confirmed by its code. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void phoneChangesAfterTheNewPhonesCode() {
        app.logIn("13800000061");
        Activity info = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup().get();
        info.findViewById(R.id.modify_user_phone).performClick();
        ActivityController<ModifyPhoneStep1Activity> step1 = next(info, ModifyPhoneStep1Activity.class);
        ((EditText) step1.get().findViewById(R.id.modify_phone_number)).setText("13900000061");
        step1.get().findViewById(R.id.modify_phone_next).performClick();
        await(() -> app.server.users().lastSmsCode("13900000061") != null
                && step1.get().findViewById(R.id.loading).getVisibility() == View.GONE);

        Intent toStep2 = shadowOf(step1.get()).getNextStartedActivityForResult().intent;
        Activity step2 = Robolectric.buildActivity(ModifyPhoneStep2Activity.class, toStep2).setup().get();
        ((EditText) step2.findViewById(R.id.modify_phone_code)).setText(app.server.users().lastSmsCode("13900000061"));
        step2.findViewById(R.id.modify_phone_submit).performClick();
        await(step2::isFinishing);
        shadowOf(step1.get()).receiveResult(toStep2, shadowOf(step2).getResultCode(), null);

        assertEquals("13900000061", app.server.users().byUid(UserManager.getUserId(app.context)).phone);
        assertNull(app.server.users().byPhone("13800000061"));
        assertEquals("13900000061", UserManager.getCurrentUser(app.context).user_phone);
        assertEquals(true, step1.get().isFinishing());
    }
}
