/*
 * Binds a single public TextView, tag, to a CommonTagViewModel. The text comes from the view
 * model's text field. Its selected flag chooses green text on tag_green_bg2 when selected and
 * gray6 text on tag_gray_bg when not. Calls to setViewModel or invalidateAll, and change notices
 * from the two observables, set bits in mDirtyFlags and request a rebind. executeBindings then
 * consumes the bits and updates only the affected properties.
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
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.CommonTagViewModel;

public class CommonTagBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The layout's root TextView, taken from bindings[0] and exposed so callers can reach the view
     * directly.
     */
    @NonNull
    public final TextView tag;
    // variables
    @Nullable
    private CommonTagViewModel mViewModel;

    /**
     * 0x1 marks a change in selected, 0x2 in text, 0x4 a new view model, 0x8 a full refresh. The
     * initial -1 reports pending work until the first pass.
     */
    private long mDirtyFlags = -1L;

    public CommonTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots: 0 for selected and 1 for text, filled later by updateRegistration.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tag = (TextView) bindings[0];
        // Drops the layout tag checked in bind before setRootTag stores this binding on the root.
        this.tag.setTag(null);
        setRootTag(root);
        // Guarantees one complete pass; without a view model the text is null and the gray
        // unselected look is shown.
        invalidateAll();
    }

    @NonNull
    public static CommonTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views not inflated from common_tag lack this tag and are rejected with a
        // RuntimeException rather than bound.
        if (!"layout/common_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonTagBinding(bindingComponent, view);
    }

    @NonNull
    public static CommonTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.common_tag, null, false), bindingComponent);
    }

    @NonNull
    public static CommonTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (CommonTagBinding) DataBindingUtil.inflate(inflater, R.layout.common_tag, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, which both masks in executeBindings include, so
                // text, colour and background are all recomputed.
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
        // Only variable id 2 is accepted, the id that setViewModel also passes to
        // notifyPropertyChanged; other ids return false.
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
            // Bit 0x4 makes the next pass re-read both observables from the new view model and
            // move the two observer slots to them.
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
                // The slot number tells which observable fired, and the cast depends on
                // executeBindings registering selected in slot 0 and text in slot 1.
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the binding dirty; any other id returns
        // false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<java.lang.String> ViewModelText, int fieldId) {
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
            // The flags are copied and zeroed atomically, so a notice that arrives during this
            // pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable tagViewModelSelectedTagAndroid0Drawable = null;
        com.pelnora.mobile110.viewmodel.CommonTagViewModel viewModel = mViewModel;
        int viewModelSelectedColorGreenColorGray6 = 0;
        ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedViewModelGetBoolean = false;
        java.lang.String viewModelTextAndroidDatabindingObservable = null;
        ObservableField<java.lang.String> viewModelText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Entered for bits 0x1, 0x4 or 0x8. Example: after setViewModel only, dirtyFlags is
            // 0x4, so this block and the text block below both run.
            if ((dirtyFlags & 0xdL) != 0) {
                        viewModelSelected = ((viewModel) != (null)) ? viewModel.selected : null;
                        // Re-registers slot 0 on the current selected observable, replacing any
                        // earlier one; if the view model is null the slot is left empty.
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

                        // Selected picks green text, otherwise gray6; a missing view model or
                        // field counts as unselected.
                        viewModelSelectedColorGreenColorGray6 = viewModelSelectedViewModelGetBoolean
                    ? getColorFromResource(tag, R.color.green)
                    : getColorFromResource(tag, R.color.gray6);
                        tagViewModelSelectedTagAndroid0Drawable = viewModelSelectedViewModelGetBoolean
                    ? getDrawableFromResource(tag, R.drawable.tag_green_bg2)
                    : getDrawableFromResource(tag, R.drawable.tag_gray_bg);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                        // Looks up the current text observable and registers slot 1 on it, just as
                        // slot 0 is registered on selected.
                        viewModelText = ((viewModel) != (null)) ? viewModel.text : null;
                        updateRegistration(1, viewModelText);
                if (viewModelText != null) {
                    viewModelTextAndroidDatabindingObservable = viewModelText.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs for bits 0x2, 0x4 or 0x8; null is passed on when there is no view model or text
            // field.
            TextViewBindingAdapter.setText(this.tag, viewModelTextAndroidDatabindingObservable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Colour and background share the 0xd mask, so they always change together.
            this.tag.setTextColor(viewModelSelectedColorGreenColorGray6);
            ViewBindingAdapter.setBackground(this.tag, tagViewModelSelectedTagAndroid0Drawable);
        }
    }
}
