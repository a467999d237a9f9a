package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The "my camera" and "notify" lost-children screens, which show the rows their view models make
 * locally.
 */
@RunWith(RobolectricTestRunner.class)
public class LostChildrenLocalScreensTest {

    /** The first list under the view. */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showTheirLocalRows() {
        LostChildrenMyCarmeraActivity camera = Robolectric.buildActivity(LostChildrenMyCarmeraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list(camera.getWindow().getDecorView()).getAdapter().getItemCount());

        LostChildrenNotifyActivity notify = Robolectric.buildActivity(LostChildrenNotifyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the form header and five rows
        assertEquals(6, list(notify.getWindow().getDecorView()).getAdapter().getItemCount());
    }
}
