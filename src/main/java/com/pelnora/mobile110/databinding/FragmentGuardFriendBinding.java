/*
 * Binds the guard-friend layout, whose only mapped view is a RelativeLayout root, to a
 * GuardFriendViewModel that is stored and returned but never used to fill any view. Flags still go
 * through the usual cycle. The constructor invalidates and requests a rebind, and executeBindings
 * only clears the flags.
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
import com.pelnora.mobile110.viewmodel.GuardFriendViewModel;

public class FragmentGuardFriendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root view, captured at index 0; it is kept so that its tag can be cleared and is not
     * read afterwards.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private GuardFriendViewModel mViewModel;
    /**
     * Starts at -1 so the binding reports pending work until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public FragmentGuardFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no observable fields are watched, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0);
        this.mboundView0 = (RelativeLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Always returns false because no field is ever registered, so no field change can request a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @NonNull
    public static FragmentGuardFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuardFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGuardFriendBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_guard_friend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGuardFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuardFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_guard_friend, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGuardFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuardFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view makes the method throw a
        // RuntimeException.
        if ("layout/fragment_guard_friend_0".equals(view.getTag())) {
            return new FragmentGuardFriendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Sets the single flag bit, 2, and asks for a rebind; the rebind itself only resets the flags
     * to 0.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, and again after each invalidateAll.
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
     * Variable id 2 is routed to setViewModel; other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 != variableId) {
            return false;
        }
        setViewModel((GuardFriendViewModel) variable);
        return true;
    }

    /**
     * Only stores the reference: no dirty bit is set, no property change is announced and no
     * rebind is requested. getViewModel returns the stored value.
     */
    public void setViewModel(@Nullable GuardFriendViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public GuardFriendViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Clears the flags under the lock; there are no bound expressions to evaluate.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
