/*
 * Builds one flow-layout tag view per car number string by inflating the car number tag layout
 * with the owning view model's inflater and binding a fresh CommonTagViewModel that carries the
 * text.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.CarNumberTagBinding;
import com.zhy.view.flowlayout.FlowLayout;

class CarNumberTagAdapter extends com.zhy.view.flowlayout.TagAdapter<String> {
    final DeblockingViewModel viewModel;

    CarNumberTagAdapter(DeblockingViewModel viewModel, String[] datas) {
        super(datas);
        this.viewModel = viewModel;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(FlowLayout parent, int position, String s) {
        View view = viewModel.inflater.inflate(R.layout.car_number_tag, parent, false);
        CarNumberTagBinding binding = (CarNumberTagBinding) DataBindingUtil.bind(view);
        // This local shadows the viewModel field, so from here on the name means the per-tag view
        // model; the inflater above was still read from the DeblockingViewModel.
        CommonTagViewModel viewModel = new CommonTagViewModel(parent.getContext());
        binding.setViewModel(viewModel);
        viewModel.setText(s);
        // The view's tag holds its CommonTagViewModel so it can be recovered from the view itself.
        view.setTag(viewModel);
        return view;
    }
}
