/*
 * Binds the license detail header layout to a LicenseDetailHeaderViewModel and keeps the name,
 * tip, update time, score and visibility of its views in step with six observables on that model.
 * Setting a view model through setViewModel or setVariable, or a change reported by one of its
 * observables through onFieldChange, only sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, reads the observables
 * the bits select, re-registers their listeners and writes the results to the views. The static
 * inflate and bind methods all end in the constructor, which maps the views once and marks a full
 * rebind so the first pass fills every bound view.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.LicenseDetailHeaderViewModel;
import com.pelnora.mobile110.widget.DonutProgress;

public class ViewholderLicenseDetailHeaderBinding extends ViewDataBinding {
    /**
     * No other layouts are included in this one, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_left has an id but no binding expression, so it is found by id and put in slot 7 of
        // the bindings array, past the tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.tv_left, 7);
    }

    @NonNull
    public final DonutProgress donutProgress;
    @NonNull
    public final TextView leftScore;
    @NonNull
    public final TextView licenseName;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView updateTime;
    /**
     * Read only by executeBindings; null is allowed and makes every view fall back to its default
     * value.
     */
    @Nullable
    private LicenseDetailHeaderViewModel mViewModel;
    // Bits 0x1..0x20 mark the view model's observables, 0x40 the view model itself, 0x80 a full rebind
    private long mDirtyFlags = -1L;

    public ViewholderLicenseDetailHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of observable slots this binding can listen on, matching the local
        // field ids 0 to 5 used by updateRegistration and onFieldChange; mapBindings returns the
        // root and its seven descendants in an array of eight.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.donutProgress = (DonutProgress) bindings[3];
        // Each view mapped from slots 0 to 6 has its tag cleared once mapping is done; tvLeft,
        // found by id, is not touched.
        this.donutProgress.setTag(null);
        this.leftScore = (TextView) bindings[2];
        this.leftScore.setTag(null);
        this.licenseName = (TextView) bindings[1];
        this.licenseName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvLeft = (TextView) bindings[7];
        this.updateTime = (TextView) bindings[4];
        this.updateTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit, so the first executeBindings
        // pass fills every bound view even before a view model is set.
        invalidateAll();
    }

    @NonNull
    public static ViewholderLicenseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderLicenseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so the cast holds for this
        // layout.
        return (ViewholderLicenseDetailHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.viewholder_license_detail_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewholderLicenseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderLicenseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then checks
        // and binds it through bind.
        return bind(inflater.inflate(R.layout.viewholder_license_detail_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewholderLicenseDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderLicenseDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view inflated from any other layout fails here
        // with a RuntimeException that shows the tag it found.
        if (!"layout/viewholder_license_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderLicenseDetailHeaderBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 error, 1
        // name, 2 tip, 3 time, 4 point, 5 init. An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelError((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelTip((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelTime((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelPoint((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelInit((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for a change of the whole observable
    private boolean onChangeViewModelError(ObservableBoolean ViewModelError, int fieldId) {
        // Returning true tells the base class the change needs a rebind; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // The same lock guards executeBindings, which reads and clears the flags in one
                // step, so a change that arrives during a pass is kept for the next pass.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTip(ObservableField<String> ViewModelTip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPoint(ObservableInt ViewModelPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInit(ObservableBoolean ViewModelInit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags to zero under the lock; the rest of the pass uses
        // only the snapshot.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when their section does not run; every write below is
        // guarded by the same mask as the section that computed its value, so a default is never
        // written to a view.
        int viewModelErrorViewVISIBLEViewVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelError = null;
        java.lang.String viewModelNameLicenseName = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelTipToString = null;
        int androidEmptyViewModelTipViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTip = null;
        com.pelnora.mobile110.viewmodel.LicenseDetailHeaderViewModel viewModel = mViewModel;
        java.lang.String stringLicenseDetailHeaderTime = null;
        int viewModelInitViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTime = null;
        int viewModelPointIntValueOf0 = 0;
        java.lang.String stringVINTGetViewModelPoint = null;
        android.databinding.ObservableInt viewModelPoint = null;
        android.databinding.ObservableBoolean viewModelInit = null;
        boolean androidEmptyViewModelTip = false;
        boolean viewModelInitGet = false;
        boolean viewModelErrorGet = false;
        java.lang.String viewModelTipGet = null;
        java.lang.String stringLicenseDetailHeaderTimeViewModelTimeGet = null;
        java.lang.String viewModelNameGet = null;

        // 0xff covers the six observable bits plus the view model bit 0x40 and the full-rebind bit
        // 0x80. Each inner mask is one observable bit ORed with 0xc0, so a new view model or
        // invalidateAll re-reads everything. Example: only the name changes, the flags are 0x2,
        // only the 0xc2 section runs and only licenseName is rewritten.
        if ((dirtyFlags & 0xff) != 0) {
            if ((dirtyFlags & 0xc1) != 0) {
                viewModelError = viewModel != null ? viewModel.error : null;
                // Points slot 0's listener at the current error observable, or drops it when the
                // view model is null; this keeps onFieldChange tied to the right objects after the
                // view model is swapped.
                updateRegistration(0, viewModelError);
                viewModelErrorGet = viewModelError != null ? viewModelError.get() : false;
                if ((dirtyFlags & 0xc1) != 0) {
                    dirtyFlags |= viewModelErrorGet ? 0x200L : 0x100L;
                }
                // A null view model or observable reads as false, which sets mboundView6 to GONE.
                viewModelErrorViewVISIBLEViewVISIBLE = viewModelErrorGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc2) != 0) {
                viewModelName = viewModel != null ? viewModel.name : null;
                updateRegistration(1, viewModelName);
                viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
                // The name, which may be null, is passed as the argument of the
                // license_list_item_name format string taken from licenseName's resources.
                viewModelNameLicenseName = licenseName.getResources().getString(R.string.license_list_item_name, viewModelNameGet);
            }
            if ((dirtyFlags & 0xc4) != 0) {
                viewModelTip = viewModel != null ? viewModel.tip : null;
                updateRegistration(2, viewModelTip);
                viewModelTipGet = viewModelTip != null ? viewModelTip.get() : null;
                // isEmpty treats null and "" alike, so a missing tip sets mboundView5 to GONE
                // instead of showing an empty line.
                androidEmptyViewModelTip = android.text.TextUtils.isEmpty(viewModelTipGet);
                if ((dirtyFlags & 0xc4) != 0) {
                    dirtyFlags |= androidEmptyViewModelTip ? 0x800L : 0x400L;
                }
                viewModelTipToString = viewModelTipGet;
                androidEmptyViewModelTipViewGONEViewVISIBLE = androidEmptyViewModelTip ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xc8) != 0) {
                viewModelTime = viewModel != null ? viewModel.time : null;
                updateRegistration(3, viewModelTime);
                stringLicenseDetailHeaderTimeViewModelTimeGet = viewModelTime != null ? viewModelTime.get() : null;
                // The time string, which may be null, is passed as the argument of the
                // license_detail_header_time format string.
                stringLicenseDetailHeaderTime = updateTime.getResources().getString(R.string.license_detail_header_time, stringLicenseDetailHeaderTimeViewModelTimeGet);
            }
            if ((dirtyFlags & 0xd0) != 0) {
                viewModelPoint = viewModel != null ? viewModel.point : null;
                updateRegistration(4, viewModelPoint);
                // A missing point reads as 0, so both score views then show "0".
                viewModelPointIntValueOf0 = viewModelPoint != null ? viewModelPoint.get() : 0;
                stringVINTGetViewModelPoint = java.lang.String.valueOf(viewModelPointIntValueOf0);
            }
            if ((dirtyFlags & 0xe0) != 0) {
                viewModelInit = viewModel != null ? viewModel.init : null;
                updateRegistration(5, viewModelInit);
                viewModelInitGet = viewModelInit != null ? viewModelInit.get() : false;
                if ((dirtyFlags & 0xe0) != 0) {
                    dirtyFlags |= viewModelInitGet ? 0x2000L : 0x1000L;
                }
                // init controls the visibility of the root layout, so the whole header is GONE
                // until init is true, including while no view model is set.
                viewModelInitViewVISIBLEViewGONE = viewModelInitGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The same point text goes to the donut's progress text through the app's setProgressText
        // adapter and to the leftScore label.
        if ((dirtyFlags & 0xd0) != 0) {
            com.pelnora.mobile110.viewmodel.ViewBindingAdapters.setProgressText(this.donutProgress, stringVINTGetViewModelPoint);
            TextViewBindingAdapter.setText(this.leftScore, stringVINTGetViewModelPoint);
        }
        if ((dirtyFlags & 0xc2) != 0) {
            TextViewBindingAdapter.setText(this.licenseName, viewModelNameLicenseName);
        }
        if ((dirtyFlags & 0xe0) != 0) {
            this.mboundView0.setVisibility(viewModelInitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelTipToString);
            this.mboundView5.setVisibility(androidEmptyViewModelTipViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc1) != 0) {
            this.mboundView6.setVisibility(viewModelErrorViewVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8) != 0) {
            TextViewBindingAdapter.setText(this.updateTime, stringLicenseDetailHeaderTime);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x80 alone already matches the 0xc0 part of every
            // section mask.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable id 2 is the layout's view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted; any other id returns false. A value of the wrong type
        // for id 2 fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((LicenseDetailHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    public LicenseDetailHeaderViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable LicenseDetailHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The 0x40 bit makes the next pass re-read all six observables from the new model and
            // move every listener to it.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of property 2, then schedules executeBindings instead of running it
        // now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
