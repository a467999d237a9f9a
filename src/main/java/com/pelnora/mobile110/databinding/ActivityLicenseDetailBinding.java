/*
 * Binds the activity_license_detail layout to a LicensePointDetailViewModel. The
 * IndeterminateLoadingView is shown or removed according to the model's loading flag, and the
 * single RecyclerView gets the model's adapter through ViewBindingAdapters.bindLinearAdapter.
 * setViewModel, invalidateAll and field callbacks from the two observed observables each set bits
 * in mDirtyFlags under a lock and request a rebind. executeBindings then clears the bits and
 * refreshes only the affected views, re-registering listeners on whichever model is current.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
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
import com.pelnora.mobile110.viewmodel.LicensePointDetailViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;

public class ActivityLicenseDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three views reached by id occupy slots 3 to 5 of the bindings array, after the three
     * views that carry bindings in slots 0 to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.license_detail_person, 5);
    }

    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageButton licenseDetailPerson;
    @NonNull
    public final IndeterminateLoadingView loading;
    /**
     * Bit 1 means loading changed, 2 the adapter field changed, 4 a new model and 8 a full
     * invalidate. The initial -1 sets every bit until invalidateAll in the constructor overwrites
     * it with 8.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    @Nullable
    private LicensePointDetailViewModel mViewModel;
    @NonNull
    public final RelativeLayout titleBar;

    public ActivityLicenseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots, matching updateRegistration 0 for loading and 1 for the adapter.
        super(bindingComponent, root, 2);
        // 6 sizes the bindings array for slots 0 to 5; a view of an unexpected type in any slot
        // fails at its cast.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[4];
        this.licenseDetailPerson = (ImageButton) bindings[5];
        this.loading = (IndeterminateLoadingView) bindings[2];
        // Views carrying bindings have their tags cleared after lookup, while the id-only buttons
        // and title bar keep theirs.
        this.loading.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleBar = (RelativeLayout) bindings[3];
        setRootTag(root);
        // The first pass runs with no model, so the spinner starts GONE and the list starts with a
        // null adapter.
        invalidateAll();
    }

    @NonNull
    public static ActivityLicenseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's, null included, ends in a RuntimeException naming
        // the tag found.
        if ("layout/activity_license_detail_0".equals(view.getTag())) {
            return new ActivityLicenseDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent before the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_license_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLicenseDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_license_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Slot 1 callback: fieldId 0 sets bit 2 and returns true; any other id is ignored and reported
     * as unhandled.
     */
    private boolean onChangeViewModelAdapter(ObservableField<RecyclerView.Adapter> adapter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 0 callback for the loading flag, setting bit 1 on fieldId 0.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        RecyclerView.Adapter viewModelAdapter = null;
        // Bits are taken and zeroed in one synchronized step, so changes that arrive during this
        // pass set fresh bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LicensePointDetailViewModel viewModel = this.mViewModel;
        boolean viewModelLoading = false;
        if ((dirtyFlags & 15) != 0) {
            ObservableField adapter;
            boolean z;
            // 13 is 1|4|8. For example, a loading toggle gives flags of 1, and 1 & 13 is nonzero,
            // so the spinner visibility is recomputed while the adapter block (mask 14) is
            // skipped.
            if ((dirtyFlags & 13) != 0) {
                ObservableBoolean loading;
                if (viewModel != null) {
                    loading = viewModel.loading;
                } else {
                    loading = null;
                }
                // Points slot 0's listener at the current model's loading field, dropping any
                // listener on an earlier model's field; null only empties the slot.
                updateRegistration(0, loading);
                if (loading != null) {
                    viewModelLoading = loading.get();
                }
                if ((dirtyFlags & 13) != 0) {
                    if (viewModelLoading) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if (viewModelLoading) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    viewModelLoadingViewVISIBLEViewGONE = 0;
                } else {
                    // 8 is View.GONE, so when loading is false or absent the spinner takes no
                    // space; 0 (View.VISIBLE) shows it.
                    viewModelLoadingViewVISIBLEViewGONE = 8;
                }
            }
            // 14 is 2|4|8, so flags of 2 (the adapter was replaced inside the same model) reread
            // only the adapter.
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    adapter = viewModel.adapter;
                } else {
                    adapter = null;
                }
                updateRegistration(1, adapter);
                if (adapter != null) {
                    viewModelAdapter = (RecyclerView.Adapter) adapter.get();
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // The view write is guarded by the same mask as the value it uses, so an adapter-only
            // change leaves the spinner untouched.
            this.loading.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 14) != 0) {
            // A null adapter reaches bindLinearAdapter whenever the model or its adapter field is
            // null.
            ViewBindingAdapters.bindLinearAdapter(this.mboundView1, viewModelAdapter);
        }
    }

    @Nullable
    public LicensePointDetailViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 8, which both masks 13 and 14 include, so every
            // view refreshes on the next pass.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot; a true result marks the change as needing a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelAdapter((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled; other ids return false, and a value of another type fails at the
        // cast.
        if (2 == variableId) {
            setViewModel((LicensePointDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LicensePointDetailViewModel ViewModel) {
        // The model is assigned before bit 4 so the next pass reads it; null is allowed and
        // results in a GONE spinner and a null adapter.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
