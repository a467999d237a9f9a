/*
 * Binds the fragment_guide_result layout (a root FrameLayout, a TextView and a RecyclerView) to a
 * GuideResultViewModel and shows exactly one of the two child views, depending on the view model's
 * visible ObservableBoolean. Setting the view model, or a change in visible, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, reads
 * visible and applies both visibilities. The list adapter is rebound only when the view model
 * itself changes or everything is invalidated, not when only visible flips. Instances come from
 * bind or inflate, which check the root's layout tag first.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.GuideResultViewModel;

public class FragmentGuideResultBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RecyclerView guideMoreRecyclerView;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private GuideResultViewModel mViewModel;

    public FragmentGuideResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot; local field id 0 is the slot used for
        // viewModel.visible by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings fills 3 slots from the tagged views under root: 0 is the root, 1 the
        // TextView, 2 the RecyclerView. With sViewsWithIds null, no view is looked up by resource
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.guideMoreRecyclerView = (RecyclerView) bindings[2];
        // Clears the tag that mapBindings used to find this view, so the view no longer carries
        // it.
        this.guideMoreRecyclerView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Schedules the first pass; until a view model is set, visible reads as false, so the
        // RecyclerView is GONE and the TextView VISIBLE.
        invalidateAll();
    }

    @NonNull
    public static FragmentGuideResultBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuideResultBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, including no tag at all (equals(null) is false), throws
        // instead of being bound.
        if (!"layout/fragment_guide_result_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentGuideResultBinding(bindingComponent, root);
    }

    @NonNull
    public static FragmentGuideResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuideResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // parent.
        return bind(inflater.inflate(R.layout.fragment_guide_result, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGuideResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuideResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGuideResultBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_guide_result, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x4, which lies
                // inside both the 0x7 and the 0x6 masks, so every block of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 (viewModel) is accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((GuideResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GuideResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model; listeners on this binding are then told property 2
            // changed, and a rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public GuideResultViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the visible observable, is registered; every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int recyclerVisibility = 0;
        android.databinding.ObservableBoolean viewModelVisible = null;
        com.pelnora.mobile110.viewmodel.GuideResultViewModel viewModel = mViewModel;
        int textVisibility = 0;
        boolean viewModelVisibleGet = false;

        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelVisible = viewModel.getVisible();
            }
            // Moves the listener from the previous visible observable to the current one, or drops
            // it when there is none, so later set calls reach onChangeViewModelVisible.
            updateRegistration(0, viewModelVisible);
            if (viewModelVisible != null) {
                viewModelVisibleGet = viewModelVisible.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Bits 0x8 to 0x40 record which branch was taken; nothing later in this method
                // tests them.
                if(viewModelVisibleGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // Example: visible true gives RecyclerView VISIBLE and TextView GONE; false, or no
            // view model, gives the reverse.
            recyclerVisibility = viewModelVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            textVisibility = viewModelVisibleGet ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x6 skips the adapter call when only 0x1 (visible) is set; viewModel may be null
        // here.
        if ((dirtyFlags & 0x6L) != 0) {

                com.pelnora.mobile110.viewmodel.ViewBindingAdapters.bindLinearAdapterFromHolder(this.guideMoreRecyclerView, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.guideMoreRecyclerView.setVisibility(recyclerVisibility);
            this.mboundView1.setVisibility(textVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
