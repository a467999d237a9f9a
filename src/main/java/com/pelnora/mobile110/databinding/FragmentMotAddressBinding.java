/*
 * Binds the fragment_mot_address layout, a LinearLayout holding a RecyclerView, to a
 * MOTAddressListViewModel. The only binding passes the view model to
 * ViewBindingAdapters.bindLinearAdapterFromHolder for that RecyclerView. No observable field is
 * watched, so the adapter is rebound only after setViewModel or invalidateAll request a pass. Two
 * flag bits are used: 0x1 for a newly set view model and 0x2 for a full invalidate.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.MOTAddressListViewModel;

public class FragmentMotAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    // variables
    @Nullable
    private MOTAddressListViewModel mViewModel;

    public FragmentMotAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so there is no updateRegistration call and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root LinearLayout, 1 the RecyclerView; no view is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which calls the adapter binder with a null view model if none
        // has been set yet.
        invalidateAll();
    }

    @NonNull
    public static FragmentMotAddressBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMotAddressBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_mot_address_0; a missing or different tag
        // throws.
        if (!"layout/fragment_mot_address_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentMotAddressBinding(bindingComponent, root);
    }

    @NonNull
    public static FragmentMotAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMotAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params.
        return bind(inflater.inflate(R.layout.fragment_mot_address, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMotAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMotAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMotAddressBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mot_address, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings picks up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 (viewModel) is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((MOTAddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MOTAddressListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model bit here is 0x1, not 0x2 as in the other bindings, because no
            // observable field takes the lowest bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MOTAddressListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.pelnora.mobile110.viewmodel.MOTAddressListViewModel viewModel = mViewModel;

        synchronized(this) {
            // Taken and cleared under the lock so that a setViewModel during the pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x3 covers both bits, so any pending change reruns the adapter binder; viewModel
        // may be null.
        if ((dirtyFlags & 0x3L) != 0) {

                com.pelnora.mobile110.viewmodel.ViewBindingAdapters.bindLinearAdapterFromHolder(this.mboundView1, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        // Null: every view this binding uses is found by its binding tag, not by resource id.
        sViewsWithIds = null;
    }
}
