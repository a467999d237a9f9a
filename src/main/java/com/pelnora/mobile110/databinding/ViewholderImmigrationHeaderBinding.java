/*
 * Binds an immigration header row to an ImmigrationHeaderViewModel. Seven text views forward
 * clicks to view-model actions. Four of them (mboundView2, 3, 6 and 7) switch text color and top
 * icon between an enabled and a disabled look, driven by the pay, refund, form and guide
 * ObservableBoolean flags. The shared state is the mask mDirtyFlags: 1, 2, 4 and 8 mark a changed
 * flag, 16 a new view model and 32 a full refresh. setViewModel, invalidateAll and the onChange
 * handlers only set bits and ask for a rebind. executeBindings later clears the mask and updates
 * only the views whose bits were set.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.ImmigrationHeaderViewModel;

/**
 * Implementing the click listener interface lets all seven callbacks route back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class ViewholderImmigrationHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the header text's resource id to slot 8 of the bindings array, so mapBindings finds
     * that view by id; slots 0 to 7 are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Seven click callbacks, each built in the constructor with a source id from 1 to 7. The
     * number in the field name does not match that id; for example, mCallback26 carries id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final View.OnClickListener mCallback31;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback29;
    /**
     * Exposed for callers but not driven by any view-model value in executeBindings.
     */
    @NonNull
    public final TextView immigrationHeaderText;
    /**
     * Pending-change mask, always read and written under the lock on this: 1 pay, 2 refund, 4
     * form, 8 guide, 16 view model, 32 full refresh. Any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags;
    @Nullable
    private ImmigrationHeaderViewModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.immigration_header_text, 8);
    }

    public ViewholderImmigrationHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, used as local field ids 0 to 3 by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // -1 sets every bit until construction ends; invalidateAll below overwrites it with 32
        // before any binding runs.
        this.mDirtyFlags = -1L;
        // Nine slots: indexes 0 to 7 are the tagged views of the layout, and index 8 is the view
        // registered by id in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.immigrationHeaderText = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view has its tag cleared once captured, so the lookup tags do not stay on
        // the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Source ids 1 to 7 line up with mboundView1 to mboundView7 in the listener wiring of
        // executeBindings.
        this.mCallback27 = new OnClickListener(this, 2);
        this.mCallback30 = new OnClickListener(this, 5);
        this.mCallback28 = new OnClickListener(this, 3);
        this.mCallback32 = new OnClickListener(this, 7);
        this.mCallback31 = new OnClickListener(this, 6);
        this.mCallback26 = new OnClickListener(this, 1);
        this.mCallback29 = new OnClickListener(this, 4);
        // Sets the mask to 32 and schedules the first bind, which both attaches every click
        // listener and reads all four flags.
        invalidateAll();
    }

    @NonNull
    public static ViewholderImmigrationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderImmigrationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding object for it, optionally
        // attaching to root.
        return (ViewholderImmigrationHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.viewholder_immigration_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewholderImmigrationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderImmigrationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then lets bind check the root's tag before building the
        // binding.
        return bind(inflater.inflate(R.layout.viewholder_immigration_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewholderImmigrationHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderImmigrationHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted. Any other view, including one with
        // no tag at all, raises a RuntimeException.
        if ("layout/viewholder_immigration_header_0".equals(view.getTag())) {
            return new ViewholderImmigrationHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A flag change arriving while this method runs sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults are never applied: each view is written only under the same mask that
        // computed its values.
        int payTextColor = 0;
        Drawable payDrawable = null;
        int refundTextColor = 0;
        Drawable refundDrawable = null;
        int formTextColor = 0;
        Drawable formDrawable = null;
        int guideTextColor = 0;
        Drawable guideDrawable = null;
        ImmigrationHeaderViewModel viewModel = this.mViewModel;
        // 63 covers all six bits. Each inner mask is one flag bit plus 16 and 32, so a new view
        // model or a full refresh re-reads all four flags. Example: only the pay flag flips, so
        // the mask is 1. 49 & 1 is non-zero while 50, 52 and 56 give zero, so only mboundView2 is
        // restyled.
        if ((63 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                ObservableBoolean viewModelPayEnable = null;
                if (viewModel != null) {
                    viewModelPayEnable = viewModel.getPayEnable();
                }
                // Points observable slot 0 at the current pay flag, or clears the slot when there
                // is none. Later changes to that flag then arrive as onFieldChange(0, ...).
                updateRegistration(0, viewModelPayEnable);
                // A missing view model or a missing flag counts as disabled, giving the grayc
                // color and the disabled icon.
                boolean payEnable = viewModelPayEnable != null ? viewModelPayEnable.get() : false;
                if ((49 & dirtyFlags) != 0) {
                    if (payEnable) {
                        dirtyFlags = dirtyFlags | 2048 | 32768;
                    } else {
                        dirtyFlags = dirtyFlags | 1024 | 16384;
                    }
                }
                // Enabled uses gray3 text and the normal pay icon; disabled uses grayc and the
                // disabled pay icon.
                if (payEnable) {
                    payTextColor = getColorFromResource(this.mboundView2, R.color.gray3);
                } else {
                    payTextColor = getColorFromResource(this.mboundView2, R.color.grayc);
                }
                if (payEnable) {
                    payDrawable = getDrawableFromResource(this.mboundView2, R.drawable.visa_icon_pay);
                } else {
                    payDrawable = getDrawableFromResource(this.mboundView2, R.drawable.visa_icon_pay_disable);
                }
            }
            // Runs for a refund change (2), a new model (16) or a full refresh (32), and restyles
            // mboundView3 only.
            if ((50 & dirtyFlags) != 0) {
                ObservableBoolean viewModelRefundEnable = null;
                if (viewModel != null) {
                    viewModelRefundEnable = viewModel.getRefundEnable();
                }
                // Slot 1 follows the refund flag, so its changes come back through
                // onFieldChange(1, ...) and set bit 2.
                updateRegistration(1, viewModelRefundEnable);
                boolean refundEnable = viewModelRefundEnable != null ? viewModelRefundEnable.get() : false;
                if ((50 & dirtyFlags) != 0) {
                    if (refundEnable) {
                        dirtyFlags = dirtyFlags | 128 | 2097152;
                    } else {
                        dirtyFlags = dirtyFlags | 64 | 1048576;
                    }
                }
                if (refundEnable) {
                    refundDrawable = getDrawableFromResource(this.mboundView3, R.drawable.immigration_refund_enable);
                } else {
                    refundDrawable = getDrawableFromResource(this.mboundView3, R.drawable.immigration_refund_disable);
                }
                if (refundEnable) {
                    refundTextColor = getColorFromResource(this.mboundView3, R.color.gray3);
                } else {
                    refundTextColor = getColorFromResource(this.mboundView3, R.color.grayc);
                }
            }
            // Runs for a form change (4), a new model or a full refresh, and restyles mboundView6.
            if ((52 & dirtyFlags) != 0) {
                ObservableBoolean viewModelFormEnable = null;
                if (viewModel != null) {
                    viewModelFormEnable = viewModel.getFormEnable();
                }
                // Slot 2 follows the form flag; a null model or flag unregisters the slot and
                // leaves the entry disabled.
                updateRegistration(2, viewModelFormEnable);
                boolean formEnable = viewModelFormEnable != null ? viewModelFormEnable.get() : false;
                if ((52 & dirtyFlags) != 0) {
                    if (formEnable) {
                        dirtyFlags = dirtyFlags | 512 | 8192;
                    } else {
                        dirtyFlags = dirtyFlags | 256 | 4096;
                    }
                }
                if (formEnable) {
                    formDrawable = getDrawableFromResource(this.mboundView6, R.drawable.visa_icon_form);
                } else {
                    formDrawable = getDrawableFromResource(this.mboundView6, R.drawable.visa_icon_form_disable);
                }
                if (formEnable) {
                    formTextColor = getColorFromResource(this.mboundView6, R.color.gray3);
                } else {
                    formTextColor = getColorFromResource(this.mboundView6, R.color.grayc);
                }
            }
            // Runs for a guide change (8), a new model or a full refresh, and restyles
            // mboundView7.
            if ((56 & dirtyFlags) != 0) {
                ObservableBoolean viewModelGuideEnable = null;
                if (viewModel != null) {
                    viewModelGuideEnable = viewModel.getGuideEnable();
                }
                // Slot 3 follows the guide flag; its changes set bit 8 through
                // onChangeViewModelGuideEnable.
                updateRegistration(3, viewModelGuideEnable);
                boolean guideEnable;
                // As with the other three flags, a missing observable means disabled.
                if (viewModelGuideEnable != null) {
                    guideEnable = viewModelGuideEnable.get();
                } else {
                    guideEnable = false;
                }
                if ((56 & dirtyFlags) != 0) {
                    if (guideEnable) {
                        dirtyFlags = dirtyFlags | 131072 | 524288;
                    } else {
                        dirtyFlags = dirtyFlags | 65536 | 262144;
                    }
                }
                if (guideEnable) {
                    guideDrawable = getDrawableFromResource(this.mboundView7, R.drawable.visa_icon_guide);
                } else {
                    guideDrawable = getDrawableFromResource(this.mboundView7, R.drawable.visa_icon_guide_disable);
                }
                if (guideEnable) {
                    guideTextColor = getColorFromResource(this.mboundView7, R.color.gray3);
                } else {
                    guideTextColor = getColorFromResource(this.mboundView7, R.color.grayc);
                }
            }
        }
        // Listeners are attached only on a full refresh (bit 32), which the constructor always
        // triggers. A new view model alone does not reattach them; the callbacks read mViewModel
        // at click time, so they need no reattaching.
        if ((32 & dirtyFlags) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback26);
            this.mboundView2.setOnClickListener(this.mCallback27);
            this.mboundView3.setOnClickListener(this.mCallback28);
            this.mboundView4.setOnClickListener(this.mCallback29);
            this.mboundView5.setOnClickListener(this.mCallback30);
            this.mboundView6.setOnClickListener(this.mCallback31);
            this.mboundView7.setOnClickListener(this.mCallback32);
        }
        // Color and icon are written together, so a view never shows an enabled color with a
        // disabled icon.
        if ((49 & dirtyFlags) != 0) {
            this.mboundView2.setTextColor(payTextColor);
            TextViewBindingAdapter.setDrawableTop(this.mboundView2, payDrawable);
        }
        if ((50 & dirtyFlags) != 0) {
            this.mboundView3.setTextColor(refundTextColor);
            TextViewBindingAdapter.setDrawableTop(this.mboundView3, refundDrawable);
        }
        if ((52 & dirtyFlags) != 0) {
            this.mboundView6.setTextColor(formTextColor);
            TextViewBindingAdapter.setDrawableTop(this.mboundView6, formDrawable);
        }
        if ((56 & dirtyFlags) != 0) {
            this.mboundView7.setTextColor(guideTextColor);
            TextViewBindingAdapter.setDrawableTop(this.mboundView7, guideDrawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is accepted; it is the same id passed to notifyPropertyChanged in
        // setViewModel. Other ids return false, so the caller knows the value was not taken.
        if (2 != variableId) {
            return false;
        }
        setViewModel((ImmigrationHeaderViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable ImmigrationHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 makes the next pass re-read all four flags from the new model and move the
            // observable slots over to it. A null model disables all four entries.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        // Only schedules the work; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Nullable
    public ImmigrationHeaderViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since the resulting pass reads everything anyway: every
            // mask tested in executeBindings includes 32.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from a flag change, a new model or a full refresh, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 pay, 1 refund, 2 form, 3 guide.
        // Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPayEnable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelRefundEnable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelFormEnable((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelGuideEnable((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPayEnable(ObservableBoolean ViewModelPayEnable, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, is handled. Returning true after
        // setting the pay bit lets the base class schedule a rebind; false means no work.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelRefundEnable(ObservableBoolean ViewModelRefundEnable, int fieldId) {
        // Same rule as the pay handler, but it sets the refund bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelFormEnable(ObservableBoolean ViewModelFormEnable, int fieldId) {
        // Same rule; sets the form bit 4, so only mboundView6 is restyled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelGuideEnable(ObservableBoolean ViewModelGuideEnable, int fieldId) {
        // Same rule; sets the guide bit 8, so only mboundView7 is restyled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // True only when a view model is present; a click with no view model bound does nothing.
        boolean viewModelAndroidDatabindingInverseBindingEventTrue;
        switch (sourceId) {
            // Source ids follow the views: 1 query, 2 pay, 3 refund, 4 visa, 5 order, 6 form, 7
            // guide. The enable flags change only color and icon, so a click on a disabled entry
            // still reaches the view model.
            case 1:
                ImmigrationHeaderViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModelAndroidDatabindingInverseBindingEventTrue = true;
                } else {
                    viewModelAndroidDatabindingInverseBindingEventTrue = false;
                }
                if (viewModelAndroidDatabindingInverseBindingEventTrue) {
                    viewModel.onClickQuery();
                    return;
                }
                return;
            case 2:
                ImmigrationHeaderViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModelAndroidDatabindingInverseBindingEventTrue = true;
                } else {
                    viewModelAndroidDatabindingInverseBindingEventTrue = false;
                }
                if (viewModelAndroidDatabindingInverseBindingEventTrue) {
                    viewModel2.onClickPay();
                    return;
                }
                return;
            case 3:
                ImmigrationHeaderViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    viewModelAndroidDatabindingInverseBindingEventTrue = true;
                } else {
                    viewModelAndroidDatabindingInverseBindingEventTrue = false;
                }
                if (viewModelAndroidDatabindingInverseBindingEventTrue) {
                    viewModel3.onClickRefund();
                    return;
                }
                return;
            case 4:
                ImmigrationHeaderViewModel viewModel4 = this.mViewModel;
                if (viewModel4 != null) {
                    viewModelAndroidDatabindingInverseBindingEventTrue = true;
                } else {
                    viewModelAndroidDatabindingInverseBindingEventTrue = false;
                }
                if (viewModelAndroidDatabindingInverseBindingEventTrue) {
                    viewModel4.onClickVisa();
                    return;
                }
                return;
            case 5:
                ImmigrationHeaderViewModel viewModel5 = this.mViewModel;
                if (viewModel5 != null) {
                    viewModelAndroidDatabindingInverseBindingEventTrue = true;
                } else {
                    viewModelAndroidDatabindingInverseBindingEventTrue = false;
                }
                if (viewModelAndroidDatabindingInverseBindingEventTrue) {
                    viewModel5.onClickOrder();
                    return;
                }
                return;
            case 6:
                ImmigrationHeaderViewModel viewModel6 = this.mViewModel;
                if (viewModel6 != null) {
                    viewModelAndroidDatabindingInverseBindingEventTrue = true;
                } else {
                    viewModelAndroidDatabindingInverseBindingEventTrue = false;
                }
                if (viewModelAndroidDatabindingInverseBindingEventTrue) {
                    viewModel6.onClickForm();
                    return;
                }
                return;
            case 7:
                ImmigrationHeaderViewModel viewModel7 = this.mViewModel;
                if (viewModel7 != null) {
                    viewModelAndroidDatabindingInverseBindingEventTrue = true;
                } else {
                    viewModelAndroidDatabindingInverseBindingEventTrue = false;
                }
                if (viewModelAndroidDatabindingInverseBindingEventTrue) {
                    viewModel7.onClickGuide();
                    return;
                }
                return;
            // An unknown source id is ignored.
            default:
                return;
        }
    }
}
