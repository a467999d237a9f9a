/*
 * Binds the guard-time layout, with a single RelativeLayout root, to a GuardTimeViewModel that is
 * held only for getViewModel. No view content comes from it. invalidateAll sets flag 2 and
 * requests a rebind, and executeBindings just resets the flags, so the binding goes through its
 * lifecycle without changing any view.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.GuardTimeViewModel;

public class FragmentGuardTimeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root view from index 0; apart from clearing its tag it is not touched again.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private GuardTimeViewModel mViewModel;
    /**
     * -1 marks every bit pending at construction, until the constructor's invalidateAll sets the
     * value to 2.
     */
    private long mDirtyFlags = -1;

    public FragmentGuardTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots are reserved, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        this.mboundView0 = (RelativeLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No field is registered, so every notification is reported as unhandled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @NonNull
    public static FragmentGuardTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuardTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGuardTimeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_guard_time, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGuardTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuardTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_guard_time, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGuardTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuardTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A mismatch throws, and the exception message
        // includes the tag that was actually found.
        if ("layout/fragment_guard_time_0".equals(view.getTag())) {
            return new FragmentGuardTimeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Replaces the flags with 2 and requests a rebind; executeBindings later resets them to 0.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any flag bit is still set.
     */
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
     * Only variable id 2 is recognised; it is passed on to setViewModel.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 != variableId) {
            return false;
        }
        setViewModel((GuardTimeViewModel) variable);
        return true;
    }

    /**
     * Plain assignment with no flag, notification or rebind.
     */
    public void setViewModel(@Nullable GuardTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public GuardTimeViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Resets the flags under the lock, which is the entire pass, since nothing in the layout
     * depends on the view model.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
