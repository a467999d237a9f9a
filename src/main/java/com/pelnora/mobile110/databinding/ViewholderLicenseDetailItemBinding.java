/*
 * Binds the license detail list item layout to a LicenseDetailItemViewModel. It shows the model's
 * time, number, point and reason and sets the top margin of mboundView6, using five observables on
 * that model. Setting a view model, or a change in one of its observables, only ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock,
 * re-registers listeners for the sections it runs and writes the new values. The inflate and bind
 * helpers all reach the constructor, which maps nine views and marks a full rebind so the first
 * pass fills every bound view.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.LicenseDetailItemViewModel;

public class ViewholderLicenseDetailItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The icon and the stub have ids but no binding expressions, so they are found by id and
        // placed in slots 7 and 8, past the tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.license_detail_item_icon, 7);
        sViewsWithIds.put(R.id.license_detail_item_stub, 8);
    }

    @NonNull
    public final FrameLayout licenseDetailItemDivider;
    @NonNull
    public final ImageView licenseDetailItemIcon;
    @NonNull
    public final TextView licenseDetailItemNumber;
    @NonNull
    public final TextView licenseDetailItemPoint;
    @NonNull
    public final TextView licenseDetailItemReason;
    @NonNull
    public final View licenseDetailItemStub;
    @NonNull
    public final TextView licenseDetailItemTime;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView6;
    /**
     * Read only by executeBindings; null makes each bound view fall back to its default value.
     */
    @Nullable
    private LicenseDetailItemViewModel mViewModel;
    // Bits 0x1..0x10 mark the view model's observables, 0x20 the view model itself, 0x40 a full rebind
    private long mDirtyFlags = -1L;

    public ViewholderLicenseDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, ids 0 to 4, match the cases in onFieldChange; mapBindings fills
        // an array of nine views.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.licenseDetailItemDivider = (FrameLayout) bindings[5];
        // Tags on the views from slots 0 to 6 are cleared after mapping; the icon and stub, found
        // by id, are left as they are.
        this.licenseDetailItemDivider.setTag(null);
        this.licenseDetailItemIcon = (ImageView) bindings[7];
        this.licenseDetailItemNumber = (TextView) bindings[2];
        this.licenseDetailItemNumber.setTag(null);
        this.licenseDetailItemPoint = (TextView) bindings[3];
        this.licenseDetailItemPoint.setTag(null);
        this.licenseDetailItemReason = (TextView) bindings[4];
        this.licenseDetailItemReason.setTag(null);
        this.licenseDetailItemStub = (View) bindings[8];
        this.licenseDetailItemTime = (TextView) bindings[1];
        this.licenseDetailItemTime.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes every bound view even with no view
        // model.
        invalidateAll();
    }

    @NonNull
    public static ViewholderLicenseDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderLicenseDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewholderLicenseDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.viewholder_license_detail_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewholderLicenseDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderLicenseDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.viewholder_license_detail_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewholderLicenseDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderLicenseDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag doesn't name this layout is rejected with a RuntimeException that shows
        // the tag found.
        if (!"layout/viewholder_license_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderLicenseDetailItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings: 0 first, 1 reason, 2
        // number, 3 time, 4 point. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirst((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelReason((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelNumber((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelTime((ObservableLong) object, fieldId);
            case 4:
                return onChangeViewModelPoint((ObservableInt) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for a change of the whole observable
    private boolean onChangeViewModelFirst(ObservableBoolean ViewModelFirst, int fieldId) {
        // Returning true makes the base class request a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // Shares the lock with executeBindings, so a bit set during a pass survives into
                // the next pass.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReason(ObservableField<String> ViewModelReason, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNumber(ObservableField<String> ViewModelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTime(ObservableLong ViewModelTime, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and clears them in one locked step; the rest of the pass reads only
            // this snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelFirst = null;
        boolean viewModelFirstGet = false;
        float viewModelFirstViewDimenDp22ViewDimenDp0 = 0;
        android.databinding.ObservableField<java.lang.String> viewModelReason = null;
        java.lang.String viewModelReasonGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNumber = null;
        java.lang.String viewModelNumberGet = null;
        android.databinding.ObservableLong viewModelTime = null;
        com.pelnora.mobile110.viewmodel.LicenseDetailItemViewModel viewModel = mViewModel;
        long viewModelTimeAppUtilsFormatDateViewModelTimeGet = 0;
        java.lang.String viewModelTimeAppUtilsFormatDate = null;
        int viewModelPointIntValueOf0 = 0;
        java.lang.String stringLicenseDetailItemPointViewModelPoint = null;
        android.databinding.ObservableInt viewModelPoint = null;

        // 0x7f covers the five observable bits, the view model bit 0x20 and the full-rebind bit
        // 0x40. Each section mask is its own bit ORed with 0x60. Example: setViewModel leaves
        // 0x20, which matches every mask, so all five sections run. A change to reason alone
        // leaves 0x2 and runs only the 0x62 section.
        if ((dirtyFlags & 0x7f) != 0) {
            if ((dirtyFlags & 0x61) != 0) {
                viewModelFirst = viewModel != null ? viewModel.first : null;
                // Moves slot 0's listener to the current model's first observable, or drops it
                // when the model is null, so later changes still reach onFieldChange.
                updateRegistration(0, viewModelFirst);
                viewModelFirstGet = viewModelFirst != null ? viewModelFirst.get() : false;
                if ((dirtyFlags & 0x61) != 0) {
                    dirtyFlags |= viewModelFirstGet ? 0x100L : 0x80L;
                }
                // getDimension returns pixels as a float. When first is true the margin is the
                // dp22 dimension, otherwise dp0, and a null model counts as not first.
                viewModelFirstViewDimenDp22ViewDimenDp0 = viewModelFirstGet ? mboundView6.getResources().getDimension(R.dimen.dp22) : mboundView6.getResources().getDimension(R.dimen.dp0);
            }
            if ((dirtyFlags & 0x62) != 0) {
                viewModelReason = viewModel != null ? viewModel.reason : null;
                updateRegistration(1, viewModelReason);
                // The reason may be null and is written to its TextView as it is.
                viewModelReasonGet = viewModelReason != null ? viewModelReason.get() : null;
            }
            if ((dirtyFlags & 0x64) != 0) {
                viewModelNumber = viewModel != null ? viewModel.number : null;
                updateRegistration(2, viewModelNumber);
                viewModelNumberGet = viewModelNumber != null ? viewModelNumber.get() : null;
            }
            if ((dirtyFlags & 0x68) != 0) {
                viewModelTime = viewModel != null ? viewModel.time : null;
                updateRegistration(3, viewModelTime);
                // A missing time reads as 0 and is still passed to AppUtils.formatDate, so the
                // time label shows whatever that method returns for 0.
                viewModelTimeAppUtilsFormatDateViewModelTimeGet = viewModelTime != null ? viewModelTime.get() : 0;
                viewModelTimeAppUtilsFormatDate = com.pelnora.util.AppUtils.formatDate(viewModelTimeAppUtilsFormatDateViewModelTimeGet);
            }
            if ((dirtyFlags & 0x70) != 0) {
                viewModelPoint = viewModel != null ? viewModel.point : null;
                updateRegistration(4, viewModelPoint);
                viewModelPointIntValueOf0 = viewModelPoint != null ? viewModelPoint.get() : 0;
                // The point is boxed and passed to the license_detail_item_point format string. A
                // missing point formats as 0.
                stringLicenseDetailItemPointViewModelPoint = licenseDetailItemPoint.getResources().getString(R.string.license_detail_item_point, Integer.valueOf(viewModelPointIntValueOf0));
            }
        }
        // Each view write uses the same mask as the section that computed its value, so a view
        // whose section did not run keeps its current content.
        if ((dirtyFlags & 0x64) != 0) {
            TextViewBindingAdapter.setText(this.licenseDetailItemNumber, viewModelNumberGet);
        }
        if ((dirtyFlags & 0x70) != 0) {
            TextViewBindingAdapter.setText(this.licenseDetailItemPoint, stringLicenseDetailItemPointViewModelPoint);
        }
        if ((dirtyFlags & 0x62) != 0) {
            TextViewBindingAdapter.setText(this.licenseDetailItemReason, viewModelReasonGet);
        }
        if ((dirtyFlags & 0x68) != 0) {
            TextViewBindingAdapter.setText(this.licenseDetailItemTime, viewModelTimeAppUtilsFormatDate);
        }
        if ((dirtyFlags & 0x61) != 0) {
            // The pixel margin from above goes through the app's setTopMargin adapter.
            com.pelnora.mobile110.viewmodel.ViewBindingAdapters.setTopMargin(this.mboundView6, viewModelFirstViewDimenDp22ViewDimenDp0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since 0x40 alone already matches the 0x60 part of every
            // section mask.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable id 2 is the layout's view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted and any other id returns false. A value of the wrong type
        // for id 2 fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((LicenseDetailItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    public LicenseDetailItemViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable LicenseDetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The 0x20 bit makes the next pass re-read all five observables from the new model and
            // move every listener to it.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of property 2, then schedules executeBindings instead of running it
        // now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
