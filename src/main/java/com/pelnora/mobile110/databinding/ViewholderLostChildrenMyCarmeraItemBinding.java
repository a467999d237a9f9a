/*
 * Binds a LostChildrenMyCarmeraItemViewModel's address, time and content observable strings into
 * three TextViews, each formatted through a string resource that takes the value as its argument.
 * setViewModel and the observable callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears that mask, then re-reads, re-registers and reformats only the
 * fields whose bits are set before writing the matching TextViews. imageView18 is found by id and
 * receives no bound values. Instances come from the inflate overloads or from bind, which rejects
 * a view without this layout's tag.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.LostChildrenMyCarmeraItemViewModel;

public class ViewholderLostChildrenMyCarmeraItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // imageView18 is the only view collected by id, into slot 4; it is the one view whose tag
        // the constructor does not clear, and executeBindings never writes to it.
        sViewsWithIds.put(R.id.imageView18, 4);
    }
    @NonNull
    public final ImageView imageView18;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView textView43;
    @NonNull
    public final TextView textView45;
    @Nullable
    private LostChildrenMyCarmeraItemViewModel mViewModel;
    /**
     * Bits 0 to 2 mark a changed address, time or content observable, bit 3 a new viewmodel and
     * bit 4 a full invalidation, as the flag mapping at the end lists.
     */
    private long mDirtyFlags = -1L;

    public ViewholderLostChildrenMyCarmeraItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three registration slots are reserved: 0 address, 1 time, 2 content.
        super(bindingComponent, root, 3);
        // The layout's views are collected into 5 slots, indices 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageView18 = (ImageView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Slot order does not follow the names: textView45 (slot 2) shows content, textView43
        // (slot 3) shows address, and mboundView1 shows time.
        this.textView43 = (TextView) bindings[3];
        this.textView43.setTag(null);
        this.textView45 = (TextView) bindings[2];
        this.textView45.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in each mask executeBindings tests (0x19, 0x1a, 0x1c), so all three
                // texts are rebuilt on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the 0x10 left by invalidateAll until a binding pass
     * clears it.
     */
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
        // Id 2 is the only variable this layout accepts; other ids store nothing and return false,
        // while an object of the wrong type for id 2 fails the cast.
        if (2 == variableId) {
            setViewModel((LostChildrenMyCarmeraItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LostChildrenMyCarmeraItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three field masks, so a new or null viewmodel makes the next pass
            // re-read, re-register and reformat every text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public LostChildrenMyCarmeraItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 address, 1 time, 2 content; true
        // tells the base class to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        // fieldId 0 is the whole-object notification an ObservableField sends when set; other ids
        // change nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        // Same rule as for address, marking bit 0x2 so only the time text is rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        // Same rule, marking bit 0x4 so only the content text is rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a change reported during the
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTime = null;
        ObservableField<String> viewModelContent = null;
        ObservableField<String> viewModelAddress = null;
        java.lang.String viewModelContentTextViewAndroidStringLostChildrenCotentTipViewModelContentGet = null;
        com.pelnora.mobile110.viewmodel.LostChildrenMyCarmeraItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTimeTextViewAndroidStringLostChildrenTimeTipViewModelTimeGet = null;
        java.lang.String viewModelAddressGet = null;
        java.lang.String viewModelTimeGet = null;
        java.lang.String viewModelContentGet = null;
        java.lang.String textView43AndroidStringLostChildrenAddressTipViewModelAddressGet = null;

        // 0x1f covers every bit a pass reacts to; the three inner masks decide which texts are
        // rebuilt.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is the address bit 0x1 with the viewmodel bit 0x8 and the invalidation bit
                // 0x10. For example, if only time changed, the mask is 0x2, so only the 0x1a block
                // and the time text update run.
                if ((dirtyFlags & 0x19L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.address
                                viewModelAddress = viewModel.address;
                            }
                            // Registering even when the field is null drops the listener left in
                            // slot 0 by a previous viewmodel's address field.
                            updateRegistration(0, viewModelAddress);


                            // A null viewmodel or address does not skip formatting: the address
                            // resource below is still formatted, with a null argument.
                            if (viewModelAddress != null) {
                                // read viewModel.address.get()
                                viewModelAddressGet = viewModelAddress.get();
                            }


                            // read @string/lost_children_address_tip with viewModel.address.get()
                            textView43AndroidStringLostChildrenAddressTipViewModelAddressGet = textView43.getResources().getString(R.string.lost_children_address_tip, viewModelAddressGet);
                }
                // Time is formatted with its own resource through mboundView1's resources, and the
                // same null rule applies.
                if ((dirtyFlags & 0x1aL) != 0) {



                            if (viewModel != null) {
                                // read viewModel.time
                                viewModelTime = viewModel.time;
                            }
                            updateRegistration(1, viewModelTime);


                            if (viewModelTime != null) {
                                // read viewModel.time.get()
                                viewModelTimeGet = viewModelTime.get();
                            }


                            // read @string/lost_children_time_tip with viewModel.time.get()
                            viewModelTimeTextViewAndroidStringLostChildrenTimeTipViewModelTimeGet = mboundView1.getResources().getString(R.string.lost_children_time_tip, viewModelTimeGet);
                }
                // Content is formatted through textView45's resources; a null viewmodel or field
                // again passes null as the argument.
                if ((dirtyFlags & 0x1cL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.content
                                viewModelContent = viewModel.content;
                            }
                            updateRegistration(2, viewModelContent);


                            if (viewModelContent != null) {
                                // read viewModel.content.get()
                                viewModelContentGet = viewModelContent.get();
                            }


                            // read @string/lost_children_cotent_tip with viewModel.content.get()
                            viewModelContentTextViewAndroidStringLostChildrenCotentTipViewModelContentGet = textView45.getResources().getString(R.string.lost_children_cotent_tip, viewModelContentGet);
                }
        }
        // TextViews are written only after all three values are computed, each only when its own
        // field's bits are set in the snapshot.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeTextViewAndroidStringLostChildrenTimeTipViewModelTimeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.textView43, textView43AndroidStringLostChildrenAddressTipViewModelAddressGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.textView45, viewModelContentTextViewAndroidStringLostChildrenCotentTipViewModelContentGet);
        }
    }
    @NonNull
    public static ViewholderLostChildrenMyCarmeraItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLostChildrenMyCarmeraItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when asked, and returns
        // the binding created for it.
        return (ViewholderLostChildrenMyCarmeraItemBinding)DataBindingUtil.<ViewholderLostChildrenMyCarmeraItemBinding>inflate(inflater, R.layout.viewholder_lost_children_my_carmera_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderLostChildrenMyCarmeraItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLostChildrenMyCarmeraItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind puts the result through the same tag
        // check as any other view.
        return bind(inflater.inflate(R.layout.viewholder_lost_children_my_carmera_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewholderLostChildrenMyCarmeraItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLostChildrenMyCarmeraItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag string, including a view with no tag, throws
        // RuntimeException rather than being cast into the wrong slots.
        if (!"layout/viewholder_lost_children_my_carmera_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderLostChildrenMyCarmeraItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.address
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.content
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
