/*
 * Binds a LicenseManagerItemViewModel's four observable fields to one list-item layout. The point
 * text goes to a DonutProgress and to mboundView2, name goes to mboundView3, selected shows or
 * hides the ImageView, and init shows or hides the RelativeLayout in slot 0. setViewModel and the
 * observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears that mask, re-reads and re-registers only the fields whose bits are set, and writes
 * only the matching views. Instances come from the static inflate overloads or from bind, which
 * checks the view's layout tag before the constructor runs.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.LicenseManagerItemViewModel;

public class ViewholderLicenseManagerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 5 is the one view collected by id; it becomes licenseManagerItemProgress, the only
        // view whose tag the constructor does not clear and one that executeBindings never writes
        // to.
        sViewsWithIds.put(R.id.license_manager_item_progress, 5);
    }
    @NonNull
    public final com.pelnora.mobile110.widget.DonutProgress donutProgress;
    @NonNull
    public final FrameLayout licenseManagerItemProgress;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @Nullable
    private LicenseManagerItemViewModel mViewModel;
    /**
     * Bits 0 to 3 mark a changed observable (selected, name, point, init), bit 4 a new viewmodel
     * and bit 5 a full invalidation, as the flag mapping at the end lists; after construction
     * every read and write of this field happens under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ViewholderLicenseManagerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of observable registration slots, matching the localFieldIds 0 to 3
        // handled in onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 4);
        // The layout's views are collected into 6 slots, indices 0 to 5, which the casts below
        // unpack.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.donutProgress = (com.pelnora.mobile110.widget.DonutProgress) bindings[1];
        this.donutProgress.setTag(null);
        this.licenseManagerItemProgress = (FrameLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first binding pass read every field, even
        // before any viewmodel is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone forces a full rebind, because each mask executeBindings tests
                // (0x31, 0x32, 0x34, 0x38) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x20 left by invalidateAll until the
            // next binding pass clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts; other ids store nothing and return false,
        // while an object of the wrong type for id 2 fails the cast with ClassCastException.
        if (2 == variableId) {
            setViewModel((LicenseManagerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LicenseManagerItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four field masks, so replacing the viewmodel, or clearing it
            // to null, makes the next pass re-read and re-register every field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public LicenseManagerItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 selected, 1 name, 2 point, 3
        // init; a true result tells the base class to schedule a rebind, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPoint((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelInit((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        // fieldId 0 is the whole-object notification an observable sends when its value is set;
        // any other id leaves the mask alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // Same rule as for selected, here marking bit 0x2 so only the name text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoint(ObservableField<String> ViewModelPoint, int fieldId) {
        // Same rule, marking bit 0x4 so the point text in both views is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInit(ObservableBoolean ViewModelInit, int fieldId) {
        // Same rule, marking bit 0x8 so only the visibility of mboundView0 is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a change reported while views are
        // being written sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPointGet = null;
        java.lang.String viewModelNameGet = null;
        int viewModelSelectedViewVISIBLEViewGONE = 0;
        boolean viewModelInitGet = false;
        int viewModelInitViewVISIBLEViewGONE = 0;
        com.pelnora.mobile110.viewmodel.LicenseManagerItemViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedGet = false;
        ObservableField<String> viewModelName = null;
        ObservableField<String> viewModelPoint = null;
        android.databinding.ObservableBoolean viewModelInit = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 combines the selected bit 0x1 with the viewmodel bit 0x10 and the
            // full-invalidation bit 0x20. For example, if only name changed, the mask is 0x2, so
            // this block and the icon update at the end are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.selected;
                }
                // Registering even when the field is null drops the listener left in slot 0 by a
                // previous viewmodel's selected field.
                updateRegistration(0, viewModelSelected);


                // A null viewmodel or field leaves selected as false, so the icon becomes GONE.
                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelSelectedGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                    // read viewModel.selected.get() ? View.VISIBLE : View.GONE
                    viewModelSelectedViewVISIBLEViewGONE = ((viewModelSelectedGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs for the name bit 0x2, a new viewmodel or a full invalidation; a null viewmodel or
        // field leaves the name value null.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(1, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        // The point string is read once here and, at the end, feeds both the donut progress and
        // mboundView2.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.point
                    viewModelPoint = viewModel.point;
                }
                updateRegistration(2, viewModelPoint);


                if (viewModelPoint != null) {
                    // read viewModel.point.get()
                    viewModelPointGet = viewModelPoint.get();
                }
        }
        // A null viewmodel or init field counts as false, so mboundView0 is set GONE.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.init
                    viewModelInit = viewModel.init;
                }
                updateRegistration(3, viewModelInit);


                if (viewModelInit != null) {
                    // read viewModel.init.get()
                    viewModelInitGet = viewModelInit.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelInitGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.init.get() ? View.VISIBLE : View.GONE
                    viewModelInitViewVISIBLEViewGONE = ((viewModelInitGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Views are written only after every value has been read, and each view only when its own
        // field's bits are set in the snapshot.
        if ((dirtyFlags & 0x34L) != 0) {

            com.pelnora.mobile110.viewmodel.ViewBindingAdapters.setProgressText(this.donutProgress, viewModelPointGet);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPointGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView0.setVisibility(viewModelInitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The ImageView is VISIBLE only while selected is true and GONE otherwise.
            this.mboundView4.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
        }
    }
    @NonNull
    public static ViewholderLicenseManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLicenseManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when asked, and returns
        // the binding created for it.
        return (ViewholderLicenseManagerItemBinding)DataBindingUtil.<ViewholderLicenseManagerItemBinding>inflate(inflater, R.layout.viewholder_license_manager_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderLicenseManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLicenseManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind means the result passes the same tag
        // check as any other view.
        return bind(inflater.inflate(R.layout.viewholder_license_manager_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewholderLicenseManagerItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLicenseManagerItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag string, including a view with no tag, throws
        // RuntimeException rather than being cast into the wrong slots.
        if (!"layout/viewholder_license_manager_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderLicenseManagerItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.point
        flag 3 (0x8L): viewModel.init
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.init.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.init.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.selected.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.selected.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
