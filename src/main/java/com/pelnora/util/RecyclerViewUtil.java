/*
 * Helpers for RecyclerView scrolling, plus an input filter that rejects a digit typed as the first
 * character of a field.
 */
package com.pelnora.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.View;

public class RecyclerViewUtil {

    public static int getScrollOffset(RecyclerView recyclerView) {
        // The layout manager must be a LinearLayoutManager, or the cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisilePos = layoutManager.findFirstVisibleItemPosition();
        View topView = layoutManager.findViewByPosition(firstVisilePos);
        // Treats every item as the first visible one's height, so it estimates the offset as
        // position times height minus top. Position 3, height 100 and top -40 give 340. With no
        // visible view the result is 0.
        int topOffset = topView != null ? firstVisilePos * topView.getHeight() - topView.getTop() : 0;
        return topOffset;
    }

    public static boolean isScrolledToBottom(RecyclerView recyclerView) {
        // The bottom is reached when the visible extent plus the scroll offset covers the whole
        // range. A null view gives false.
        return recyclerView != null && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    public static InputFilter leadingDigitFilter = (source, start, end, dest, dstart, dend) -> {
        try {
            //当输入源start==0 且end == 1，目标dstart == 0 且dend == 0时，说明源的第一个字符加到目标前，
            //如果这个字符是数字的话，则舍弃
            if (start == 0 && end == 1 && dstart == 0 && dend == 0) {
                if (source.charAt(0) <= '9' && source.charAt(0) >= '0') {
                    // Returning an empty replacement drops the digit. Any other case, including a
                    // caught exception, returns source and keeps the input.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(source, 0, 1);
                    ssb.delete(0, 1);
                    return ssb;
                }
            }
        } catch (Exception e) {}

        return source;
    };
}
