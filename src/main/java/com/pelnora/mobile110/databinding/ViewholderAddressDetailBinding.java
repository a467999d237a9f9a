/*
 * Keeps the views of the viewholder_address_detail layout in step with an MOTAddressViewModel.
 * setViewModel, or a change in the address, name, distance or time observable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and rewrites
 * only the affected views. Name goes straight into its text view, while address, distance and time
 * are formatted through string resources, distance after AppUtils.roundOneDecimal. Three click
 * areas are wired to reusable listener objects that forward to onMap, onDetail and onCall of the
 * current model.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.MOTAddressViewModel;
import com.pelnora.util.AppUtils;

public class ViewholderAddressDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView motDetailAddress;
    @NonNull
    public final TextView motDetailDistance;
    /**
     * Mapped only for direct access; no binding step writes to it.
     */
    @NonNull
    public final FrameLayout motDetailDivider;
    /**
     * Click area whose listener forwards to onMap.
     */
    @NonNull
    public final FrameLayout motDetailHereLayout;
    /**
     * Click area whose listener forwards to onDetail.
     */
    @NonNull
    public final FrameLayout motDetailLayout;
    @NonNull
    public final TextView motDetailName;
    /**
     * Click area whose listener forwards to onCall.
     */
    @NonNull
    public final FrameLayout motDetailPhoneLayout;
    @NonNull
    public final TextView motDetailTime;
    // 0x1 address, 0x2 name, 0x4 distance, 0x8 time, 0x10 viewModel, 0x20 initial binding
    private long mDirtyFlags = -1L;

    /**
     * Takes the nine tagged views out of the mapped array by index and clears each tag, then ends
     * with invalidateAll so the first pass fills every view.
     */
    public ViewholderAddressDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, ids 0 to 3, as used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        motDetailAddress = (TextView) bindings[3];
        motDetailAddress.setTag(null);
        motDetailDistance = (TextView) bindings[4];
        motDetailDistance.setTag(null);
        motDetailDivider = (FrameLayout) bindings[5];
        motDetailDivider.setTag(null);
        motDetailHereLayout = (FrameLayout) bindings[6];
        motDetailHereLayout.setTag(null);
        motDetailLayout = (FrameLayout) bindings[8];
        motDetailLayout.setTag(null);
        motDetailName = (TextView) bindings[1];
        motDetailName.setTag(null);
        motDetailPhoneLayout = (FrameLayout) bindings[7];
        motDetailPhoneLayout.setTag(null);
        motDetailTime = (TextView) bindings[2];
        motDetailTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every block in executeBindings tests a mask containing 0x20 (0x31, 0x30, 0x32,
                // 0x34, 0x38), so this bit alone forces a full refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false with no change.
        if (2 == variableId) {
            setViewModel((MOTAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x10, which every block in executeBindings tests, so all fields are re-read and the
     * three click listeners are pointed at the new model. Null is accepted and removes those
     * listeners on the next pass.
     */
    public void setViewModel(@Nullable MOTAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MOTAddressViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDistance((ObservableFloat) object, fieldId);
            case 3 :
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the address bit. The other three handlers
        // use the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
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
    private boolean onChangeViewModelDistance(ObservableFloat ViewModelDistance, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDistanceGetJavaLangDouble2FormatRViewGetResourcesMotDetailDistanceViewGetResources1 = null;
        java.lang.String viewModelNameGet = null;
        ViewholderAddressDetailBinding$OnClickListenerImpl2 viewModelOnMapAndroidViewViewOnClickListener = null;
        ViewholderAddressDetailBinding$OnClickListenerImpl viewModelOnCallAndroidViewViewOnClickListener = null;
        ViewholderAddressDetailBinding$OnClickListenerImpl1 viewModelOnDetailAndroidViewViewOnClickListener = null;
        java.lang.String mboundView3AndroidStringRViewGetResourcesMotDetailAddr2ViewModelAddressGet = null;
        float viewModelDistanceGet = 0f;
        java.lang.String mboundView7AndroidStringRViewGetResourcesMotDetailTimeViewModelTimeGet = null;
        com.pelnora.mobile110.viewmodel.MOTAddressViewModel viewModel = mViewModel;
        java.lang.String viewModelTimeGet = null;
        android.databinding.ObservableFloat viewModelDistance = null;
        java.lang.String viewModelAddressGet = null;
        ObservableField<String> viewModelAddress = null;
        ObservableField<String> viewModelName = null;
        ObservableField<String> viewModelTime = null;

        // The address is the format argument to mot_detail_addr2, read from the address view's own
        // resources. With a null model, getString is still called, with a null argument.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.address;
                }
                // Moves slot 0's change listener to the current address observable, or drops it
                // when there is none, so the old model's field stops causing rebinds; the other
                // blocks do the same for slots 1 to 3.
                updateRegistration(0, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.get()
                    viewModelAddressGet = viewModelAddress.get();
                }

                // read @string/mot_detail_addr2 formatted with viewModel.address.get()
                mboundView3AndroidStringRViewGetResourcesMotDetailAddr2ViewModelAddressGet = motDetailAddress.getResources().getString(R.string.mot_detail_addr2, viewModelAddressGet);
        }
        // The listeners depend only on the model reference, so this block tests just 0x30. Each
        // listener object is made once and then re-pointed with setValue. With a null model the
        // locals stay null, and the later writes remove all three click listeners.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {


                    if (mViewModelOnCallAndroidViewViewOnClickListener == null) {
                        mViewModelOnCallAndroidViewViewOnClickListener = new ViewholderAddressDetailBinding$OnClickListenerImpl();
                    }
                    viewModelOnCallAndroidViewViewOnClickListener = mViewModelOnCallAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelOnDetailAndroidViewViewOnClickListener == null) {
                        mViewModelOnDetailAndroidViewViewOnClickListener = new ViewholderAddressDetailBinding$OnClickListenerImpl1();
                    }
                    viewModelOnDetailAndroidViewViewOnClickListener = mViewModelOnDetailAndroidViewViewOnClickListener.setValue(viewModel);

                    if (mViewModelOnMapAndroidViewViewOnClickListener == null) {
                        mViewModelOnMapAndroidViewViewOnClickListener = new ViewholderAddressDetailBinding$OnClickListenerImpl2();
                    }
                    viewModelOnMapAndroidViewViewOnClickListener = mViewModelOnMapAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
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
        // A null model or distance field leaves the float at 0f, which is still rounded and passed
        // to mot_detail_distance as a double.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.distance
                    viewModelDistance = viewModel.distance;
                }
                updateRegistration(2, viewModelDistance);


                if (viewModelDistance != null) {
                    // read viewModel.distance.get()
                    viewModelDistanceGet = viewModelDistance.get();
                }


                // read AppUtils.roundOneDecimal(viewModel.distance.get())
                double appUtilsRoundOneDecimalViewModelDistanceGet = AppUtils.roundOneDecimal(viewModelDistanceGet);

                // read @string/mot_detail_distance formatted with the rounded distance
                viewModelDistanceGetJavaLangDouble2FormatRViewGetResourcesMotDetailDistanceViewGetResources1 = motDetailDistance.getResources().getString(R.string.mot_detail_distance, appUtilsRoundOneDecimalViewModelDistanceGet);
        }
        // The time is formatted with mot_detail_time, read from the time view's resources.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.time;
                }
                updateRegistration(3, viewModelTime);


                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }

                // read @string/mot_detail_time formatted with viewModel.time.get()
                mboundView7AndroidStringRViewGetResourcesMotDetailTimeViewModelTimeGet = motDetailTime.getResources().getString(R.string.mot_detail_time, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.motDetailAddress, mboundView3AndroidStringRViewGetResourcesMotDetailAddr2ViewModelAddressGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.motDetailDistance, viewModelDistanceGetJavaLangDouble2FormatRViewGetResourcesMotDetailDistanceViewGetResources1);
        }
        // motDetailHereLayout goes to onMap, motDetailLayout to onDetail and motDetailPhoneLayout
        // to onCall; a null local clears that area's listener.
        if ((dirtyFlags & 0x30L) != 0) {

            this.motDetailHereLayout.setOnClickListener(viewModelOnMapAndroidViewViewOnClickListener);
            this.motDetailLayout.setOnClickListener(viewModelOnDetailAndroidViewViewOnClickListener);
            this.motDetailPhoneLayout.setOnClickListener(viewModelOnCallAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.motDetailName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.motDetailTime, mboundView7AndroidStringRViewGetResourcesMotDetailTimeViewModelTimeGet);
        }
    }

    @NonNull
    public static ViewholderAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewholderAddressDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ViewholderAddressDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.viewholder_address_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ViewholderAddressDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewholderAddressDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderAddressDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewholderAddressDetailBinding>inflate(inflater, R.layout.viewholder_address_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewholderAddressDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderAddressDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag causes a RuntimeException that names the tag
        // found.
        if (!"layout/viewholder_address_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderAddressDetailBinding(bindingComponent, view);
    }


    /**
     * Read by executeBindings on each pass; may be null.
     */
    @Nullable
    private MOTAddressViewModel mViewModel;
    /**
     * Listener holders created on first need and kept for the life of the binding, so rebinds
     * reuse them instead of allocating new ones.
     */
    private ViewholderAddressDetailBinding$OnClickListenerImpl mViewModelOnCallAndroidViewViewOnClickListener;
    private ViewholderAddressDetailBinding$OnClickListenerImpl1 mViewModelOnDetailAndroidViewViewOnClickListener;
    private ViewholderAddressDetailBinding$OnClickListenerImpl2 mViewModelOnMapAndroidViewViewOnClickListener;
}
