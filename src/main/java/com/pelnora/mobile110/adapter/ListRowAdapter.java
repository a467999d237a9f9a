package com.pelnora.mobile110.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Rows of a list, each the same layout filled in by bindRow; a null list has no rows.
 */
public abstract class ListRowAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> items;
    private final int rowLayout;

    protected ListRowAdapter(Context context, List<T> items, int rowLayout) {
        this.context = context;
        this.items = items;
        this.rowLayout = rowLayout;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(rowLayout, parent, false);
        }
        bindRow(view, getItem(position));
        return view;
    }

    protected abstract void bindRow(View view, T item);
}
