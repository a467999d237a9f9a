/*
 * Supplies tag views for a flow layout where every item but the last is a read-only common tag and
 * the last is an editable tag. The edit tag's view model is stored on the DeblockingViewModel, so
 * that model keeps a handle to the trailing tag's state.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.CommonTagBinding;
import com.pelnora.mobile110.databinding.EditTagBinding;
import com.zhy.view.flowlayout.FlowLayout;

class DeblockingTagAdapter extends com.zhy.view.flowlayout.TagAdapter<String> {
    final DeblockingViewModel viewModel;

    DeblockingTagAdapter(DeblockingViewModel viewModel, String[] datas) {
        super(datas);
        this.viewModel = viewModel;
    }

    @SuppressWarnings({"ConstantConditions", "unchecked"})
    @Override
    public View getView(FlowLayout parent, int position, String s) {
        View view;
        // The last tag is the editable one
        if (position < getCount() - 1) {
            view = viewModel.inflater.inflate(R.layout.common_tag, parent, false);
            CommonTagBinding binding = (CommonTagBinding) DataBindingUtil.bind(view);
            // Inside this block the local viewModel shadows the field, while in the else branch
            // the name still means the DeblockingViewModel.
            CommonTagViewModel viewModel = new CommonTagViewModel(parent.getContext());
            binding.setViewModel(viewModel);
            viewModel.setText(s);
            view.setTag(viewModel);
        } else {
            view = viewModel.inflater.inflate(R.layout.edit_tag, parent, false);
            EditTagBinding binding = (EditTagBinding) DataBindingUtil.bind(view);
            // Each rebuild of the last view replaces the stored edit view model with a new one
            // bound to the new view.
            viewModel.editViewModel = new EditTagViewModel(parent.getContext());
            binding.setViewModel(viewModel.editViewModel);
            viewModel.editViewModel.setText(s);
            view.setTag(viewModel.editViewModel);
        }
        return view;
    }
}
