package com.common.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.common.util.ReflectUtils;
import com.common.viewmodel.ViewHolderViewModel;
import com.pelnora.mobile110.BR;

/**
 * A list row bound through data binding to a view model built with VM's (Context) constructor;
 * each item refreshes the view model when it is a ViewHolderViewModel.
 */
public class BindingViewHolder<VM, B extends ViewDataBinding, D> extends ViewHolderBase<D> {

    protected B binding;
    protected VM viewModel;

    @SuppressWarnings("unchecked")
    public BindingViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        viewModel = (VM) ReflectUtils.newTypeArgument(this, BindingViewHolder.class, context);
        binding.setVariable(BR.viewModel, viewModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindView(D data) {
        if (viewModel instanceof ViewHolderViewModel) {
            ((ViewHolderViewModel) viewModel).data = data;
            ((ViewHolderViewModel) viewModel).first.set(first);
            ((ViewHolderViewModel) viewModel).init.set(true);
            ((ViewHolderViewModel) viewModel).refresh(data);
        }
        binding.executePendingBindings();
    }
}
