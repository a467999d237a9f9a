package com.common.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.common.annotation.LayoutId;
import com.common.util.ReflectUtils;
import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.BR;

/**
 * A screen built from its LayoutId layout through data binding, bound to the view model that
 * createViewModel gives (by default VM's constructor taking this activity). The screen is on
 * EventBus before its view model is built.
 */
public class BindingActivity<VM, B extends ViewDataBinding> extends TActivity {

    private VM viewModel;
    private B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getClass().getAnnotation(LayoutId.class).value());
        viewModel = createViewModel();
        if (!binding.setVariable(BR.viewModel, viewModel)) {
            binding.setVariable(BR.addrsBean, viewModel);
        }
        binding.executePendingBindings();
    }

    @SuppressWarnings("unchecked")
    protected VM createViewModel() {
        return (VM) ReflectUtils.newTypeArgument(this, BindingActivity.class);
    }

    public VM getViewModel() {
        return viewModel;
    }

    public B getBinding() {
        return binding;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel instanceof ActivityViewModel) {
            ((ActivityViewModel) viewModel).onActivityResult(requestCode, resultCode, data);
        }
    }
}
