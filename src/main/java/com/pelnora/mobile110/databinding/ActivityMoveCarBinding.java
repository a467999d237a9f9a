/*
 * Holds direct references to a form's views: buttons, four EditTexts, a loading view and the title
 * bar, all picked out of the layout by mapBindings in the constructor. There are no bound
 * variables or expressions. setVariable, onFieldChange and executeBindings only fill the
 * superclass contract, and the only state is the dirty word that invalidateAll sets and
 * executeBindings clears. Callers get an instance through bind, which checks the layout tag, or
 * through the inflate overloads.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;

public class ActivityMoveCarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnMove;
    @NonNull
    public final EditText carNumText;
    @NonNull
    public final EditText carTransEng;
    @NonNull
    public final EditText carTransId;
    @NonNull
    public final EditText carTransVin;
    @NonNull
    public final IndeterminateLoadingView loading;
    /**
     * After construction this holds only 1 (pending) or 0 (bound), and no view reads it.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout titleBar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.car_num_text, 4);
        sViewsWithIds.put(R.id.car_trans_id, 5);
        sViewsWithIds.put(R.id.car_trans_vin, 6);
        sViewsWithIds.put(R.id.car_trans_eng, 7);
        sViewsWithIds.put(R.id.btn_move, 8);
    }

    public ActivityMoveCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The -1 is replaced by 1 at the end of the constructor through invalidateAll.
        this.mDirtyFlags = -1;
        // There are 9 slots. Slots 0 and 1 are the root and the loading view, and slots 2 to 8
        // come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[3];
        this.btnMove = (Button) bindings[8];
        this.carNumText = (EditText) bindings[4];
        this.carTransEng = (EditText) bindings[7];
        this.carTransId = (EditText) bindings[5];
        this.carTransVin = (EditText) bindings[6];
        this.loading = (IndeterminateLoadingView) bindings[1];
        this.loading.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityMoveCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoveCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, including an untagged view, with a
        // RuntimeException.
        if (!"layout/activity_move_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoveCarBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityMoveCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoveCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.activity_move_car, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMoveCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoveCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMoveCarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_move_car, root,
                attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending pass, so hasPendingBindings reports true until executeBindings runs.
            this.mDirtyFlags = 1;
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
        // Accepts every id, stores nothing, and always returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag. The local copy is never used and no view is updated.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
