/*
 * Binds the activity_license_manager layout to a LicenseManagerViewModel by handing the whole
 * model, not one of its fields, to ViewBindingAdapters.bindLinearAdapterFromHolder for the
 * RecyclerView. No observable is registered, so only setViewModel and invalidateAll set dirty bits
 * and lead to a rebind. Changes inside the model do not by themselves trigger a pass here. The two
 * buttons and the title bar are exposed by id and play no part in binding.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.LicenseManagerViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

public class ActivityLicenseManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 of the bindings array are the id-only views; slots 0 and 1 are the root and the
     * RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.license_manager_add, 4);
    }

    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageButton licenseManagerAdd;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidate; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    @Nullable
    private LicenseManagerViewModel mViewModel;
    @NonNull
    public final RelativeLayout titleBar;

    public ActivityLicenseManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange below has nothing to dispatch.
        super(bindingComponent, root, 0);
        // 5 sizes the bindings array for slots 0 to 4 read below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[3];
        this.licenseManagerAdd = (ImageButton) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root and the RecyclerView have their tags cleared after lookup; the views found by
        // id are left as they are.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleBar = (RelativeLayout) bindings[2];
        setRootTag(root);
        // The first pass runs before any model is set, so bindLinearAdapterFromHolder first
        // receives null.
        invalidateAll();
    }

    @NonNull
    public static ActivityLicenseManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is anything but this layout's name, null included, is rejected with a
        // RuntimeException showing that tag.
        if ("layout/activity_license_manager_0".equals(view.getTag())) {
            return new ActivityLicenseManagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityLicenseManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_license_manager, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLicenseManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLicenseManagerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_license_manager, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a setViewModel racing with this pass leaves
            // bit 1 set and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LicenseManagerViewModel viewModel = this.mViewModel;
        // 3 is 1|2, so a new view model or a full invalidate hands the whole view model, possibly
        // null, to bindLinearAdapterFromHolder.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.bindLinearAdapterFromHolder(this.mboundView1, viewModel);
        }
    }

    @Nullable
    public LicenseManagerViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while bit 1 or 2 is set, until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough because 2 alone already satisfies the mask 3 in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every callback is reported as unhandled and causes no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id also sent to notifyPropertyChanged in setViewModel; other ids return false
        // without touching the binding.
        if (2 == variableId) {
            setViewModel((LicenseManagerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LicenseManagerViewModel ViewModel) {
        // Stores the model, null included, then sets bit 1 so the next pass hands it to
        // bindLinearAdapterFromHolder, and finally notifies listeners and requests that pass.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
