/*
 * Binds the MOT layout to an MOTViewModel: the observable arrowSeleted drives the arrow image's
 * selected state, and the observable city and county fields drive the location text and its
 * visibility. setViewModel, changes to any of the three observables, and invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * instance lock and uses masks so that each view is touched only when something it depends on
 * changed. Observable slots 0, 1 and 2 hold the listeners for arrowSeleted, county and city.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.MOTViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

public class ActivityMotBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final FrameLayout fragmentContainer;
    private long mDirtyFlags = -1;
    @Nullable
    private MOTViewModel mViewModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView motIvArrow;
    @NonNull
    public final RelativeLayout motLocation;
    @NonNull
    public final TextView motTvLocation;
    @NonNull
    public final RelativeLayout titleBar;

    static {
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.mot_location, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }

    public ActivityMotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves three listener slots, one for each observable field registered in
        // executeBindings.
        super(bindingComponent, root, 3);
        // Fills seven slots: 0 to 2 hold the root, the location text and the arrow, found through
        // binding tags, and 3 to 6 hold the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[4];
        this.fragmentContainer = (FrameLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.motIvArrow = (ImageView) bindings[2];
        this.motIvArrow.setTag(null);
        this.motLocation = (RelativeLayout) bindings[5];
        this.motTvLocation = (TextView) bindings[1];
        this.motTvLocation.setTag(null);
        this.titleBar = (RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityMotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_mot_0".equals(view.getTag())) {
            return new ActivityMotBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityMotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_mot, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMotBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mot, root, attachToRoot, bindingComponent);
    }

    private boolean onChangeViewModelArrowSeleted(ObservableBoolean observable, int fieldId) {
        // Only a fieldId of 0, a change of the whole observable, counts. Each of the three
        // handlers then sets its own bit (1 for the arrow, 4 for city, 2 for county) and returns
        // true to schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelCity(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelCounty(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean arrowSeletedViewModelGet;
        ObservableBoolean arrowSeleted;
        int districtVisibility;
        String districtTextTemplate;
        String city;
        String county;
        ObservableField<String> countyField;
        ObservableField<String> cityField = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Defaults to false, so a missing view model or field leaves the arrow unselected.
        arrowSeletedViewModelGet = false;
        MOTViewModel viewModel = this.mViewModel;
        // flag bits: 1 arrow, 2 county, 4 city, 8 view model, 16 invalidated
        if ((31 & dirtyFlags) != 0) {
            // Mask 25 covers the arrow, view model and invalidated bits, so a change to only city
            // or county (bits 4 or 2) skips re-reading the arrow.
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    arrowSeleted = viewModel.arrowSeleted;
                } else {
                    arrowSeleted = null;
                }
                updateRegistration(0, arrowSeleted);
                if (arrowSeleted != null) {
                    arrowSeletedViewModelGet = arrowSeleted.get();
                }
            }
            // Mask 30 covers county, city, view model and invalidated, so a change to either text
            // field rebuilds the location string from both current values.
            if ((30 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    countyField = viewModel.county;
                    // cityField keeps its null initial value when there is no view model, so both
                    // registrations below are cleared.
                    cityField = viewModel.city;
                } else {
                    countyField = null;
                }
                // Points each slot at the current view model's field, or clears it for null, so
                // the listeners follow a replaced view model.
                updateRegistration(1, countyField);
                updateRegistration(2, cityField);
                if (countyField != null) {
                    county = countyField.get();
                } else {
                    county = null;
                }
                if (cityField != null) {
                    city = cityField.get();
                } else {
                    city = null;
                }
                // The R.string.mot_location format receives city first and county second, and
                // either may be null.
                districtTextTemplate = this.motTvLocation.getResources().getString(R.string.mot_location, new Object[]{city, county});
                // Mask 28 leaves out the county bit because visibility depends only on city. For
                // example, a county-only change (bit 2) gives 2 & 28 = 0, so the text is rewritten
                // and the visibility is left as is.
                if ((28 & dirtyFlags) != 0) {
                    // the location text is hidden while no city is known
                    boolean districtEmpty = TextUtils.isEmpty(city);
                    if ((28 & dirtyFlags) != 0) {
                        if (districtEmpty) {
                            dirtyFlags |= 64;
                        } else {
                            dirtyFlags |= 32;
                        }
                    }
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE. INVISIBLE hides the text while
                    // keeping its space in the layout.
                    districtVisibility = districtEmpty ? 4 : 0;
                } else {
                    // Reached when only county changed. The value goes unused because the
                    // visibility write below is also gated by mask 28.
                    districtVisibility = 0;
                }
            } else {
                // Reached when only the arrow bit is set. The text and visibility stay untouched
                // because their writes are gated by masks 30 and 28.
                districtVisibility = 0;
                districtTextTemplate = null;
            }
        } else {
            districtVisibility = 0;
            districtTextTemplate = null;
        }
        if ((25 & dirtyFlags) != 0) {
            // Worked case: the arrow field firing sets bit 1. 1 & 25 is nonzero while 1 & 30 and 1
            // & 28 are zero, so only the arrow's selected state is rewritten.
            ViewBindingAdapters.setSelected(this.motIvArrow, arrowSeletedViewModelGet);
        }
        if ((30 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.motTvLocation, districtTextTemplate);
        }
        if ((28 & dirtyFlags) != 0) {
            this.motTvLocation.setVisibility(districtVisibility);
        }
    }

    @Nullable
    public MOTViewModel getViewModel() {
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
            // Sets only bit 16, which is in each of 25, 30 and 28, so the next pass refreshes the
            // arrow, the text and the visibility.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the arrow, 1 for county and 2 for
        // city. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelArrowSeleted((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelCounty((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelCity((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 2 is the view model; other ids return false.
            case 2:
                setViewModel((MOTViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable MOTViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in every mask, so a new view model refreshes all three views and
            // re-registers all three listeners.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
