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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.GuardAddrViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

/**
 * Binds the activity_guard_addr layout to a GuardAddrViewModel: its adapter (header and
 * addresses) on the list. No observable fields are watched. Dirty bits: 1 is the view model, 2 is
 * a full invalidation.
 */
public class ActivityGuardAddrBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final RecyclerView guardAddrRecyclerView;
    @NonNull
    public final EditText guardAddrSearch;
    private long mDirtyFlags = -1;
    @Nullable
    private GuardAddrViewModel mViewModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout titleBar;

    static {
        // The root takes slot 0 and the bound list slot 1; id-only views take slots 2 to 4.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.guard_addr_search, 4);
    }

    public ActivityGuardAddrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[3];
        this.guardAddrRecyclerView = (RecyclerView) bindings[1];
        this.guardAddrRecyclerView.setTag(null);
        this.guardAddrSearch = (EditText) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityGuardAddrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuardAddrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_guard_addr_0".equals(view.getTag())) {
            return new ActivityGuardAddrBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityGuardAddrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuardAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_guard_addr, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGuardAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuardAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGuardAddrBinding) DataBindingUtil.inflate(inflater, R.layout.activity_guard_addr, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GuardAddrViewModel viewModel = this.mViewModel;
        // 3 = view model changed | invalidated
        if ((3 & dirtyFlags) != 0 && viewModel != null) {
            ViewBindingAdapters.bindLinearAdapterFromHolder(this.guardAddrRecyclerView, viewModel);
        }
    }

    @Nullable
    public GuardAddrViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 2:
                // Variable id 2 is the view model. Other ids return false.
                setViewModel((GuardAddrViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable GuardAddrViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
