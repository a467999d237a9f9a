/*
 * Binds a list item's single TextView to the name observable of a LostChildrenNotifyItemViewModel.
 * It uses the same dirty-bit scheme as the header binding with three bits: 0x1 for a name change,
 * 0x2 for a new view model and 0x4 for a full invalidation. Any of these bits causes
 * executeBindings to reread the name, move listener slot 0 onto the current observable and set the
 * text. The inflate and bind factories check the root tag before constructing.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.LostChildrenNotifyItemViewModel;

public class ViewholderLostChildrenNotifyItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by ID here; the bindings array holds only the root at slot 0 and the
     * bound TextView at slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private LostChildrenNotifyItemViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * One listener slot is reserved for the name observable, and the bindings array has two
     * entries. invalidateAll runs last so the name is written on the first binding pass.
     */
    public ViewholderLostChildrenNotifyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 2 (0x4) falls within the 0x7 mask in executeBindings, so this alone forces the name to
     * be reread and written.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Variable id 2 is the view model; any other id returns false, and a value of the wrong type
     * fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            default:
                variableSet = false;
                break;
            case 2:
                setViewModel((LostChildrenNotifyItemViewModel) variable);
                break;
            }
        return variableSet;
    }

    /**
     * Bit 1 (0x2) makes the next pass read name from the new model, or clear the text if the model
     * is null.
     */
    public void setViewModel(@Nullable LostChildrenNotifyItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public LostChildrenNotifyItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 is the name observable registered in executeBindings; other slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId 0) marks bit 0x1 and returns true; other field ids leave
     * the flags unchanged.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during the pass sets new
        // bits and schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelName1 = null;
        ObservableField<String> viewModelName = null;

        LostChildrenNotifyItemViewModel viewModel = mViewModel;

        // All three bits share the 0x7 mask. For example, a name change gives 0x1, and 0x1 & 0x7
        // is nonzero, so the name is reread and written.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.name;
            }
            // This moves slot 0 onto the current model's name observable, so replacing the model
            // stops updates from the old one. A null model leaves the observable null and the text
            // null.
            updateRegistration(0, viewModelName);

            if (viewModelName != null) {
                // read viewModel.name.get()
                viewModelName1 = viewModelName.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelName1);
        }
    }
    @NonNull
    public static ViewholderLostChildrenNotifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLostChildrenNotifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewholderLostChildrenNotifyItemBinding)DataBindingUtil.<ViewholderLostChildrenNotifyItemBinding>inflate(inflater, R.layout.viewholder_lost_children_notify_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderLostChildrenNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLostChildrenNotifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewholder_lost_children_notify_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewholderLostChildrenNotifyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLostChildrenNotifyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/viewholder_lost_children_notify_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderLostChildrenNotifyItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
