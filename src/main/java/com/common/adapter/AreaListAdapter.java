package com.common.adapter;

import java.util.List;

/**
 * The letter-indexed area list: a header row, then the areas sorted by initial.
 */
public class AreaListAdapter extends HeaderListAdapter<AreaItem, Object> {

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
}
