/*
 * Backs a list screen of child records. The constructor creates items, wraps that same list in a
 * ListAdapter, and then fills it through refreshList. Every row, whatever its view type, uses
 * LostChildrenMyCarmeraItemViewHolder.
 */
package com.pelnora.mobile110.viewmodel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.common.adapter.ListAdapter;
import com.common.adapter.ViewHolderBase;
import com.common.adapter.ViewHolderTypeProvider;
import com.common.viewmodel.ActivityViewModel;
import com.common.viewmodel.AdapterProvider;
import com.pelnora.mobile110.entity.bean.LostChildrenMyVertifyBean;
import com.pelnora.mobile110.viewholder.LostChildrenMyCarmeraItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LostChildrenMyCarmeraViewModel extends ActivityViewModel implements ViewHolderTypeProvider, AdapterProvider {
    // item list
    public List<LostChildrenMyVertifyBean.Child> items;

    public RecyclerView.Adapter adapter;

    public LostChildrenMyCarmeraViewModel(Activity activity) {
        super(activity);
        items = new ArrayList<>();
        adapter = new ListAdapter<LostChildrenMyVertifyBean.Child>(items, this, null);
        refreshList();
    }

    private void refreshList() {
        // refreshList adds one record built from fixed literal values, without any request.
        // Calling it again appends another copy rather than replacing the list.
        LostChildrenMyVertifyBean.Child child = new LostChildrenMyVertifyBean.Child();
        child.addr = "AAAAA";
        child.extra = "KKKKK";
        child.report_time = "2015-11-11";

        items.add(child);

        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public Class<? extends ViewHolderBase> getViewHolderType(int itemViewType) {
        return LostChildrenMyCarmeraItemViewHolder.class;
    }
}
