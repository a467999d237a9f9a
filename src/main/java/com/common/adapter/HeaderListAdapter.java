package com.common.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A ListAdapter with a header row at position 0, shown by the listener's header view holder and
 * bound with the header data. Item positions given to the listener leave the header out.
 */
public class HeaderListAdapter<T, H> extends ListAdapter<T> {

    private Object header;

    public HeaderListAdapter(List<T> items, H header, HeaderItemClickListener listener) {
        this(items, header, listener, null);
    }

    public HeaderListAdapter(List<T> items, H header, HeaderItemClickListener listener, Context context) {
        super(items, listener, context);
        this.header = header;
    }

    public void setHeaderText(String text) {
        header = text;
    }

    @Override
    protected int headerCount() {
        return 1;
    }

    @Override
    protected Class<? extends ViewHolderBase> holderType(int position) {
        if (position == 0) {
            return ((HeaderItemClickListener) provider).getHeaderViewHolderType();
        }
        return super.holderType(position);
    }

    @Override
    protected void onRowClick(ViewHolderBase holder, View v) {
        if (holder.getAdapterPosition() == 0) {
            ((HeaderItemClickListener) provider).recyclerViewHeaderOnclick(v);
        } else {
            super.onRowClick(holder, v);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        if (position == 0) {
            if (header != null) {
                holder.bindView(header, 0);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
