package com.common.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

/**
 * The letter-indexed area list: a header row, then the areas sorted by initial, each initial
 * under a sticky letter header.
 */
public class AreaListAdapter extends HeaderListAdapter<AreaItem, Object>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public AreaListAdapter(List<AreaItem> items, HeaderItemClickListener listener) {
        super(items, null, listener);
    }

    /**
     * The index of the first area filed under the letter, or -1.
     */
    public int getPositionForLetter(char letter) {
        for (int i = 0; i < items.size(); i++) {
            String initial = items.get(i).initial;
            if (initial != null && !initial.isEmpty() && initial.charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    /** The initial of the row's area; the header row has no letter header (-1). */
    @Override
    public long getHeaderId(int position) {
        if (position == 0) {
            return -1;
        }
        String initial = items.get(position - 1).initial;
        return initial == null || initial.isEmpty() ? -1 : initial.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        TextView letter = new TextView(parent.getContext());
        letter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                parent.getResources().getDisplayMetrics());
        letter.setPadding(padding * 2, padding, padding, padding);
        letter.setBackgroundColor(Color.parseColor("#F5F5F5"));
        return new RecyclerView.ViewHolder(letter) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position - 1).initial);
    }
}
