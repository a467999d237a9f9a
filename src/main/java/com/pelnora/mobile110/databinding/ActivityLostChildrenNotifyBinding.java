/*
 * Binds the lost-children notify layout to a LostChildrenNotifyViewModel so that the
 * RecyclerView's adapter follows the view model's observable adapter field. The constructor
 * collects the views once. setViewModel, and changes to the observed field, set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * instance lock and passes the current adapter to ViewBindingAdapters.bindLinearAdapter. Bit 1
 * marks the adapter field, 2 the view model and 4 a full invalidation.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.common.adapter.HeaderListAdapter;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.LostChildrenNotifyViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

public class ActivityLostChildrenNotifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageButton btnBack;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the
     * invalidated bit, which the executeBindings mask includes, so the first pass binds
     * everything.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private LostChildrenNotifyViewModel mViewModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    public final RelativeLayout rectView;
    @NonNull
    public final RelativeLayout titleBar;

    static {
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.rect_view, 4);
    }

    public ActivityLostChildrenNotifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observable-listener slot, which updateRegistration uses as slot
        // 0 for the view model's adapter field.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree and fills five slots: 0 and 1 hold the root and the
        // RecyclerView, found through their layout binding tags, and 2 to 4 hold the ids in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.rectView = (RelativeLayout) bindings[4];
        this.titleBar = (RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityLostChildrenNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLostChildrenNotifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag, so any other view, including one
        // with no tag, reaches the RuntimeException below.
        if ("layout/activity_lost_children_notify_0".equals(view.getTag())) {
            return new ActivityLostChildrenNotifyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityLostChildrenNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLostChildrenNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view stays detached and gets no parent layout
        // params.
        return bind(inflater.inflate(R.layout.activity_lost_children_notify, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLostChildrenNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLostChildrenNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLostChildrenNotifyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lost_children_notify, root, attachToRoot, bindingComponent);
    }

    private boolean onChangeViewModelAdapter(ObservableField<HeaderListAdapter> observable, int fieldId) {
        // A fieldId of 0 means the whole observable changed. Narrower property ids return false,
        // so they schedule no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        ObservableField<HeaderListAdapter> adapter;
        HeaderListAdapter adapterValue = null;
        synchronized (this) {
            // Because the flags are read and cleared under the lock, a change that arrives while
            // views are being set marks fresh bits for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LostChildrenNotifyViewModel viewModel = this.mViewModel;
        // 7 = adapter changed | view model changed | invalidated
        if ((j & 7) != 0) {
            if (viewModel != null) {
                adapter = viewModel.adapter;
            } else {
                adapter = null;
            }
            // Moves listener slot 0 to the current view model's field, or drops it when there is
            // none, so a replaced view model no longer triggers rebinds.
            updateRegistration(0, adapter);
            if (adapter != null) {
                adapterValue = adapter.get();
            }
        }
        if ((j & 7) != 0) {
            // With no view model or an empty field, adapterValue stays null and null is passed on
            // to the RecyclerView binding.
            ViewBindingAdapters.bindLinearAdapter(this.mboundView1, adapterValue);
        }
    }

    @Nullable
    public LostChildrenNotifyViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the invalidated bit instead of OR-ing it in. Since the mask
            // includes that bit, the next pass recomputes the binding.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAdapter((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Variable id 2 is the view model. Other ids return false, which tells the caller this
            // layout has no such variable.
            case 2:
                setViewModel((LostChildrenNotifyViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable LostChildrenNotifyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Tells listeners of this binding that its view model property changed, and requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
