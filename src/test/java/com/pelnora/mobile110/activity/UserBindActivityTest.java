package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static com.pelnora.mobile110.activity.AccountTestSupport.next;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.mobile110.R;

import com.tencent.tauth.Tencent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** A4: a QQ account is bound from the bindings screen, listed, and unbound. */
@RunWith(RobolectricTestRunner.class)
public class UserBindActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void bindsAndUnbindsAQqAccount() {
        app.logIn("13800000041");
        Tencent.setTestAccount("qq-open-41", "小Q");
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_bind).performClick();
        Activity bind = next(settings, UserBindActivity.class).get();
        // below the title bar the rows (binding_2, _5, _8: Weibo, QQ, WeChat); the QQ nickname (binding_7) in its row
        ViewGroup rows = (ViewGroup) ((ViewGroup) bind.findViewById(android.R.id.content)).getChildAt(0);
        rows = (ViewGroup) rows.getChildAt(0);
        ViewGroup qqRow = (ViewGroup) rows.getChildAt(2);
        TextView qqName = (TextView) qqRow.getChildAt(1);

        qqRow.performClick();
        await(() -> "小Q".equals(qqName.getText().toString()));

        qqRow.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the list comes again from the server, without the account
        await(() -> qqName.getText().length() == 0);
    }
}
