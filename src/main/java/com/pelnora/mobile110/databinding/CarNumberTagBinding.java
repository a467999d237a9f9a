/*
 * Binds a layout made of one TextView to a CommonTagViewModel. The view model's text field sets
 * the label, and its selected flag picks the look: white text on tag_green_bg2 when selected,
 * green text on tag_green_bg when not. Setting the view model, calling invalidateAll, or a change
 * in either observable ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the view properties they touch.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.CommonTagViewModel;

public class CarNumberTagBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The layout's root view, also bindings[0]; every computed value is written to it.
     */
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private CommonTagViewModel mViewModel;

    /**
     * Bits: 0x1 selected changed, 0x2 text changed, 0x4 view model replaced, 0x8 full refresh.
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public CarNumberTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves the observer slots that executeBindings fills through
        // updateRegistration(0, ...) and updateRegistration(1, ...).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the layout tag that bind checked, so that setRootTag can then attach this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass even before a view model is set; with no view model the text is null
        // and the unselected green look is applied.
        invalidateAll();
    }

    @NonNull
    public static CarNumberTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarNumberTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from car_number_tag carries this tag; any other view, including one
        // with a null tag, fails here before the constructor casts it.
        if (!"layout/car_number_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarNumberTagBinding(bindingComponent, view);
    }

    @NonNull
    public static CarNumberTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarNumberTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.car_number_tag, null, false), bindingComponent);
    }

    @NonNull
    public static CarNumberTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarNumberTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (CarNumberTagBinding) DataBindingUtil.inflate(inflater, R.layout.car_number_tag, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already falls inside both the 0xd and
                // 0xe masks in executeBindings, so every property is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id that setViewModel reports through notifyPropertyChanged; for any other
        // id the caller gets false and nothing changes.
        if (2 == variableId) {
            setViewModel((CommonTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommonTagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model, or null, refreshes text and selection and
            // re-points both observer slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public CommonTagViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the selected ObservableBoolean and slot 1 the text field, as
                // registered in executeBindings; these casts rely on that pairing.
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports when it is set; returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable mboundView0ViewModelSelectedMboundView0android0Drawable = null;
        com.pelnora.mobile110.viewmodel.CommonTagViewModel viewModel = mViewModel;
        int viewModelSelectedColorWhiteColorGreen = 0;
        ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedViewModelGetBoolean = false;
        java.lang.String viewModelTextAndroidDatabindingObservable = null;
        ObservableField<java.lang.String> viewModelText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers selected changed, new view model and full refresh. Example: a text-only
            // change leaves dirtyFlags at 0x2, so this block is skipped and only setText below
            // runs.
            if ((dirtyFlags & 0xdL) != 0) {
                        viewModelSelected = ((viewModel) != (null)) ? viewModel.selected : null;
                        // Moves slot 0 to the current selected observable in place of any earlier
                        // one; with no view model the slot watches nothing and selected reads as
                        // false.
                        updateRegistration(0, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelectedViewModelGetBoolean = viewModelSelected.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectedViewModelGetBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                        viewModelSelectedColorWhiteColorGreen = viewModelSelectedViewModelGetBoolean
                    ? getColorFromResource(mboundView0, R.color.white)
                    : getColorFromResource(mboundView0, R.color.green);
                        mboundView0ViewModelSelectedMboundView0android0Drawable = viewModelSelectedViewModelGetBoolean
                    ? getDrawableFromResource(mboundView0, R.drawable.tag_green_bg2)
                    : getDrawableFromResource(mboundView0, R.drawable.tag_green_bg);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                        viewModelText = ((viewModel) != (null)) ? viewModel.text : null;
                        // Slot 1 follows the text observable in the same way that slot 0 follows
                        // selected.
                        updateRegistration(1, viewModelText);
                if (viewModelText != null) {
                    viewModelTextAndroidDatabindingObservable = viewModelText.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(mboundView0, viewModelTextAndroidDatabindingObservable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Colour and background are applied under the same mask, so both always show the same
            // selection state.
            this.mboundView0.setTextColor(viewModelSelectedColorWhiteColorGreen);
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0ViewModelSelectedMboundView0android0Drawable);
        }
    }
}
