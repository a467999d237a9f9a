/*
 * Drives the immigration progress screen: the constructor hands the bean to setAdapter, which
 * builds a header-plus-list adapter and publishes it through the adapter field for the layout to
 * bind. The header uses ImmigrationProgressHeaderViewHolder and every status row uses
 * ImmigrationProgressItemViewHolder, whatever the view type.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.adapter.HeaderItemClickListener;
import com.common.adapter.HeaderListAdapter;
import com.common.adapter.ViewHolderBase;
import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.activity.ImmigrationProgressActivity;
import com.pelnora.mobile110.entity.bean.ImmigrationProgressBean;
import com.pelnora.mobile110.viewholder.ImmigrationProgressHeaderViewHolder;
import com.pelnora.mobile110.viewholder.ImmigrationProgressItemViewHolder;

public class ImmigrationProcessViewModel extends ActivityViewModel<ImmigrationProgressActivity> implements HeaderItemClickListener {
    public ObservableField<RecyclerView.Adapter> adapter = new ObservableField<>();
    public ObservableBoolean bgVisble = new ObservableBoolean();

    public ImmigrationProcessViewModel(ImmigrationProgressActivity activity, ImmigrationProgressBean progressBean) {
        super(activity);
        setAdapter(progressBean);
    }

    private void setAdapter(ImmigrationProgressBean progressBean) {
        HeaderListAdapter<ImmigrationProgressBean.Info, ImmigrationProgressBean> listAdapter =
                new HeaderListAdapter<>(progressBean.statusInfos, progressBean, this);
        adapter.set(listAdapter);
        // bgVisble turns true whenever statusInfos is non-null, even if that list is empty. A null
        // list leaves it at its default false.
        if(progressBean.statusInfos != null)
            bgVisble.set(true);
    }

    @Override
    public Class<? extends ViewHolderBase> getHeaderViewHolderType() {
        return ImmigrationProgressHeaderViewHolder.class;
    }

    @Override
    public void recyclerViewHeaderOnclick(View view) {

    }

    @Override
    public Class<? extends ViewHolderBase> getViewHolderType(int itemViewType) {
        return ImmigrationProgressItemViewHolder.class;
    }

    @Override
    public void recyclerViewItemOnClick(View view, int itemPos) {

    }
}
