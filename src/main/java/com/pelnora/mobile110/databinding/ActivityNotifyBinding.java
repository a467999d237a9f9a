/*
 * Keeps four SlideSwitch views in step with a NotifyViewModel. Each switch shows on when its
 * ObservableInt holds 1, and each gets a slide listener taken from the model. setViewModel,
 * invalidateAll and the four onChange handlers set bits in mDirtyFlags ahead of a rebind.
 * executeBindings reads only the model fields whose bits are set, re-registers those observables
 * as local fields 0 to 3, and pushes the results through ViewBindingAdapters. Observable changes
 * come back through onFieldChange, which routes them by the local field id given to
 * updateRegistration.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.NotifyViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;
import com.pelnora.mobile110.widget.SlideSwitch;

public class ActivityNotifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton btnBack;
    /**
     * Bit values: 1 is movecar, 2 is lost, 4 is license_clear, 8 is license_expire, 16 is a
     * replaced view model, and 32 is a full refresh. 63 covers all six.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Switches 1 to 4 show lost, movecar, license_expire and license_clear in that order, which is
     * not the order of the flag bits.
     */
    @NonNull
    private final SlideSwitch mboundView1;
    @NonNull
    private final SlideSwitch mboundView2;
    @NonNull
    private final SlideSwitch mboundView3;
    @NonNull
    private final SlideSwitch mboundView4;
    @NonNull
    public final TextView notifyLost;
    @NonNull
    public final TextView notifyMovecar;
    @Nullable
    private NotifyViewModel mViewModel;
    @NonNull
    public final RelativeLayout titleBar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.notify_lost, 7);
        sViewsWithIds.put(R.id.notify_movecar, 8);
    }

    public ActivityNotifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable local fields, ids 0 to 3, that updateRegistration fills
        // later.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        // There are 9 slots. Slots 5 to 8 come from sViewsWithIds, and slots 0 to 4 are the root
        // and the four switches.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SlideSwitch) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SlideSwitch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SlideSwitch) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SlideSwitch) bindings[4];
        this.mboundView4.setTag(null);
        this.notifyLost = (TextView) bindings[7];
        this.notifyMovecar = (TextView) bindings[8];
        this.titleBar = (RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact layout tag throws instead of being bound as this layout.
        if (!"layout/activity_notify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotifyBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_notify, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNotifyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_notify, root,
                attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 on its own passes every mask below (48, 49, 50, 52, 56), so a full pass reads
            // every field and rewrites every switch and listener.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable this binding accepts and other ids return false. An object
        // that is not a NotifyViewModel throws at the cast.
        if (2 == variableId) {
            setViewModel((NotifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NotifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is in every mask, so a new model re-reads all listeners and all four
            // observables and moves the registrations to the new model's fields.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public NotifyViewModel getViewModel() {
        return this.mViewModel;
    }

    private boolean onChangeViewModelMovecar(ObservableInt ViewModelMovecar, int fieldId) {
        // Only field id 0 counts as a change of the value. Any other id returns false and leaves
        // the flags alone, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLost(ObservableInt ViewModelLost, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLicenseClear(ObservableInt ViewModelLicenseClear, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelLicenseExpire(ObservableInt ViewModelLicenseExpire, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateRegistration in executeBindings: 0 is movecar,
        // 1 is lost, 2 is license_clear and 3 is license_expire.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMovecar((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelLost((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelLicenseClear((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelLicenseExpire((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableInt observable;
        SlideSwitch.SlideListener viewModelMovecarSlideListener = null;
        SlideSwitch.SlideListener viewModelLicenseExpireSlideListener = null;
        SlideSwitch.SlideListener viewModelLostSlideListener = null;
        SlideSwitch.SlideListener viewModelLicenseClearSlideListener = null;
        boolean viewModelMovecarReadValue = false;
        boolean viewModelLostReadValue = false;
        boolean viewModelLicenseClearReadValue = false;
        boolean viewModelLicenseExpireReadValue = false;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // this pass sets a new bit for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NotifyViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 63) != 0) {
            // Listeners are re-read only when the model changed or everything is invalid (mask
            // 48). A value change alone keeps the listeners already set.
            if ((dirtyFlags & 48) != 0) {
                if (viewModel != null) {
                    viewModelMovecarSlideListener = viewModel.movecar_slideListener;
                    viewModelLicenseExpireSlideListener = viewModel.license_expire_slideListener;
                    viewModelLostSlideListener = viewModel.lost_slideListener;
                    viewModelLicenseClearSlideListener = viewModel.license_clear_slideListener;
                }
            }
            // Worked case: lost.set(1) reaches onFieldChange(1, obs, 0) and sets bit 2. Flags of 2
            // pass mask 50 but not 48, 49, 52 or 56, so only lost is re-read and only mboundView1
            // is switched on.
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    observable = viewModel.movecar;
                } else {
                    observable = null;
                }
                // Registering even a null observable drops the listener on the previous model's
                // field, so an old model stops marking this binding dirty.
                updateRegistration(0, observable);
                // Only the exact value 1 turns the switch on. A value of 0, 2 or -1, or a null
                // observable, gives false.
                viewModelMovecarReadValue = observable != null && observable.get() == 1;
            }
            if ((dirtyFlags & 50) != 0) {
                if (viewModel != null) {
                    observable = viewModel.lost;
                } else {
                    observable = null;
                }
                updateRegistration(1, observable);
                viewModelLostReadValue = observable != null && observable.get() == 1;
            }
            if ((dirtyFlags & 52) != 0) {
                if (viewModel != null) {
                    observable = viewModel.license_clear;
                } else {
                    observable = null;
                }
                updateRegistration(2, observable);
                viewModelLicenseClearReadValue = observable != null && observable.get() == 1;
            }
            if ((dirtyFlags & 56) != 0) {
                if (viewModel != null) {
                    observable = viewModel.license_expire;
                } else {
                    observable = null;
                }
                updateRegistration(3, observable);
                viewModelLicenseExpireReadValue = observable != null && observable.get() == 1;
            }
        }
        // With a null model, all four switches get null listeners.
        if ((dirtyFlags & 48) != 0) {
            ViewBindingAdapters.setSlideListener(this.mboundView1, viewModelLostSlideListener);
            ViewBindingAdapters.setSlideListener(this.mboundView2, viewModelMovecarSlideListener);
            ViewBindingAdapters.setSlideListener(this.mboundView3, viewModelLicenseExpireSlideListener);
            ViewBindingAdapters.setSlideListener(this.mboundView4, viewModelLicenseClearSlideListener);
        }
        // Each switch is written only when its own bit, bit 16 or bit 32 is set, using the value
        // computed above. Otherwise it keeps its current state.
        if ((dirtyFlags & 50) != 0) {
            ViewBindingAdapters.setSwitchState(this.mboundView1, viewModelLostReadValue);
        }
        if ((dirtyFlags & 49) != 0) {
            ViewBindingAdapters.setSwitchState(this.mboundView2, viewModelMovecarReadValue);
        }
        if ((dirtyFlags & 56) != 0) {
            ViewBindingAdapters.setSwitchState(this.mboundView3, viewModelLicenseExpireReadValue);
        }
        if ((dirtyFlags & 52) != 0) {
            ViewBindingAdapters.setSwitchState(this.mboundView4, viewModelLicenseClearReadValue);
        }
    }
}
