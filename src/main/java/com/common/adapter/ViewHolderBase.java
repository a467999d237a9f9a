package com.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A list row: the adapters inflate the layout named by the subclass's LayoutId, build the holder
 * through its (View) constructor and bind each item with bindView. A holder with @Subscribe methods
 * is on EventBus while its row is attached.
 */
public class ViewHolderBase<T> extends RecyclerView.ViewHolder {

    /** Whether a holder class has @Subscribe methods, looked up once per class. */
    private static final Map<Class<?>, Boolean> SUBSCRIBERS = new ConcurrentHashMap<>();

    public View view;
    public Context context;
    public Activity activity;
    public Resources resources;
    /** Whether the row shows the first or the last item of the list. */
    public boolean first;
    public boolean last;

    public ViewHolderBase(View itemView) {
        super(itemView);
        view = itemView;
        context = itemView.getContext();
        resources = context.getResources();
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        activity = c instanceof Activity ? (Activity) c : null;
    }

    public void bindView(T data) {
    }

    public void bindView(T data, int position) {
        bindView(data);
    }

    public void onAttach() {
        Boolean subscribes = SUBSCRIBERS.get(getClass());
        if (subscribes == null) {
            subscribes = false;
            for (Method method : getClass().getMethods()) {
                subscribes |= method.isAnnotationPresent(Subscribe.class);
            }
            SUBSCRIBERS.put(getClass(), subscribes);
        }
        if (subscribes) {
            EventBus.getDefault().register(this);
        }
    }

    public void onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
