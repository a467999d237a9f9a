package com.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.annotation.LayoutId;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: the provider names each item's view holder class; clicks
 * (and long clicks) go to the provider when it is an ItemClickListener (ItemLongClickListener).
 */
public class ListAdapter<T> extends RecyclerView.Adapter<ViewHolderBase> {

    protected final List<T> items;
    protected final ViewHolderTypeProvider provider;
    private final Context context;
    private final List<Class<? extends ViewHolderBase>> types = new ArrayList<Class<? extends ViewHolderBase>>();

    public ListAdapter(List<T> items, ViewHolderTypeProvider provider) {
        this(items, provider, null);
    }

    public ListAdapter(List<T> items, ViewHolderTypeProvider provider, Context context) {
        this.items = items;
        this.provider = provider;
        this.context = context;
    }

    /** Rows above the items (0 here). */
    protected int headerCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + (items == null ? 0 : items.size());
    }

    @Override
    public int getItemViewType(int position) {
        return typeIndex(holderType(position));
    }

    protected Class<? extends ViewHolderBase> holderType(int position) {
        return provider.getViewHolderType(position - headerCount());
    }

    private int typeIndex(Class<? extends ViewHolderBase> type) {
        int index = types.indexOf(type);
        if (index < 0) {
            types.add(type);
            index = types.size() - 1;
        }
        return index;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends ViewHolderBase> type = types.get(viewType);
        if (type == null) {
            // an item the provider names no holder for (e.g. a feed type this list does not show) takes no room
            return new ViewHolderBase(new View(parent.getContext()));
        }
        LayoutId layoutId = type.getAnnotation(LayoutId.class);
        View view = LayoutInflater.from(context != null ? context : parent.getContext())
                .inflate(layoutId.value(), parent, false);
        final ViewHolderBase holder;
        try {
            Constructor<? extends ViewHolderBase> constructor = type.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            holder = constructor.newInstance(view);
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + type.getName(), e);
        }
        onClicks(holder);
        return holder;
    }

    protected void onClicks(final ViewHolderBase holder) {
        if (provider instanceof ItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClick(holder, v);
                }
            });
        }
        if (provider instanceof ItemLongClickListener) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition() - headerCount();
                    if (position >= 0) {
                        ((ItemLongClickListener) provider).recyclerViewItemOnLongClick(v, position);
                    }
                    return true;
                }
            });
        }
    }

    protected void onRowClick(ViewHolderBase holder, View v) {
        int position = holder.getAdapterPosition() - headerCount();
        if (position >= 0) {
            ((ItemClickListener) provider).recyclerViewItemOnClick(v, position);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        int index = position - headerCount();
        holder.first = index == 0;
        holder.last = index == items.size() - 1;
        holder.bindView(items.get(index), index);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolderBase holder) {
        holder.onAttach();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolderBase holder) {
        holder.onDetach();
    }
}
