/*
 * Binds the coupon-add layout to a CouponAddViewModel in both directions. The view model's code
 * field fills the EditText, typing in the EditText writes back into that field, and clicks on two
 * TextViews call onCancel or onSumbit on the view model. Pending work is kept as bits in
 * mDirtyFlags: 1 when the observed code field reports a change, 2 when a new view model is set,
 * and 4 for a full invalidation. executeBindings applies all of them in one pass. The constructor
 * maps four views, creates both click callbacks and invalidates everything, so the first pass
 * installs the listeners and the text.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.CouponAddViewModel;

/**
 * Implementing OnClickListener.Listener lets the two OnClickListener objects, tagged with ids 1
 * and 2, route every click into _internalCallbackOnClick.
 */
public class FragmentCouponAddBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public so that callers can reach the coupon input directly; it is bindings[1] of the mapped
     * layout.
     */
    @NonNull
    public final EditText couponEdittext;
    /**
     * Read at event time by the inverse text listener and the click handler, both of which
     * null-check it, so a later setViewModel takes effect without reinstalling any listener.
     */
    @Nullable
    CouponAddViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // Pushes edited text back into the view model's code field
    private InverseBindingListener couponEdittextandroidTextAttrChanged = new InverseBindingListener() {
        // Takes the current text and stores it in the view model's code field. If either the view
        // model or its code field is null, the edit is dropped. A notification from that field
        // lands in onChangeViewModelCode, which sets bit 1 and leads to a rebind that writes the
        // field's value into the EditText.
        public void onChange() {
            String couponEdittextJavaLangStringTrue = TextViewBindingAdapter.getTextString(couponEdittext);
            CouponAddViewModel mViewModel = FragmentCouponAddBinding.this.mViewModel;
            if ((mViewModel != null ? 1 : 0) != 0) {
                ObservableField<String> mViewModelCode = mViewModel.getCode();
                if ((mViewModelCode == null ? 0 : 1) != 0) {
                    mViewModelCode.set(couponEdittextJavaLangStringTrue);
                }
            }
        }
    };
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback24;

    /**
     * The 1 passed to super matches the single observed slot, index 0, in which executeBindings
     * registers the code field.
     */
    public FragmentCouponAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The four mapped views are: index 0 the root LinearLayout, 1 the EditText, 2 and 3 the
        // two clickable TextViews. Each tag is cleared once its view is captured.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.couponEdittext = (EditText) bindings[1];
        this.couponEdittext.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Callback id 2 (mCallback25, on mboundView3) leads to onSumbit, and id 1 (mCallback24, on
        // mboundView2) leads to onCancel. Both ids are checked in _internalCallbackOnClick.
        this.mCallback25 = new OnClickListener(this, 2);
        this.mCallback24 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * A fieldId of 0 means the observed field as a whole changed. That case sets bit 1 and returns
     * true so that a rebind follows; any other fieldId is ignored.
     */
    private boolean onChangeViewModelCode(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Only slot 0, the code field registered in executeBindings, is handled; any other slot
     * reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCode((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @NonNull
    public static FragmentCouponAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCouponAddBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCouponAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the same layout-tag check applies.
        return bind(inflater.inflate(R.layout.fragment_coupon_add, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCouponAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCouponAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout. A view inflated from any other layout fails the
        // check, and the method throws instead of returning a binding.
        if ("layout/fragment_coupon_add_0".equals(view.getTag())) {
            return new FragmentCouponAddBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Overwrites any pending bits with 4. Because 4 falls inside the mask 7, the next pass
     * refreshes the text and also reinstalls the text watcher and the click listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Only variable id 2 is accepted, and it is routed to setViewModel; any other id returns false
     * so the caller knows it was not bound here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 != variableId) {
            return false;
        }
        setViewModel((CouponAddViewModel) variable);
        return true;
    }

    /**
     * The field is assigned before bit 2 is set, so the following pass reads the new view model. A
     * null view model is allowed: the EditText then receives null text and slot 0 drops its
     * registration.
     */
    public void setViewModel(@Nullable CouponAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public CouponAddViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Flags are copied and cleared under the lock. A change that arrives while views are being
     * updated therefore sets fresh bits for the next pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelGetCodeAndroidD = null;
        ObservableField<String> viewModelCode = null;
        CouponAddViewModel viewModel = this.mViewModel;
        // Any of bits 1, 2 or 4 re-reads the code. For example, flags equal to 2 after
        // setViewModel give 2 & 7 = 2, so the new view model's field is fetched and observed.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelCode = viewModel.getCode();
            }
            // Moves slot 0 to the current code field, replacing any earlier one. Passing null,
            // when there is no view model or field, stops observation.
            updateRegistration(0, viewModelCode);
            if (viewModelCode != null) {
                viewModelGetCodeAndroidD = viewModelCode.get();
            }
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.couponEdittext, viewModelGetCodeAndroidD);
        }
        // Runs only on a full invalidation (bit 4), not when the view model or code changes. This
        // is enough because the handlers read mViewModel each time they fire.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.couponEdittext, null, null, null, this.couponEdittextandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(this.mCallback24);
            this.mboundView3.setOnClickListener(this.mCallback25);
        }
    }

    /**
     * Id 1 cancels and id 2 submits. A null view model or an unknown id makes the click do
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                CouponAddViewModel viewModel = this.mViewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.onCancel();
                    return;
                }
                return;
            case 2:
                CouponAddViewModel viewModel2 = this.mViewModel;
                if ((viewModel2 != null ? 1 : 0) != 0) {
                    viewModel2.onSumbit();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
