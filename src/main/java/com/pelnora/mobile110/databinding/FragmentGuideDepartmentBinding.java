/*
 * Binds the guide-department RecyclerView to the adapter held in a GuideDepartmentViewModel's
 * ObservableField, and rebinds whenever that field changes. The flag bits are 1 when the observed
 * field notifies, 2 when setViewModel is called, and 4 for invalidateAll; any of them, tested with
 * mask 7, sends a pass. The pass fetches the field, re-registers it in slot 0 and hands its
 * adapter to ViewBindingAdapters.bindLinearAdapter. Observing the field rather than the view model
 * means a new adapter can be shown without replacing the view model.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.adapter.ListAdapter;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.GuideDepartmentItem;
import com.pelnora.mobile110.viewmodel.GuideDepartmentViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

public class FragmentGuideDepartmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The layout's root is this RecyclerView, mapped at index 0 and exposed publicly.
     */
    @NonNull
    public final RecyclerView guideDepartmentRecyclerView;
    @Nullable
    private GuideDepartmentViewModel mViewModel;
    /**
     * -1 marks everything pending until invalidateAll in the constructor sets the value to 4.
     */
    private long mDirtyFlags = -1;

    public FragmentGuideDepartmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to super matches the one observed slot, index 0, that holds the adapter
        // field.
        super(bindingComponent, root, 1);
        this.guideDepartmentRecyclerView = (RecyclerView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.guideDepartmentRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A fieldId of 0, meaning the field's value was replaced, sets bit 1 and returns true so that
     * a rebind follows; other ids are ignored.
     */
    private boolean onChangeViewModelAdapter(ObservableField<ListAdapter<GuideDepartmentItem>> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the adapter field registered in executeBindings; any other slot is unhandled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAdapter((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @NonNull
    public static FragmentGuideDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuideDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGuideDepartmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_guide_department, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGuideDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuideDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_guide_department, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGuideDepartmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuideDepartmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must match this layout; otherwise a RuntimeException reports the tag that
        // was found.
        if ("layout/fragment_guide_department_0".equals(view.getTag())) {
            return new FragmentGuideDepartmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Replaces all pending bits with 4, which falls within the mask 7, forcing the adapter to be
     * re-read and the registration to be renewed.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Only variable id 2 is bound, through setViewModel.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 != variableId) {
            return false;
        }
        setViewModel((GuideDepartmentViewModel) variable);
        return true;
    }

    /**
     * Assigns first and then sets bit 2, so the pass sees the new view model. It also announces
     * property id 2 and requests a rebind.
     */
    public void setViewModel(@Nullable GuideDepartmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public GuideDepartmentViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Clears the flags atomically before reading, so a notification arriving mid-pass schedules
     * another pass rather than being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ListAdapter<GuideDepartmentItem> viewModelAdapter = null;
        ObservableField<ListAdapter<GuideDepartmentItem>> viewModelAdapterObservable = null;
        GuideDepartmentViewModel viewModel = this.mViewModel;
        // For example, after setViewModel the flags are 2 and 2 & 7 = 2, so the new view model's
        // adapter field is fetched, observed in slot 0, and its current adapter read.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelAdapterObservable = viewModel.getAdapter();
            }
            // Registering in slot 0 replaces any previously observed field. A null argument, when
            // there is no view model or field, ends observation.
            updateRegistration(0, viewModelAdapterObservable);
            if (viewModelAdapterObservable != null) {
                viewModelAdapter = viewModelAdapterObservable.get();
            }
        }
        // Runs on the same mask, so bindLinearAdapter receives null when the view model, its field
        // or the field's value is null.
        if ((dirtyFlags & 7) != 0) {
            ViewBindingAdapters.bindLinearAdapter(this.guideDepartmentRecyclerView, viewModelAdapter);
        }
    }
}
