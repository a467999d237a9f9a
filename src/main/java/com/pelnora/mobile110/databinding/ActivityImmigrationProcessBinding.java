/*
 * Binds the activity_immigration_process layout to an ImmigrationProcessViewModel. A plain View's
 * visibility follows the model's bgVisble flag, and a RecyclerView receives the model's adapter
 * through ViewBindingAdapters.bindLinearAdapter. setViewModel, invalidateAll and the observable
 * callbacks routed through onFieldChange record changes as bits in mDirtyFlags under a lock.
 * requestRebind then leads to executeBindings, which reads and clears those bits and updates only
 * the views whose bits are set. Each pass re-registers listeners on the current model's two
 * observables, so swapping models moves the listening to the new model's fields.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.ImmigrationProcessViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;

public class ActivityImmigrationProcessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the two views located by id in slots 4 and 5 of the bindings array. Slots 0 to 3 hold
     * the views that carry bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
    }

    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final IndeterminateLoadingView loading;
    /**
     * Pending-change bits: 1 means bgVisble changed, 2 the adapter field changed, 4 a new view
     * model and 8 a full invalidate. Writers set them and executeBindings reads and clears them,
     * all under the same lock. The field starts at -1, with every bit set, until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @Nullable
    private ImmigrationProcessViewModel mViewModel;
    @NonNull
    public final RelativeLayout titleBar;

    public ActivityImmigrationProcessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots this binding listens on, matching
        // updateRegistration slots 0 and 1 and the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // 6 is the size of the returned array, so slots 0 to 5 exist for the casts below; a view
        // of another type in a slot fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[5];
        this.loading = (IndeterminateLoadingView) bindings[3];
        // Each view that carries a binding has its tag cleared once it is located; btnBack and
        // titleBar, found by id, keep theirs.
        this.loading.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleBar = (RelativeLayout) bindings[4];
        setRootTag(root);
        // Schedules a first pass while the model is still null, so the background view starts GONE
        // and the list gets a null adapter until setViewModel is called.
        invalidateAll();
    }

    @NonNull
    public static ActivityImmigrationProcessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImmigrationProcessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's name is accepted; any other tag, null included,
        // throws a RuntimeException that quotes the tag.
        if ("layout/activity_immigration_process_0".equals(view.getTag())) {
            return new ActivityImmigrationProcessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityImmigrationProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImmigrationProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the same tag check as
        // bind.
        return bind(inflater.inflate(R.layout.activity_immigration_process, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityImmigrationProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImmigrationProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityImmigrationProcessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_immigration_process, root, attachToRoot, bindingComponent);
    }

    /**
     * Reached through onFieldChange slot 1 when the model's adapter field fires. Only fieldId 0
     * sets bit 2; other ids return false and cause no rebind.
     */
    private boolean onChangeViewModelAdapter(ObservableField<RecyclerView.Adapter> adapter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 0 counterpart for bgVisble: fieldId 0 sets bit 1 so the next pass recomputes the
     * background visibility.
     */
    private boolean onChangeViewModelBgVisble(ObservableBoolean observableBoolean, int fieldId) {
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
        long dirtyFlags;
        int viewModelBgVisbleViewVISIBLEViewGONE = 0;
        RecyclerView.Adapter viewModelAdapter = null;
        // Copies and resets the bits in one locked step, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImmigrationProcessViewModel viewModel = this.mViewModel;
        boolean viewModelBgVisble = false;
        // 15 is 1|2|4|8, so any pending bit enters this block. Inside it, 13 is 1|4|8: for
        // example, flags of 2 alone (adapter change) skip the visibility work.
        if ((dirtyFlags & 15) != 0) {
            ObservableField adapter;
            boolean z;
            if ((dirtyFlags & 13) != 0) {
                ObservableBoolean bgVisble;
                if (viewModel != null) {
                    bgVisble = viewModel.bgVisble;
                } else {
                    bgVisble = null;
                }
                // Moves slot 0's listener onto the current model's bgVisble, so later set() calls
                // on it arrive as onFieldChange(0, ...). With a null model the slot is simply
                // emptied.
                updateRegistration(0, bgVisble);
                if (bgVisble != null) {
                    // With a null model or null field the value stays false, which leads to GONE
                    // below.
                    viewModelBgVisble = bgVisble.get();
                }
                if ((dirtyFlags & 13) != 0) {
                    if (viewModelBgVisble) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if (viewModelBgVisble) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    // 0 is View.VISIBLE and 8 is View.GONE: true shows the view, and false removes
                    // it from the layout as well as hiding it.
                    viewModelBgVisbleViewVISIBLEViewGONE = 0;
                } else {
                    viewModelBgVisbleViewVISIBLEViewGONE = 8;
                }
            }
            // 14 is 2|4|8, so the adapter is reread on an adapter change, a new model or a full
            // invalidate; flags of 1 alone (a bgVisble toggle) leave the RecyclerView untouched.
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    adapter = viewModel.adapter;
                } else {
                    adapter = null;
                }
                // Slot 1 follows the current model's adapter field the same way slot 0 follows
                // bgVisble.
                updateRegistration(1, adapter);
                if (adapter != null) {
                    viewModelAdapter = (RecyclerView.Adapter) adapter.get();
                }
            }
        }
        // Views are written only after every value is read, using the same masks, so each view
        // changes only when one of its inputs may have.
        if ((dirtyFlags & 13) != 0) {
            this.mboundView1.setVisibility(viewModelBgVisbleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 14) != 0) {
            // When the model or its field is null, a null adapter is passed through as is.
            ViewBindingAdapters.bindLinearAdapter(this.mboundView2, viewModelAdapter);
        }
    }

    @Nullable
    public ImmigrationProcessViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any bit is set until executeBindings clears them.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 rather than OR-ing it in: 8 lies inside both masks 13 and 14, so it
            // already forces every view to update and older bits add nothing.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for bgVisble, 1 for the adapter
        // field. A true result marks the change as needing a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBgVisble((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelAdapter((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
        // returns false and changes nothing; a value of the wrong type throws ClassCastException
        // at the cast.
        if (2 == variableId) {
            setViewModel((ImmigrationProcessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ImmigrationProcessViewModel ViewModel) {
        // The model is stored before bit 4 is set, then listeners are told and a pass is
        // scheduled. A null model is accepted, and the next pass sets the view GONE and passes a
        // null adapter.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
