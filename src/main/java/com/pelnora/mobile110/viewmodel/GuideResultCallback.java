package com.pelnora.mobile110.viewmodel;

import com.common.callback.ResultCallback;
import com.pelnora.mobile110.entity.bean.GuideQueryBean;

import java.util.List;

/**
 * Puts the guides found in place of the last ones; the list shows when there are any, the
 * "nothing found" text otherwise.
 */
public class GuideResultCallback implements ResultCallback<List<GuideQueryBean>> {

    private final GuideResultViewModel viewModel;

    public GuideResultCallback(GuideResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<GuideQueryBean> result) {
        viewModel.items.clear();
        if (result != null) {
            viewModel.items.addAll(result);
        }
        ((com.common.viewmodel.AdapterProvider) viewModel).getAdapter().notifyDataSetChanged();
        viewModel.getVisible().set(!viewModel.items.isEmpty());
    }
}
