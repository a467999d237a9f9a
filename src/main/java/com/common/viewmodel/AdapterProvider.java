package com.common.viewmodel;

import android.support.v7.widget.RecyclerView;

/**
 * A view model that supplies the adapter of its RecyclerView.
 */
public interface AdapterProvider {

    RecyclerView.Adapter getAdapter();
}
