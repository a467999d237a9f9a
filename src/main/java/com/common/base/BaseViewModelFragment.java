package com.common.base;

import android.app.Fragment;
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

import java.util.HashMap;

/**
 * A fragment whose view is its LayoutId layout inflated through data binding and bound to the
 * view model of createViewModel (by default VM's constructor taking this fragment). It is on
 * EventBus from when its view and view model exist (onViewCreated) until onDestroyView.
 */
public class BaseViewModelFragment<VM, B extends ViewDataBinding> extends Fragment {

    private VM viewModel;
    private B binding;
    private final HashMap<Integer, View> views = new HashMap<Integer, View>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getClass().getAnnotation(LayoutId.class).value(),
                container, false, DataBindingUtil.getDefaultComponent());
        viewModel = provideViewModel();
        binding.setVariable(BR.viewModel, viewModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    protected VM provideViewModel() {
        return createViewModel();
    }

    @SuppressWarnings("unchecked")
    protected VM createViewModel() {
        return (VM) ReflectUtils.newTypeArgument(this, BaseViewModelFragment.class);
    }

    public VM getViewModel() {
        return viewModel;
    }

    public B getBinding() {
        return binding;
    }

    /** The view of this fragment with the id, looked up once per view. */
    public View findCachedViewById(int id) {
        View view = views.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            views.put(id, view);
        }
        return view;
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
        views.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onStub(String event) {
    }
}
