package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.VisaCostViewModel;

/**
 * Binds visa_cost to a VisaCostViewModel: the cost's text and its amount in yuan. Bits: 0x1
 * content, 0x2 cost, 0x4 view model, 0x8 full rebind.
 */
public class VisaCostBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView visaCostDesc;
    @NonNull
    public final TextView visaCostValue;
    @Nullable
    private VisaCostViewModel mViewModel;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VisaCostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.visaCostDesc = (TextView) bindings[1];
        this.visaCostDesc.setTag(null);
        this.visaCostValue = (TextView) bindings[2];
        this.visaCostValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((VisaCostViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VisaCostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public VisaCostViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 content, slot 1 cost
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VisaCostViewModel viewModel = mViewModel;
        String viewModelContentGet = null;
        String costText = null;

        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> content = viewModel != null ? viewModel.content : null;
            updateRegistration(0, content);
            if (content != null) {
                viewModelContentGet = content.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt cost = viewModel != null ? viewModel.cost : null;
            updateRegistration(1, cost);
            int viewModelCostGet = cost != null ? cost.get() : 0;
            costText = visaCostValue.getResources().getString(R.string.yuan, viewModelCostGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.visaCostDesc, viewModelContentGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.visaCostValue, costText);
        }
    }

    @NonNull
    public static VisaCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VisaCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<VisaCostBinding>inflate(inflater, R.layout.visa_cost, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VisaCostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VisaCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.visa_cost, null, false), bindingComponent);
    }

    @NonNull
    public static VisaCostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VisaCostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/visa_cost_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VisaCostBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.cost
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
