package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.GovGuideViewModel;

/**
 * Binds activity_govguide to a GovGuideViewModel: the three filter tabs show title0, title1 and
 * title2, the selected one green, and a tap switches to that tab (1 area, 2 department, 3 more).
 * Bits: 0x1 title0, 0x2 title1, 0x4 title2, 0x8 selected, 0x10 view model, 0x20 full rebind.
 */
public class ActivityGovguideBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.guide_search, 6);
        sViewsWithIds.put(R.id.guide_container, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView guideTabArea;
    @NonNull
    public final TextView guideTabDepartment;
    @NonNull
    public final TextView guideTabMore;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final View btnBack;
    @NonNull
    public final EditText guideSearch;
    @NonNull
    public final FrameLayout guideContainer;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private GovGuideViewModel mViewModel;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGovguideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.guideTabArea = (TextView) bindings[1];
        this.guideTabArea.setTag(null);
        this.guideTabDepartment = (TextView) bindings[2];
        this.guideTabDepartment.setTag(null);
        this.guideTabMore = (TextView) bindings[3];
        this.guideTabMore.setTag(null);
        this.titleBar = (LinearLayout) bindings[4];
        this.btnBack = (View) bindings[5];
        this.guideSearch = (EditText) bindings[6];
        this.guideContainer = (FrameLayout) bindings[7];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
            setViewModel((GovGuideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GovGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public GovGuideViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slots: 0 title0, 1 title1, 2 title2, 3 selected; each marks its own bit
        if (localFieldId >= 0 && localFieldId <= 3 && fieldId == 0) {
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
        GovGuideViewModel viewModel = mViewModel;
        String viewModelTitle0 = null;
        String viewModelTitle1 = null;
        String viewModelTitle2 = null;
        int viewModelSelectedGet = 0;

        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<String> title0 = viewModel != null ? viewModel.getTitle0() : null;
            updateRegistration(0, title0);
            if (title0 != null) {
                viewModelTitle0 = title0.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> title1 = viewModel != null ? viewModel.getTitle1() : null;
            updateRegistration(1, title1);
            if (title1 != null) {
                viewModelTitle1 = title1.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<String> title2 = viewModel != null ? viewModel.getTitle2() : null;
            updateRegistration(2, title2);
            if (title2 != null) {
                viewModelTitle2 = title2.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableInt selected = viewModel != null ? viewModel.getSelected() : null;
            updateRegistration(3, selected);
            if (selected != null) {
                viewModelSelectedGet = selected.get();
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.guideTabArea, viewModelTitle0);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.guideTabDepartment, viewModelTitle1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.guideTabMore, viewModelTitle2);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            int green = getColorFromResource(this.guideTabArea, R.color.green);
            int gray3 = getColorFromResource(this.guideTabArea, R.color.gray3);
            this.guideTabArea.setTextColor(viewModelSelectedGet == 1 ? green : gray3);
            this.guideTabDepartment.setTextColor(viewModelSelectedGet == 2 ? green : gray3);
            this.guideTabMore.setTextColor(viewModelSelectedGet == 3 ? green : gray3);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.guideTabArea.setOnClickListener(mCallback1);
            this.guideTabDepartment.setOnClickListener(mCallback2);
            this.guideTabMore.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the tab index; with no view model the click is dropped
        GovGuideViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onSwitch(sourceId);
        }
    }

    @NonNull
    public static ActivityGovguideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGovguideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGovguideBinding>inflate(inflater, R.layout.activity_govguide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGovguideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGovguideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_govguide, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGovguideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGovguideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_govguide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGovguideBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title0
        flag 1 (0x2L): viewModel.title1
        flag 2 (0x4L): viewModel.title2
        flag 3 (0x8L): viewModel.selected
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
