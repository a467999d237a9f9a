package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.widget.ObserverDialog;
import com.pelnora.server.SafetyRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 邀请守护人: the inviter's code and QR code; the invited person enters the code and becomes the
 * inviter's guardian, whom the inviter's "call my guardians" dialog then lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AskForObserverActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Test
    public void invitedGuardianEntersTheCode() {
        support.server.users().register("13900007777").name = "user7777";
        String inviter = support.server.users().byPhone("13900007777").uid;

        // the invited person, on their phone
        support.logIn("13900008888");
        String guardian = support.server.users().byPhone("13900008888").uid;
        AskForObserverActivity theirs = Robolectric.buildActivity(AskForObserverActivity.class).setup().get();
        theirs.findViewById(R.id.ask_for_observer_code).performClick();
        Dialog check = ShadowDialog.getLatestDialog();
        ((EditText) check.findViewById(R.id.code)).setText(inviter);
        check.findViewById(R.id.btn_ok).performClick();
        AccountTestSupport.await(() -> !check.isShowing());
        assertEquals(theirs.getString(R.string.toast_check_invite_code_success), AccountTestSupport.toast());
        SafetyRoutes.Relation relation = SafetyRoutes.of(support.server).relation(guardian, inviter);
        assertEquals(2, relation.status);

        // the inviter: their code and QR code, and their guardians
        UserManager.logout(support.context);
        support.logIn("13900007777");
        AskForObserverActivity mine = Robolectric.buildActivity(AskForObserverActivity.class).setup().get();
        assertEquals(mine.getString(R.string.ask_for_observer_my_code, inviter),
                ((TextView) mine.findViewById(R.id.ask_for_observer_code_text)).getText().toString());
        ImageView qr = (ImageView) mine.findViewById(R.id.ask_for_observer_qr);
        AccountTestSupport.await(() -> qr.getVisibility() == View.VISIBLE);
        assertNotNull(qr.getDrawable());
        ObserverDialog dialog = new ObserverDialog(mine);
        dialog.show();
        LinearLayout list = (LinearLayout) dialog.findViewById(R.id.dialog_call_observer_container);
        AccountTestSupport.await(() -> list.getChildCount() == 1);
        assertEquals("user8888", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertTrue(dialog.isShowing());
    }
}
