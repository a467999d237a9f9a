package com.pelnora.mobile110.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnora.mobile110.R;

/**
 * One-pixel lines between the cells of a grid list, right of and below each cell. A header row
 * (position 0) gets none; transparent lines keep the gaps but draw nothing.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private boolean header;
    private boolean transparent;

    public GridItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.grayc));
    }

    public void hasHeader(boolean header) {
        this.header = header;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    private boolean isHeader(View view, RecyclerView parent) {
        return header && parent.getChildAdapterPosition(view) == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isHeader(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 1, 1);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (transparent) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isHeader(child, parent)) {
                continue;
            }
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom() + 1, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + 1, child.getBottom() + 1, paint);
        }
    }
}
