package com.common.base;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.annotation.LayoutId;
import com.common.util.ReflectUtils;
import com.common.viewmodel.FragmentViewModel;
import com.pelnora.mobile110.BR;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A dialog fragment whose view is its LayoutId layout inflated through data binding and bound to
 * the view model of onCreateViewModel (by default VM's constructor taking this fragment). It is
 * on EventBus from before the view model is built until onDestroyView.
 */
public class BaseBindingFragment<VM, B extends ViewDataBinding> extends DialogFragment {

    private VM viewModel;
    private B binding;

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(inflater, getClass().getAnnotation(LayoutId.class).value(),
                container, false, DataBindingUtil.getDefaultComponent());
        viewModel = (VM) onCreateViewModel();
        binding.setVariable(BR.viewModel, viewModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /** Closes the dialog. */
    public void dismissPage() {
        dismiss();
    }

    public Object onCreateViewModel() {
        return createViewModel();
    }

    @SuppressWarnings("unchecked")
    protected VM createViewModel() {
        return (VM) ReflectUtils.newTypeArgument(this, BaseBindingFragment.class);
    }

    public VM getViewModel() {
        return viewModel;
    }

    public B getBinding() {
        return binding;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel instanceof FragmentViewModel) {
            ((FragmentViewModel) viewModel).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onStub(String event) {
    }
}
