/*
 * Binds an immigration list item to an ImmigrationItemViewModel by copying four
 * ObservableField<String> values into four text views. Name goes to immItemName, time to
 * mboundView2, content to mboundView3 and status to mboundView4. Each field is registered as an
 * observable slot: 0 status, 1 name, 2 time, 3 content. Changes set bits in mDirtyFlags: 1, 2, 4
 * and 8 for those fields, 16 for a new model and 32 for a full refresh. executeBindings then
 * rewrites only the texts whose bits are set.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.ImmigrationItemViewModel;

public class ViewholderImmigrationItem2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every one of the five views is found by its binding tag, immItemName included.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView immItemName;
    /**
     * Pending-change mask, always accessed under the lock on this; any non-zero value means a
     * rebind is pending.
     */
    private long mDirtyFlags;
    @Nullable
    private ImmigrationItemViewModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewholderImmigrationItem2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots, one per string field of the view model.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        // Five slots; immItemName sits at index 1 between the root (0) and the other three texts
        // (2 to 4).
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.immItemName = (TextView) bindings[1];
        this.immItemName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Mask 32 makes the first bind read and set all four texts.
        invalidateAll();
    }

    @NonNull
    public static ViewholderImmigrationItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderImmigrationItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewholderImmigrationItem2Binding) DataBindingUtil.inflate(inflater, R.layout.viewholder_immigration_item2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewholderImmigrationItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderImmigrationItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewholder_immigration_item2, null, false), bindingComponent);
    }

    @NonNull
    public static ViewholderImmigrationItem2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderImmigrationItem2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws.
        if ("layout/viewholder_immigration_item2_0".equals(view.getTag())) {
            return new ViewholderImmigrationItem2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock, so a change arriving mid-bind sets new bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelStatusValue = null;
        String viewModelNameValue = null;
        String viewModelTimeValue = null;
        String viewModelContentValue = null;
        ImmigrationItemViewModel viewModel = this.mViewModel;
        // Each inner mask is one field bit plus 16 and 32. Example: only content changes, so the
        // mask is 8. Only 56 & 8 is non-zero, so only mboundView3 gets new text.
        if ((63 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                // The public field is read directly; with no view model the slot is cleared and
                // the text stays null.
                ObservableField<String> viewModelStatus = viewModel != null ? viewModel.status : null;
                // Slot 0 follows status, so its changes set bit 1 through onChangeViewModelStatus.
                updateRegistration(0, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusValue = viewModelStatus.get();
                }
            }
            if ((50 & dirtyFlags) != 0) {
                ObservableField<String> viewModelName = viewModel != null ? viewModel.name : null;
                // Slot 1 follows name; later changes set bit 2.
                updateRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = viewModelName.get();
                }
            }
            if ((52 & dirtyFlags) != 0) {
                ObservableField<String> viewModelTime = viewModel != null ? viewModel.time : null;
                // Slot 2 follows time; later changes set bit 4.
                updateRegistration(2, viewModelTime);
                if (viewModelTime != null) {
                    viewModelTimeValue = viewModelTime.get();
                }
            }
            if ((56 & dirtyFlags) != 0) {
                ObservableField<String> viewModelContent = viewModel != null ? viewModel.content : null;
                // Slot 3 follows content; later changes set bit 8.
                updateRegistration(3, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentValue = viewModelContent.get();
                }
            }
        }
        // Each text depends on one field only. A missing model or field passes null as the text.
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.immItemName, viewModelNameValue);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTimeValue);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelContentValue);
        }
        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelStatusValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted; it matches the id notified in setViewModel.
        if (2 != variableId) {
            return false;
        }
        setViewModel((ImmigrationItemViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable ImmigrationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 makes the next pass re-read all four fields and move the slots to the new
            // model.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ImmigrationItemViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 32; every mask tested in executeBindings includes 32, so
            // all four texts are rebound.
            this.mDirtyFlags = 32;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number from updateRegistration; an unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatus((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelTime((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelContent((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        // Only a whole-value change (fieldId 0) sets the status bit and returns true so a rebind
        // is scheduled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // Same rule; sets bit 2, so only immItemName is rewritten.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        // Same rule; sets bit 4, so only mboundView2 is rewritten.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        // Same rule; sets bit 8, so only mboundView3 is rewritten.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }
}
