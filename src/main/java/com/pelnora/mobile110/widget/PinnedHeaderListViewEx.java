package com.pelnora.mobile110.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pelnora.mobile110.adapter.SectionedListAdapter;

/**
 * A ListView over a {@link SectionedListAdapter} that keeps the header of the section at the top
 * drawn pinned above the rows, pushed up by the next section's header as it arrives.
 */
public class PinnedHeaderListViewEx extends ListView implements AbsListView.OnScrollListener {

    private SectionedListAdapter sectionedAdapter;
    private View pinnedHeader;
    private int pinnedSection = -1;
    private float headerOffset;

    public PinnedHeaderListViewEx(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        sectionedAdapter = adapter instanceof SectionedListAdapter ? (SectionedListAdapter) adapter : null;
        pinnedHeader = null;
        pinnedSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int position = firstVisibleItem - getHeaderViewsCount();
        if (sectionedAdapter == null || position < 0 || visibleItemCount == 0) {
            pinnedHeader = null;
            return;
        }
        int section = sectionedAdapter.getSectionForPosition(position);
        if (section < 0) {
            pinnedHeader = null;
            return;
        }
        if (section != pinnedSection || pinnedHeader == null) {
            pinnedHeader = sectionedAdapter.getSectionHeaderView(section, pinnedHeader, this);
            pinnedSection = section;
            if (pinnedHeader != null) {
                int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
                int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                pinnedHeader.measure(widthSpec, heightSpec);
                pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
            }
        }
        headerOffset = 0;
        if (pinnedHeader != null && sectionedAdapter.isSectionHeader(position + 1) && getChildCount() > 1) {
            int nextTop = getChildAt(1).getTop();
            int height = pinnedHeader.getMeasuredHeight();
            if (nextTop < height) {
                headerOffset = nextTop - height;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedHeader != null) {
            int saved = canvas.save();
            canvas.translate(0, headerOffset);
            pinnedHeader.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }
}
