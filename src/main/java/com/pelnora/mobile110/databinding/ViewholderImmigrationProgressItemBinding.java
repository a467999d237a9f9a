/*
 * Binds an ImmigrationProcessItemViewModel to one row: the content text goes to
 * immigrationItemTime and the first flag sets the top margin of the view at binding index 2. Bits
 * 0x1 (first) and 0x2 (content) are raised by field listeners, 0x4 by setViewModel and 0x8 by
 * invalidateAll. executeBindings takes and clears them under the lock, re-reads only the affected
 * observables and applies the results. The icon and stub views are exposed to callers but never
 * written here.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.ImmigrationProcessItemViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

public class ViewholderImmigrationProgressItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Icon and stub are found by id and mapped to binding indices 3 and 4; they carry no data
     * expressions, so their tags are left alone and they get no dirty bits.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.immigration_item_icon, 3);
        sViewsWithIds.put(R.id.immigration_item_stub, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView immigrationItemIcon;
    @NonNull
    public final android.view.View immigrationItemStub;
    @NonNull
    public final android.widget.TextView immigrationItemTime;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    // variables
    @Nullable
    private ImmigrationProcessItemViewModel mViewModel;

    /**
     * The 2 is the count of observable slots: 0 for first and 1 for content.
     */
    public ViewholderImmigrationProgressItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Five views in all: indices 0 to 2 are found through binding tags, while 3 and 4 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.immigrationItemIcon = (android.widget.ImageView) bindings[3];
        this.immigrationItemStub = (android.view.View) bindings[4];
        this.immigrationItemTime = (android.widget.TextView) bindings[1];
        this.immigrationItemTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes both the text and the margin.
        invalidateAll();
    }

    @NonNull
    public static ViewholderImmigrationProgressItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderImmigrationProgressItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view's root tag is not the one this layout sets, naming the tag that was
        // found.
        if (!"layout/viewholder_immigration_progress_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderImmigrationProgressItemBinding(bindingComponent, view);
    }

    @NonNull
    public static ViewholderImmigrationProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderImmigrationProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the row's layout params are not resolved against a list
        // container.
        return bind(inflater.inflate(R.layout.viewholder_immigration_progress_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewholderImmigrationProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderImmigrationProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewholderImmigrationProgressItemBinding) DataBindingUtil.inflate(inflater, R.layout.viewholder_immigration_progress_item, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks (0xd and 0xe), so this bit alone re-reads everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((ImmigrationProcessItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass clears the text and applies the dp0 margin, because first
     * then reads as false.
     */
    public void setViewModel(@Nullable ImmigrationProcessItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new model re-reads both fields and moves their listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ImmigrationProcessItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is the ObservableBoolean first and 1 the
        // content field; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirst((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirst(android.databinding.ObservableBoolean ViewModelFirst, int fieldId) {
        // fieldId 0 is the whole-value change the observable reports when it is set; content
        // follows the same rule with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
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
        // Taking and clearing the flags in one locked step means a change during the view writes
        // raises a new bit and earns another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelFirstTopMargin = 0.0f;
        ObservableBoolean viewModelFirst = null;
        com.pelnora.mobile110.viewmodel.ImmigrationProcessItemViewModel viewModel = mViewModel;
        java.lang.String viewModelContentGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is first (0x1), model (0x4) and full refresh (0x8). Example: toggling first
            // gives dirtyFlags 0x1, so 0x1 & 0xd runs this block while 0x1 & 0xe is 0, leaving the
            // text untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.first
                    viewModelFirst = viewModel.first;
                }
                // Moves slot 0's listener to the current first observable, or to null when there
                // is no model; a missing observable reads as false.
                updateRegistration(0, viewModelFirst);
                boolean viewModelFirstGet = false;
                if (viewModelFirst != null) {
                    viewModelFirstGet = viewModelFirst.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelFirstGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // only the first item gets a top margin
                viewModelFirstTopMargin = viewModelFirstGet ? mboundView2.getResources().getDimension(R.dimen.dp22)
                        : mboundView2.getResources().getDimension(R.dimen.dp0);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> viewModelContent = null;
                if (viewModel != null) {
                    // read ViewModel.content
                    viewModelContent = viewModel.content;
                }
                // Slot 1 is re-registered the same way for content; a missing model or field
                // leaves the text null.
                updateRegistration(1, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
            }
        }
        // Views are written only after both reads, each under its read's mask, so an unchanged
        // source leaves its view alone.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.immigrationItemTime, viewModelContentGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // getDimension returns the margin in pixels, and ViewBindingAdapters.setTopMargin
            // applies it.
            ViewBindingAdapters.setTopMargin(this.mboundView2, viewModelFirstTopMargin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.first
        flag 1 (0x2L): ViewModel.content
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewModel.first.get() is false
        flag 5 (0x20L): ViewModel.first.get() is true
    flag mapping end*/
}
