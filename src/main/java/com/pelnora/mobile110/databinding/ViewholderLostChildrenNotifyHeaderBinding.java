/*
 * Keeps a header row's views in step with a LostChildrenNotifyHeaderViewModel: its headerData
 * supplies the phone, address and description text and a checked flag that picks an icon. Setting
 * the view model, invalidating, or a change in one of four observed fields ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, rereads
 * only the values they cover, and re-points the four listener slots at the current observables.
 * Next it writes only the affected views. The static inflate and bind factories check the root
 * view's layout tag before building the binding, and the flag mapping at the end names each bit.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.CommonFormState;
import com.pelnora.mobile110.viewmodel.LostChildrenNotifyHeaderViewModel;

public class ViewholderLostChildrenNotifyHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view IDs to slots 8, 9 and 10 of the bindings array so they can be exposed as the
     * public fields below; slots 0 to 7 are found through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lost_children_phone_text, 8);
        sViewsWithIds.put(R.id.lost_children_description_text, 9);
        sViewsWithIds.put(R.id.lost_children_notify_tip2, 10);
    }
    // views
    @NonNull
    public final TextView lostChildrenDescriptionText;
    @NonNull
    public final TextView lostChildrenNotifyTip2;
    @NonNull
    public final TextView lostChildrenPhoneText;
    /**
     * Slots 0 to 7 of the bindings array; of these, only slots 2 to 5 receive values in
     * executeBindings.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final FrameLayout mboundView7;
    // variables
    @Nullable
    private LostChildrenNotifyHeaderViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Passing 4 to the superclass reserves the four listener slots that executeBindings fills with
     * updateRegistration(0..3). The value 11 sizes the bindings array for slots 0 to 10. Clearing
     * each tag removes the layout's binding marker from the view. invalidateAll runs last, so the
     * first executeBindings writes every view.
     */
    public ViewholderLostChildrenNotifyHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.lostChildrenDescriptionText = (TextView) bindings[9];
        this.lostChildrenNotifyTip2 = (TextView) bindings[10];
        this.lostChildrenPhoneText = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 5, which is enough because every mask in executeBindings includes it; for
     * example, 0x20 & 0x31 is 0x20, so the phone branch runs, and the same holds for the 0x32,
     * 0x34 and 0x38 branches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any bit is set, including bits set by a field change that has not yet
     * been bound.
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

    /**
     * Only variable id 2, the view model, is handled; any other id returns false so the caller can
     * tell the variable was not applied. A value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            default:
                variableSet = false;
                break;
            case 2:
                setViewModel((LostChildrenNotifyHeaderViewModel) variable);
                break;
            }
        return variableSet;
    }

    /**
     * Bit 4 (0x10) appears in every mask in executeBindings, so a new or null model refreshes all
     * four views. notifyPropertyChanged(2) tells observers of this binding that its variable
     * changed.
     */
    public void setViewModel(@Nullable LostChildrenNotifyHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public LostChildrenNotifyHeaderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings: 0 phone, 1
     * checked, 2 address, 3 description. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHeaderDataPhone((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelHeaderDataChecked((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelHeaderDataAddress((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelHeaderDataDescription((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the observable's value as a whole changed, so the phone bit is marked
     * and true is returned; any other fieldId is ignored. The three handlers below follow the same
     * rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelHeaderDataPhone(ObservableField<String> ViewModelHeaderDataPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderDataChecked(ObservableBoolean ViewModelHeaderDataChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderDataAddress(ObservableField<String> ViewModelHeaderDataAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderDataDescription(ObservableField<String> ViewModelHeaderDataDescription, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonFormState viewModelHeaderData = null;
        ObservableField<String> viewModelHeaderDataPhone = null;
        String viewModelHeaderDataPhoneGet = null;
        ObservableBoolean viewModelHeaderDataChecked = null;
        boolean viewModelHeaderDataCheckedGet = false;
        Drawable viewModelHeaderDataCheckedDrawable = null;
        ObservableField<String> viewModelHeaderDataAddress = null;
        String viewModelHeaderDataAddressGet = null;
        ObservableField<String> viewModelHeaderDataDescription = null;
        String viewModelHeaderDataDescriptionGet = null;

        LostChildrenNotifyHeaderViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {
            if (viewModel != null) {
                // read viewModel.headerData
                viewModelHeaderData = viewModel.headerData;
            }

            // The mask 0x31 combines the phone bit with the view-model and invalidate bits, so the
            // phone is reread when it changes or when everything is rebound.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModelHeaderData != null) {
                    // read viewModel.headerData.phone
                    viewModelHeaderDataPhone = viewModelHeaderData.phone;
                }
                // This moves listener slot 0 onto whichever phone observable is current, so a
                // swapped headerData stops driving this view and the new one starts. If headerData
                // or the model is null, the observable is null and the text becomes null.
                updateRegistration(0, viewModelHeaderDataPhone);

                if (viewModelHeaderDataPhone != null) {
                    // read viewModel.headerData.phone.get()
                    viewModelHeaderDataPhoneGet = viewModelHeaderDataPhone.get();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModelHeaderData != null) {
                    // read viewModel.headerData.checked
                    viewModelHeaderDataChecked = viewModelHeaderData.checked;
                }
                // Slot 1 follows the checked observable. When it or headerData is missing, the
                // value stays false.
                updateRegistration(1, viewModelHeaderDataChecked);

                if (viewModelHeaderDataChecked != null) {
                    // read viewModel.headerData.checked.get()
                    viewModelHeaderDataCheckedGet = viewModelHeaderDataChecked.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelHeaderDataCheckedGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // A true value selects icon_checked and anything else selects icon_unchecked, so a
                // null model, headerData or checked field shows the unchecked icon.
                viewModelHeaderDataCheckedDrawable = viewModelHeaderDataCheckedGet ? getDrawableFromResource(mboundView3, R.drawable.icon_checked) : getDrawableFromResource(mboundView3, R.drawable.icon_unchecked);
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModelHeaderData != null) {
                    // read viewModel.headerData.address
                    viewModelHeaderDataAddress = viewModelHeaderData.address;
                }
                // Slot 2 follows the address observable in the same way as slot 0 follows the
                // phone.
                updateRegistration(2, viewModelHeaderDataAddress);

                if (viewModelHeaderDataAddress != null) {
                    // read viewModel.headerData.address.get()
                    viewModelHeaderDataAddressGet = viewModelHeaderDataAddress.get();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModelHeaderData != null) {
                    // read viewModel.headerData.description
                    viewModelHeaderDataDescription = viewModelHeaderData.description;
                }
                // Slot 3 follows the description observable.
                updateRegistration(3, viewModelHeaderDataDescription);

                if (viewModelHeaderDataDescription != null) {
                    // read viewModel.headerData.description.get()
                    viewModelHeaderDataDescriptionGet = viewModelHeaderDataDescription.get();
                }
            }
        }
        // Views are written only after all reads, and each one only when its own bits are set. For
        // example, a phone change alone gives 0x1, which matches 0x31 but not 0x32, 0x34 or 0x38,
        // so only mboundView2 is updated.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelHeaderDataPhoneGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelHeaderDataCheckedDrawable);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelHeaderDataAddressGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The description reaches the EditText in one direction only; this class never copies
            // the user's edits back into the observable.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelHeaderDataDescriptionGet);
        }
    }
    @NonNull
    public static ViewholderLostChildrenNotifyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLostChildrenNotifyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewholderLostChildrenNotifyHeaderBinding)DataBindingUtil.<ViewholderLostChildrenNotifyHeaderBinding>inflate(inflater, R.layout.viewholder_lost_children_notify_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderLostChildrenNotifyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderLostChildrenNotifyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and then binds it through the tag check in bind.
        return bind(inflater.inflate(R.layout.viewholder_lost_children_notify_header, null, false), bindingComponent);
    }
    @NonNull
    public static ViewholderLostChildrenNotifyHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry this layout's tag; a view inflated from any other layout, or with no
     * tag, raises a RuntimeException instead of being mapped with the wrong view types.
     */
    @NonNull
    public static ViewholderLostChildrenNotifyHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/viewholder_lost_children_notify_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderLostChildrenNotifyHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.headerData.phone
        flag 1 (0x2L): viewModel.headerData.checked
        flag 2 (0x4L): viewModel.headerData.address
        flag 3 (0x8L): viewModel.headerData.description
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.headerData.checked.get() is false
        flag 7 (0x80L): viewModel.headerData.checked.get() is true
    flag mapping end*/
}
