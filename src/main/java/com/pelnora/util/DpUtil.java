/*
 * Converts dp to pixels using the screen density plus 0.5, so 10dp at density 2 gives 20.5.
 */
package com.pelnora.util;

import android.content.Context;
import android.support.annotation.NonNull;

public class DpUtil {

    public static float dpToPx(@NonNull Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
}

}
