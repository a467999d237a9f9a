/*
 * Binds the account-binding screen's views to a UserBindViewModel that holds three
 * ObservableBoolean bound states (wb, qq, wx) and three ObservableField<String> names (wbName,
 * qqName, wxName). A change to the view model, or to any of its six observables, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads only the values whose bits are
 * set. It writes each name into a TextView and sets a bound or unbound icon as the left drawable
 * of the matching TextView. Clicks on three rows come back through _internalCallbackOnClick as ids
 * 1 to 3 and are passed to the view model's Weibo, QQ and WeChat handlers.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.UserBindViewModel;

/**
 * Implements OnClickListener.Listener so each row's click listener can send its source id back to
 * _internalCallbackOnClick.
 */
public class ActivityUserBindBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Each listener carries a source id: mCallback33 is 1, mCallback34 is 2 and mCallback35 is 3;
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback34;
    /**
     * Bit layout: 1 wxName, 2 qq, 4 wb, 8 wbName, 16 wx, 32 qqName, 64 view model replaced, 128
     * full rebind. Reads and writes are guarded by synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private UserBindViewModel mViewModel;
    @NonNull
    public final ImageView qqArrow;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final ImageView wbArrow;
    @NonNull
    public final ImageView wxArrow;

    static {
        // Slots 0 to 10 are found through binding tags in the layout, and slots 11 to 15 through
        // these ids, giving 16 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.btn_back, 12);
        sViewsWithIds.put(R.id.wb_arrow, 13);
        sViewsWithIds.put(R.id.qq_arrow, 14);
        sViewsWithIds.put(R.id.wx_arrow, 15);
    }

    public ActivityUserBindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots that updateRegistration uses, 0 to 5, one per
        // view model observable.
        super(bindingComponent, root, 6);
        // Marks everything dirty until invalidateAll below replaces this with the full-rebind bit.
        this.mDirtyFlags = -1;
        // Returns a 16-element array indexed by slot. The casts below must match the view types
        // that the layout declares at those positions.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tag on each tagged view once it has been mapped. The id-found views
        // below keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.qqArrow = (ImageView) bindings[14];
        this.titleBar = (RelativeLayout) bindings[11];
        this.wbArrow = (ImageView) bindings[13];
        this.wxArrow = (ImageView) bindings[15];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Listeners are created once here and attached to the rows only on a full rebind (bit 128)
        // in executeBindings.
        this.mCallback35 = new OnClickListener(this, 3);
        this.mCallback33 = new OnClickListener(this, 1);
        this.mCallback34 = new OnClickListener(this, 2);
        // Forces the first executeBindings to push every value and attach the click listeners.
        invalidateAll();
    }

    @Nullable
    public UserBindViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((UserBindViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UserBindViewModel ViewModel) {
        // The field is assigned outside the lock. Bit 64 then makes each of the six blocks in
        // executeBindings read from the new view model and move its registration.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        // Notifies listeners on this binding that variable 2 changed, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWxName((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelQq((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelWb((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelWbName((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelWx((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelQqName((ObservableField) object, fieldId);
            default:
                return z;
        }
    }

    private boolean onChangeViewModelWxName(ObservableField<String> ViewModelWxName, int fieldId) {
        // Only a change reported with field id 0 is treated as a change of the whole value. Any
        // other id is ignored and false is returned.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelQq(ObservableBoolean ViewModelQq, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelWb(ObservableBoolean ViewModelWb, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelWbName(ObservableField<String> ViewModelWbName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelWx(ObservableBoolean ViewModelWx, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelQqName(ObservableField<String> ViewModelQqName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives while
            // binding runs sets a bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String androidDatabindingViewAdaptersTextViewViewModelQqName = null;
        String androidDatabindingViewAdaptersTextViewViewModelWxName = null;
        boolean androidDatabindingViewAdaptersTextViewViewModelQq = false;
        Drawable androidDatabindingViewDataBindingAdaptersImageViewViewModelQqRootverificationPhoneDrawableRootverificationPhoneDrawableDrawable = null;
        Drawable androidDatabindingViewDataBindingAdaptersImageViewViewModelWxRootverificationPhoneDrawableRootverificationPhoneDrawableDrawable = null;
        Drawable androidDatabindingViewDataBindingAdaptersImageViewViewModelWbRootverificationPhoneDrawableRootverificationPhoneDrawableDrawable = null;
        boolean androidDatabindingViewAdaptersTextViewViewModelWx = false;
        boolean androidDatabindingViewAdaptersTextViewViewModelWb = false;
        String androidDatabindingViewAdaptersTextViewViewModelWbName = null;
        // Read once, so a concurrent setViewModel cannot swap the model partway through this pass.
        UserBindViewModel viewModel = this.mViewModel;
        // 255 covers all eight bits. If none are set, no values are read and each setter below is
        // skipped because its mask also fails.
        if ((255 & dirtyFlags) != 0) {
            String viewModelWxNameGet;
            ObservableField<String> viewModelQqName;
            // 193 is 128 + 64 + 1: a full rebind, a new view model or a wxName change. The same
            // pattern holds for 194, 196, 200, 208 and 224 with bits 2, 4, 8, 16 and 32.
            if ((193 & dirtyFlags) != 0) {
                ObservableField<String> viewModelWxName;
                if (viewModel != null) {
                    viewModelWxName = viewModel.wxName;
                } else {
                    viewModelWxName = null;
                }
                // Moves listening in slot 0 to the current wxName object, or stops it when that
                // object is null. A later change is reported to onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelWxName);
                if (viewModelWxName != null) {
                    viewModelWxNameGet = viewModelWxName.get();
                } else {
                    viewModelWxNameGet = null;
                }
                androidDatabindingViewAdaptersTextViewViewModelWxName = viewModelWxNameGet;
            }
            boolean viewModelQqName2;
            // With a null view model or null qq, the state is false, so the unbind QQ icon is
            // shown.
            if ((194 & dirtyFlags) != 0) {
                ObservableBoolean viewModelQq;
                if (viewModel != null) {
                    viewModelQq = viewModel.qq;
                } else {
                    viewModelQq = null;
                }
                updateRegistration(1, viewModelQq);
                if (viewModelQq != null) {
                    viewModelQqName2 = viewModelQq.get();
                } else {
                    viewModelQqName2 = false;
                }
                androidDatabindingViewAdaptersTextViewViewModelQq = viewModelQqName2;
            }
            Drawable drawableFromResource;
            // Picks ic_bind_qq or ic_unbind_qq from the qq state and loads it through
            // mboundView6's resources.
            if ((194 & dirtyFlags) != 0) {
                if (androidDatabindingViewAdaptersTextViewViewModelQq) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
                if (androidDatabindingViewAdaptersTextViewViewModelQq) {
                    drawableFromResource = getDrawableFromResource(this.mboundView6, R.drawable.ic_bind_qq);
                } else {
                    drawableFromResource = getDrawableFromResource(this.mboundView6, R.drawable.ic_unbind_qq);
                }
                androidDatabindingViewDataBindingAdaptersImageViewViewModelQqRootverificationPhoneDrawableRootverificationPhoneDrawableDrawable = drawableFromResource;
            }
            ObservableBoolean viewModelWb;
            // The boolean local named for qqName is reused as a temporary for the wb and wx reads.
            // Each result is copied into its own variable before the next read.
            if ((196 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelWb = viewModel.wb;
                } else {
                    viewModelWb = null;
                }
                updateRegistration(2, viewModelWb);
                if (viewModelWb != null) {
                    viewModelQqName2 = viewModelWb.get();
                } else {
                    viewModelQqName2 = false;
                }
                androidDatabindingViewAdaptersTextViewViewModelWb = viewModelQqName2;
            }
            if ((196 & dirtyFlags) != 0) {
                if (androidDatabindingViewAdaptersTextViewViewModelWb) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
                if (androidDatabindingViewAdaptersTextViewViewModelWb) {
                    drawableFromResource = getDrawableFromResource(this.mboundView3, R.drawable.ic_bind_wb);
                } else {
                    drawableFromResource = getDrawableFromResource(this.mboundView3, R.drawable.ic_unbind_wb);
                }
                androidDatabindingViewDataBindingAdaptersImageViewViewModelWbRootverificationPhoneDrawableRootverificationPhoneDrawableDrawable = drawableFromResource;
            }
            ObservableField<String> viewModelWbName;
            // A null view model or null wbName gives null, and setText is then called with null.
            if ((200 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelWbName = viewModel.wbName;
                } else {
                    viewModelWbName = null;
                }
                updateRegistration(3, viewModelWbName);
                String viewModelWbGet;
                if (viewModelWbName != null) {
                    viewModelWbGet = viewModelWbName.get();
                } else {
                    viewModelWbGet = null;
                }
                androidDatabindingViewAdaptersTextViewViewModelWbName = viewModelWbGet;
            }
            ObservableBoolean viewModelWx;
            // Bit 16 (wx) selects the same read-then-icon steps as for qq and wb, using ic_bind_wx
            // or ic_unbind_wx on mboundView9.
            if ((208 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelWx = viewModel.wx;
                } else {
                    viewModelWx = null;
                }
                updateRegistration(4, viewModelWx);
                if (viewModelWx != null) {
                    viewModelQqName2 = viewModelWx.get();
                } else {
                    viewModelQqName2 = false;
                }
                androidDatabindingViewAdaptersTextViewViewModelWx = viewModelQqName2;
            }
            if ((208 & dirtyFlags) != 0) {
                if (androidDatabindingViewAdaptersTextViewViewModelWx) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
                if (androidDatabindingViewAdaptersTextViewViewModelWx) {
                    drawableFromResource = getDrawableFromResource(this.mboundView9, R.drawable.ic_bind_wx);
                } else {
                    drawableFromResource = getDrawableFromResource(this.mboundView9, R.drawable.ic_unbind_wx);
                }
                androidDatabindingViewDataBindingAdaptersImageViewViewModelWxRootverificationPhoneDrawableRootverificationPhoneDrawableDrawable = drawableFromResource;
            }
            // 224 is 128 + 64 + 32, so qqName is read on a full rebind, a new view model or a
            // qqName change.
            if ((224 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelQqName = viewModel.qqName;
                } else {
                    viewModelQqName = null;
                }
                updateRegistration(5, viewModelQqName);
                String str;
                if (viewModelQqName != null) {
                    str = viewModelQqName.get();
                } else {
                    str = null;
                }
                androidDatabindingViewAdaptersTextViewViewModelQqName = str;
            }
        }
        // Each setter uses the same mask as the block that computed its value, so a view is only
        // written when its value was recomputed in this pass.
        if ((193 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, androidDatabindingViewAdaptersTextViewViewModelWxName);
        }
        // Listeners are attached only on a full rebind. They read mViewModel when clicked, so they
        // need no reattaching when the view model changes.
        if ((128 & dirtyFlags) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback33);
            this.mboundView5.setOnClickListener(this.mCallback34);
            this.mboundView8.setOnClickListener(this.mCallback35);
        }
        if ((196 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.mboundView3, androidDatabindingViewDataBindingAdaptersImageViewViewModelWbRootverificationPhoneDrawableRootverificationPhoneDrawableDrawable);
        }
        if ((200 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, androidDatabindingViewAdaptersTextViewViewModelWbName);
        }
        if ((194 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.mboundView6, androidDatabindingViewDataBindingAdaptersImageViewViewModelQqRootverificationPhoneDrawableRootverificationPhoneDrawableDrawable);
        }
        if ((224 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, androidDatabindingViewAdaptersTextViewViewModelQqName);
        }
        if ((208 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.mboundView9, androidDatabindingViewDataBindingAdaptersImageViewViewModelWxRootverificationPhoneDrawableRootverificationPhoneDrawableDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelNonNull0 = true;
        UserBindViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    viewModelNonNull0 = false;
                }
                if (viewModelNonNull0) {
                    viewModel.onClickWeibo();
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    viewModelNonNull0 = false;
                }
                if (viewModelNonNull0) {
                    viewModel.onClickQQ();
                    return;
                }
                return;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel == null) {
                    viewModelNonNull0 = false;
                }
                if (viewModelNonNull0) {
                    viewModel.onClickWeChat();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static ActivityUserBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserBindBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_bind, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then binds the resulting view. Layout
        // parameters that depend on a parent are not applied.
        return bind(inflater.inflate(R.layout.activity_user_bind, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserBindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag marks it as the root of this layout. Any other view,
        // including one with a null tag, throws a RuntimeException that includes the tag it found.
        if ("layout/activity_user_bind_0".equals(view.getTag())) {
            return new ActivityUserBindBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
