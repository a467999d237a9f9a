package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.MoveCarCallingFragment;
import com.pelnora.mobile110.fragment.MoveCarInfoFragment;
import com.pelnora.server.MoveCarRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CancelMoveCarReasonActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();
    private MoveCarRoutes moveCar;

    @Before
    public void setUp() {
        // the owner is still being called while the request is cancelled
        moveCar = MoveCarMainActivityTest.moveCarRoutes(support, 60_000);
    }

    @After
    public void tearDown() {
        MoveCarRoutes.stepMs = 1500;
    }

    @Test
    public void cancelledWithAReasonTheFormComesBack() throws Exception {
        support.logIn("13800000051");
        ActivityController<MoveCarMainActivity> main = MoveCarMainActivityTest.openForm(support);
        MoveCarMainActivityTest.request(main.get(), "D24680");
        AccountTestSupport.await(() -> MoveCarMainActivityTest.page(main.get()) instanceof MoveCarCallingFragment);

        // "cancel" in the bottom bar, confirmed
        main.get().findViewById(R.id.tip_text).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MoveCarRoutes.Shift shift = moveCar.shifts.values().iterator().next();
        // the reasons screen starts when the answer is back, not when the server closes the shift
        AccountTestSupport.await(() -> "cancel".equals(shift.closed)
                && shadowOf(main.get()).peekNextStartedActivity() != null);

        CancelMoveCarReasonActivity reasons = AccountTestSupport.next(main.get(), CancelMoveCarReasonActivity.class).get();
        LinearLayout rows = (LinearLayout) reasons.findViewById(R.id.feedback_reason_container);
        AccountTestSupport.await(() -> rows.getChildCount() == 4);
        rows.getChildAt(1).performClick();
        ((EditText) reasons.findViewById(R.id.cancel_reason_content)).setText("找到车主了");
        reasons.findViewById(R.id.cancel_reason_commit).performClick();

        AccountTestSupport.await(reasons::isFinishing);
        assertEquals(Integer.valueOf(2), shift.cancelReasonId);
        assertEquals("找到车主了", shift.cancelReasonExtra);
        // the move-car screen starts over on its form
        AccountTestSupport.await(() -> MoveCarMainActivityTest.page(main.get()) instanceof MoveCarInfoFragment);
    }
}
