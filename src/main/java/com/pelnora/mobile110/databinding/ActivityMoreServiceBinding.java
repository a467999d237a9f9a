/*
 * Binds the more-service layout to a MoreServiceViewModel by handing the whole view model to
 * ViewBindingAdapters.bindLinearAdapterFromHolder for the RecyclerView. No observable fields are
 * watched, so the only triggers are setViewModel, which sets bit 1, and invalidateAll, which sets
 * bit 2. Either one requests a rebind, and executeBindings takes and clears the bits under the
 * instance lock before binding. The tab layout, title bar and back button are only looked up by id
 * and exposed as fields.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.MoreServiceViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

public class ActivityMoreServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageButton btnBack;
    private long mDirtyFlags = -1;
    @Nullable
    private MoreServiceViewModel mViewModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView moreServiceRecyclerview;
    @NonNull
    public final TabLayout moreserviceTabLayout;
    @NonNull
    public final RelativeLayout titleBar;

    static {
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.moreservice_tab_layout, 4);
    }

    public ActivityMoreServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 reserves no observable-listener slots, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // Fills five slots: 0 and 1 hold the root and the RecyclerView, found through their
        // binding tags, and 2 to 4 hold the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreServiceRecyclerview = (RecyclerView) bindings[1];
        this.moreServiceRecyclerview.setTag(null);
        this.moreserviceTabLayout = (TabLayout) bindings[4];
        this.titleBar = (RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityMoreServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoreServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one with no tag, falls through to the
        // exception.
        if ("layout/activity_more_service_0".equals(view.getTag())) {
            return new ActivityMoreServiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is detached; callers that need parent layout
        // params use the overload that takes a root.
        return bind(inflater.inflate(R.layout.activity_more_service, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMoreServiceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_more_service, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags under the lock lets a setViewModel that arrives mid-bind set a
            // new bit for the following pass.
            this.mDirtyFlags = 0;
        }
        MoreServiceViewModel viewModel = this.mViewModel;
        // 3 = view model changed | invalidated
        if ((3 & dirtyFlags) != 0) {
            // Runs when either bit is set, and a null view model is passed through unchanged.
            // Later changes inside the view model do not reach this line until setViewModel or
            // invalidateAll is called again.
            ViewBindingAdapters.bindLinearAdapterFromHolder(this.moreServiceRecyclerview, viewModel);
        }
    }

    @Nullable
    public MoreServiceViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly the invalidated bit and discards any pending view-model bit; both bits
            // lead to the same single binding below.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 2 routes to setViewModel. Other ids return false, which tells the caller this
            // layout has no such variable.
            case 2:
                setViewModel((MoreServiceViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable MoreServiceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners of this binding learn that property 2, the view model, changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
