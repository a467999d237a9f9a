package com.pelnora.mobile110.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;
import android.widget.TextView;

import com.pelnora.mobile110.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The warning the immigration form shows first: its title and text, closed by its button.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningDialogFragmentTest {

    @Test
    public void showsAndCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WarningDialogFragment.showFirstWarning(host);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment warning = (DialogFragment) host.getFragmentManager().getFragments().get(0);
        assertEquals(host.getString(R.string.warning_title1),
                ((TextView) warning.getDialog().findViewById(R.id.title_text_view)).getText().toString());
        assertEquals(host.getString(R.string.warning_content1),
                ((TextView) warning.getDialog().findViewById(R.id.content_text_view)).getText().toString());

        warning.getDialog().findViewById(R.id.action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(warning.isAdded());
    }
}
