/*
 * Builds the adapter for the lost-children notify screen once, in the constructor. Five generated
 * items become the rows and a CommonFormState becomes the header data, and the result is published
 * through the adapter field. The header uses LostChildrenNotifyHeaderViewHolder and every other
 * row uses LostChildrenNotifyItemViewHolder.
 */
package com.pelnora.mobile110.viewmodel;

import android.app.Activity;
import android.databinding.ObservableField;
import android.view.View;

import com.common.adapter.HeaderItemClickListener;
import com.common.adapter.HeaderListAdapter;
import com.common.adapter.ViewHolderBase;
import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.entity.bean.LostChildrenItemBean;
import com.pelnora.mobile110.viewholder.LostChildrenNotifyHeaderViewHolder;
import com.pelnora.mobile110.viewholder.LostChildrenNotifyItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LostChildrenNotifyViewModel extends ActivityViewModel implements HeaderItemClickListener {

    public ObservableField<HeaderListAdapter> adapter = new ObservableField<>();

    public LostChildrenNotifyViewModel(Activity activity) {

        super(activity);

        List<LostChildrenItemBean> list = new ArrayList<>();

        // Each name is the loop index as text, so the rows read 0 through 4; for example, i = 3
        // gives the name "3".
        for(int i = 0;i < 5;i++) {
            LostChildrenItemBean bean = new LostChildrenItemBean();
            bean.name = "" + i;

            list.add(bean);
        }

        // The form state is built locally and its name is set before the adapter takes it as
        // header data.
        CommonFormState formState = new CommonFormState();
        formState.name.set("123");

        HeaderListAdapter<LostChildrenItemBean, CommonFormState> listAdapter
                = new HeaderListAdapter<>(list, formState, this);

        adapter.set(listAdapter);

    }

    @Override
    public Class<? extends ViewHolderBase> getHeaderViewHolderType() {
        return LostChildrenNotifyHeaderViewHolder.class;
    }

    @Override
    public void recyclerViewHeaderOnclick(View v) {

    }

    @Override
    public Class<? extends ViewHolderBase> getViewHolderType(int itemViewType) {
        return LostChildrenNotifyItemViewHolder.class;
    }

    @Override
    public void recyclerViewItemOnClick(View view, int itemPos) {

    }
}
