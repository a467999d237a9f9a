package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.mobile110.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My licence: none bound shows the bind page; binding shows the licence; unbinding returns to the bind page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyLicenseActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        support.logIn("13900004444");
    }

    @Test
    public void bindsViewsAndUnbindsTheLicence() {
        MyLicenseActivity activity = Robolectric.buildActivity(MyLicenseActivity.class).setup().get();
        AccountTestSupport.await(() -> activity.findViewById(R.id.bind_btn) != null);

        activity.findViewById(R.id.bind_btn).performClick();
        AccountTestSupport.await(() -> activity.findViewById(R.id.license_btn_ok) != null);
        ((EditText) activity.findViewById(R.id.dabh)).setText("330200123456");
        ((EditText) activity.findViewById(R.id.card_id)).setText("330203198506120011");
        activity.findViewById(R.id.license_btn_ok).performClick();
        View unbind = activity.findViewById(R.id.btn_unbind);
        AccountTestSupport.await(() -> unbind.getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.name) != null);
        assertEquals("张晓明", ((TextView) activity.findViewById(R.id.name)).getText().toString());

        unbind.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AccountTestSupport.await(() -> activity.findViewById(R.id.bind_btn) != null);
        assertEquals(View.GONE, unbind.getVisibility());
    }
}
