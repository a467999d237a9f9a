/*
 * Binds the activity_lost_children_my_carmera layout to a LostChildrenMyCarmeraViewModel by
 * passing the whole model to ViewBindingAdapters.bindLinearAdapterFromHolder for its one
 * RecyclerView. Because it registers no observables, it rebinds only after setViewModel or
 * invalidateAll marks it dirty. A later executeBindings then clears those bits and makes the
 * single adapter call. Only the title bar is exposed by id, and it takes no part in binding.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.LostChildrenMyCarmeraViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

public class ActivityLostChildrenMyCarmeraBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title bar is placed by id, in slot 2; slots 0 and 1 hold the root and the
     * RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 2);
    }

    /**
     * Bit 1 means a new model was set and bit 2 a full invalidate. The initial -1 holds every bit
     * until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    @Nullable
    private LostChildrenMyCarmeraViewModel mViewModel;
    @NonNull
    public final RelativeLayout titleBar;

    public ActivityLostChildrenMyCarmeraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots are used, matching the onFieldChange below that always returns
        // false.
        super(bindingComponent, root, 0);
        // 3 sizes the bindings array for slots 0 to 2; a view of another type in any slot fails at
        // its cast.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Tags on the root and the RecyclerView are cleared once found; titleBar keeps its own.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleBar = (RelativeLayout) bindings[2];
        setRootTag(root);
        // The first pass happens with a null model, so the adapter method is first called with
        // null.
        invalidateAll();
    }

    @NonNull
    public static ActivityLostChildrenMyCarmeraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLostChildrenMyCarmeraBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag naming this layout is accepted; any other value, or none, throws a
        // RuntimeException quoting it.
        if ("layout/activity_lost_children_my_carmera_0".equals(view.getTag())) {
            return new ActivityLostChildrenMyCarmeraBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityLostChildrenMyCarmeraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLostChildrenMyCarmeraBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_lost_children_my_carmera, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLostChildrenMyCarmeraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLostChildrenMyCarmeraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLostChildrenMyCarmeraBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lost_children_my_carmera, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and reset happen together under the lock, so bits set meanwhile survive and
            // cause another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LostChildrenMyCarmeraViewModel viewModel = this.mViewModel;
        // 3 is 1|2. Either bit passes the current view model, null included, to
        // bindLinearAdapterFromHolder.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.bindLinearAdapterFromHolder(this.mboundView1, viewModel);
        }
    }

    @Nullable
    public LostChildrenMyCarmeraViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending until executeBindings clears the field.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards older bits, which is harmless since 2 alone already passes the
            // mask 3 used in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so any callback is treated as unhandled and requests no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Handles id 2 only; any other id returns false, and a wrong-typed value throws
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((LostChildrenMyCarmeraViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LostChildrenMyCarmeraViewModel ViewModel) {
        // The model, which may be null, is stored before bit 1 is set; the pass requested
        // afterwards passes it to bindLinearAdapterFromHolder.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
