/*
 * Builds one tag view per suggestion string for a flow layout, and binds each view to its own
 * CommonTagViewModel holding that string.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.CommonTagBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

class MoveCarSuggestionTagAdapter extends TagAdapter<String> {

    final MoveCarSuggestionViewModel viewModel;

    MoveCarSuggestionTagAdapter(MoveCarSuggestionViewModel model, String[] strs) {
        super(strs);
        this.viewModel = model;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        View v = viewModel.inflater.inflate(R.layout.common_tag, parent, false);
        CommonTagBinding binding = DataBindingUtil.bind(v);
        // This local shadows the field, which only supplies the inflater above.
        CommonTagViewModel viewModel = new CommonTagViewModel(parent.getContext());
        binding.setViewModel(viewModel);
        viewModel.setText(s);
        // Storing the tag's view model on the view lets code that holds only the view read the
        // tag's state back.
        v.setTag(viewModel);
        return v;
    }

}
