/*
 * Binds the guide-business layout, whose root is a RecyclerView, to a GuideBusinessViewModel. The
 * whole view model is passed to ViewBindingAdapters.bindLinearAdapterFromHolder. Two flag bits
 * drive the pass: 1 from setViewModel and 2 from invalidateAll, tested with the mask 3. No
 * observable field is registered, so changes inside the view model do not trigger a new pass; only
 * setting a view model or invalidating does.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.GuideBusinessViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

public class FragmentGuideBusinessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The RecyclerView is the layout root itself, mapped at index 0, and is public so callers can
     * configure it directly.
     */
    @NonNull
    public final RecyclerView guideBusinessRecyclerview;
    @Nullable
    private GuideBusinessViewModel mViewModel;
    /**
     * -1 leaves every bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;

    public FragmentGuideBusinessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 to super reserves no observable slots, which matches the empty onFieldChange.
        super(bindingComponent, root, 0);
        this.guideBusinessRecyclerview = (RecyclerView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.guideBusinessRecyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No field is ever registered, so no change is handled here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @NonNull
    public static FragmentGuideBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuideBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGuideBusinessBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_guide_business, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGuideBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuideBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_guide_business, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGuideBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuideBusinessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is bound; any other view throws.
        if ("layout/fragment_guide_business_0".equals(view.getTag())) {
            return new FragmentGuideBusinessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Sets bit 2, which is inside the mask 3, so the next pass runs the adapter binding again.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
     * Variable id 2 goes to setViewModel; all other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 != variableId) {
            return false;
        }
        setViewModel((GuideBusinessViewModel) variable);
        return true;
    }

    /**
     * Stores the view model, then sets bit 1, notifies property id 2 and requests a rebind, so the
     * adapter binding runs with the new value. null is accepted and is passed through as it is.
     */
    public void setViewModel(@Nullable GuideBusinessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public GuideBusinessViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The flags are copied and zeroed under the lock before the view model is read, so bits set
     * during the pass wait for the next one.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GuideBusinessViewModel viewModel = this.mViewModel;
        // Either bit triggers the call. For example, right after construction the flags are 2 and
        // 2 & 3 = 2, so the adapter binding runs even if no view model has been set yet, receiving
        // null.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.bindLinearAdapterFromHolder(this.guideBusinessRecyclerview, viewModel);
        }
    }
}
