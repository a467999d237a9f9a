/*
 * Binds the fragment_home layout to a HomeFragmentViewModel, switching the title bar's colours and
 * icons on the view model's alpha ObservableBoolean and handing the view model to the home
 * RecyclerView's adapter. Setting the view model, or a change in alpha, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits, reads alpha once and
 * derives two text colours and three drawables from it. The adapter is rebound only when the view
 * model changes or everything is invalidated. Five title-bar views are found by resource id
 * through sViewsWithIds; they are exposed as fields but receive no bound values.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.HomeFragmentViewModel;

public class FragmentHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView homeLoc;
    @NonNull
    public final RelativeLayout homeMessage;
    @NonNull
    public final TextView homeMessageCount;
    @NonNull
    public final RecyclerView homeRecyclerView;
    @NonNull
    public final ImageView homeScan;
    @NonNull
    public final TextView homeTitle;
    @NonNull
    public final RelativeLayout homeTitlebar;
    @NonNull
    public final View homeTitlebarBg;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    public final RelativeLayout titleBar;
    // variables
    @Nullable
    private HomeFragmentViewModel mViewModel;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot; local field id 0 holds viewModel.alpha.
        super(bindingComponent, root, 1);
        // Eleven slots: 0 to 5 come from tagged views, 6 to 10 from the ids listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.homeLoc = (TextView) bindings[2];
        this.homeLoc.setTag(null);
        // Views found by id through sViewsWithIds, such as this one, get no setTag(null).
        this.homeMessage = (RelativeLayout) bindings[9];
        this.homeMessageCount = (TextView) bindings[10];
        this.homeRecyclerView = (RecyclerView) bindings[1];
        this.homeRecyclerView.setTag(null);
        this.homeScan = (ImageView) bindings[5];
        this.homeScan.setTag(null);
        this.homeTitle = (TextView) bindings[3];
        this.homeTitle.setTag(null);
        this.homeTitlebar = (RelativeLayout) bindings[6];
        this.homeTitlebarBg = (View) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar = (RelativeLayout) bindings[8];
        setRootTag(root);
        // Schedules the first pass; with no view model, alpha reads as false and the gray3 colours
        // and dark icons are applied.
        invalidateAll();
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag, or a missing one, throws instead of binding.
        if (!"layout/fragment_home_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, root);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding through its own lookup, so the cast depends
        // on R.layout.fragment_home mapping to this class.
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which satisfies both the 0x7 and the 0x6 masks,
                // so every block runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 (viewModel) is handled; other ids return false.
        if (2 == variableId) {
            setViewModel((HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model and triggers both the adapter and the appearance blocks
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public HomeFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the alpha observable, is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlpha((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlpha(android.databinding.ObservableBoolean ViewModelAlpha, int fieldId) {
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
        int titleColor = 0;
        android.databinding.ObservableBoolean viewModelAlpha = null;
        boolean viewModelAlphaGet = false;
        com.pelnora.mobile110.viewmodel.HomeFragmentViewModel viewModel = mViewModel;
        Drawable messageIcon = null;

        int locationColor = 0;
        Drawable locationIcon = null;
        Drawable scanIcon = null;

        synchronized(this) {
            // The snapshot is taken and cleared under the lock; changes arriving mid-pass set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelAlpha = viewModel.getAlpha();
            }
            // Re-points the listener at the current alpha observable, or removes it when the view
            // model or its alpha is null.
            updateRegistration(0, viewModelAlpha);
            if (viewModelAlpha != null) {
                viewModelAlphaGet = viewModelAlpha.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // The branch bits 0x8 to 0x1000 are set but not read again in this method.
                if(viewModelAlphaGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

                // Example: alpha true gives white title and location text with
                // icon_black_message_white, home_fragment_location and common_icon_scan; alpha
                // false or no view model gives gray3 text with icon_message_black,
                // common_location_black and id_card_identity_scan. Each resource is resolved
                // through the target view.
                titleColor = viewModelAlphaGet ? getColorFromResource(homeTitle, R.color.white) : getColorFromResource(homeTitle, R.color.gray3);
                locationColor = viewModelAlphaGet ? getColorFromResource(homeLoc, R.color.white) : getColorFromResource(homeLoc, R.color.gray3);
                messageIcon = viewModelAlphaGet ? getDrawableFromResource(mboundView4, R.drawable.icon_black_message_white) : getDrawableFromResource(mboundView4, R.drawable.icon_message_black);
                locationIcon = viewModelAlphaGet ? getDrawableFromResource(homeLoc, R.drawable.home_fragment_location) : getDrawableFromResource(homeLoc, R.drawable.common_location_black);
                scanIcon = viewModelAlphaGet ? getDrawableFromResource(homeScan, R.drawable.common_icon_scan) : getDrawableFromResource(homeScan, R.drawable.id_card_identity_scan);
        }
        // Mask 0x6: a change to alpha alone (0x1) does not rebind the adapter; viewModel may be
        // null here.
        if ((dirtyFlags & 0x6L) != 0) {

                com.pelnora.mobile110.viewmodel.ViewBindingAdapters.bindLinearAdapterFromHolder(this.homeRecyclerView, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Drawables go through TextViewBindingAdapter.setDrawableLeft and ImageViewBindingAdapter.setImageDrawable, while text colours are set directly on the
            // views. All five are applied together whenever any of bits 0x1 to 0x4 is set.
            TextViewBindingAdapter.setDrawableLeft(this.homeLoc, locationIcon);
            this.homeLoc.setTextColor(locationColor);
            ImageViewBindingAdapter.setImageDrawable(this.homeScan, scanIcon);
            this.homeTitle.setTextColor(titleColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, messageIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.alpha
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    static {
        // Maps five resource ids to binding slots 6 to 10 so mapBindings can find those views
        // without binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_titlebar, 6);
        sViewsWithIds.put(R.id.home_titlebar_bg, 7);
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.home_message, 9);
        sViewsWithIds.put(R.id.home_message_count, 10);
    }
}
