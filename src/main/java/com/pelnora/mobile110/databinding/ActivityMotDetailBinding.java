/*
 * Binds a detail screen's views to one MOTAddrsBean. The constructor collects 17 views from the
 * inflated layout, and the static bind and inflate methods are the ways to build it. setAddrsBean
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes those
 * bits, formats the bean's address and rounded distance into one string, and copies name, phone,
 * scope and time into the text views. Setters and executeBindings touch the shared flag word only
 * under the object's lock.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.pelnora.mobile110.entity.bean.MOTAddrsBean;
import com.pelnora.util.AppUtils;

public class ActivityMotDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings returns. Only slots 9 to 16 are
     * listed here. Slots 0 to 8 are the root and the views whose tags the constructor resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    public final ImageView motIvDetailCall;
    @NonNull
    public final ImageView motIvDetailLocation;
    @NonNull
    public final ImageView motIvDetailScope;
    @NonNull
    public final ImageView motIvDetailTime;
    @Nullable
    private MOTAddrsBean mAddrsBean;
    /**
     * Bit 1 means the bean changed and bit 2 means a full refresh. executeBindings acts when
     * either bit is set (mask 3) and then resets the word to 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout motLayoutDetailAddr;
    @NonNull
    public final RelativeLayout motLayoutDetailCall;
    @NonNull
    public final FrameLayout motLayoutGo;
    @NonNull
    public final TextView motTvDetailAddress;
    @NonNull
    public final TextView motTvDetailCall;
    @NonNull
    public final TextView motTvDetailName;
    @NonNull
    public final TextView motTvDetailScope;
    @NonNull
    public final TextView motTvDetailTime;
    @NonNull
    public final RelativeLayout titleBar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mot_layout_detail_addr, 9);
        sViewsWithIds.put(R.id.mot_iv_detail_location, 10);
        sViewsWithIds.put(R.id.mot_layout_detail_call, 11);
        sViewsWithIds.put(R.id.mot_iv_detail_call, 12);
        sViewsWithIds.put(R.id.mot_iv_detail_time, 13);
        sViewsWithIds.put(R.id.mot_iv_detail_scope, 14);
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.btn_back, 16);
    }

    public ActivityMotDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit, but invalidateAll at the end replaces it with 2, so the first
        // executeBindings fills every text view.
        this.mDirtyFlags = -1;
        // 17 is the number of slots, 0 to 16, that the casts below index into.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[16];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.motIvDetailCall = (ImageView) bindings[12];
        this.motIvDetailLocation = (ImageView) bindings[10];
        this.motIvDetailScope = (ImageView) bindings[14];
        this.motIvDetailTime = (ImageView) bindings[13];
        this.motLayoutDetailAddr = (RelativeLayout) bindings[9];
        this.motLayoutDetailCall = (RelativeLayout) bindings[11];
        this.motLayoutGo = (FrameLayout) bindings[8];
        this.motLayoutGo.setTag(null);
        this.motTvDetailAddress = (TextView) bindings[2];
        this.motTvDetailAddress.setTag(null);
        this.motTvDetailCall = (TextView) bindings[4];
        this.motTvDetailCall.setTag(null);
        this.motTvDetailName = (TextView) bindings[1];
        this.motTvDetailName.setTag(null);
        this.motTvDetailScope = (TextView) bindings[7];
        this.motTvDetailScope.setTag(null);
        this.motTvDetailTime = (TextView) bindings[5];
        this.motTvDetailTime.setTag(null);
        this.titleBar = (RelativeLayout) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityMotDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMotDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view from another layout, or one with no
        // tag, throws here instead of being cast into the wrong fields.
        if (!"layout/activity_mot_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMotDetailBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityMotDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMotDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_mot_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMotDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMotDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil does the inflation and creates the binding, so the cast
        // depends on this layout resolving to this class.
        return (ActivityMotDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mot_detail, root,
                attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops a pending bean bit. That is harmless because
            // mask 3 covers both bits.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // Stays true from any setter or invalidateAll call until executeBindings clears the
            // word.
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts and any other id returns false. A
        // non-null object of another type throws ClassCastException at the cast.
        if (1 == variableId) {
            setAddrsBean((MOTAddrsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddrsBean(@Nullable MOTAddrsBean AddrsBean) {
        // The reference is stored before the flag is set, so a pass that sees the flag also sees
        // the new bean.
        this.mAddrsBean = AddrsBean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners of property 1 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public MOTAddrsBean getAddrsBean() {
        return this.mAddrsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to the superclass, so no field change can
        // reach this method with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        double roundedDistance;
        String distanceText;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String addrsBeantime = null;
        String addrsBeanname = null;
        MOTAddrsBean addrsBean = this.mAddrsBean;
        String addrsBeanaddr = null;
        String addrsBeanphone = null;
        float distanceFloat = 0.0f;
        String addrsBeanscope = null;
        if ((dirtyFlags & 3) != 0) {
            // A null bean leaves every string null and the distance at 0.0f. The fields are
            // blanked and the address line is formatted from a null address and a rounded zero.
            if (addrsBean != null) {
                addrsBeantime = addrsBean.time;
                addrsBeanname = addrsBean.name;
                addrsBeanaddr = addrsBean.addr;
                addrsBeanscope = addrsBean.scope;
                distanceFloat = addrsBean.distance;
                addrsBeanphone = addrsBean.phone;
            }
            roundedDistance = AppUtils.roundOneDecimal(distanceFloat);
            Object[] objArr = new Object[2];
            objArr[0] = addrsBeanaddr;
            objArr[1] = Double.valueOf(roundedDistance);
            // The mot_detail_addr string gets two arguments: the address, and the distance rounded
            // by AppUtils.roundOneDecimal and boxed as a Double.
            distanceText = this.motTvDetailAddress.getResources().getString(R.string.mot_detail_addr, objArr);
        } else {
            distanceText = null;
        }
        // Uses the same mask as above, so text is pushed only when the strings were computed. With
        // flags of 0 no view is touched.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.motTvDetailAddress, distanceText);
            TextViewBindingAdapter.setText(this.motTvDetailCall, addrsBeanphone);
            this.motTvDetailName.setText(addrsBeanname);
            TextViewBindingAdapter.setText(this.motTvDetailScope, addrsBeanscope);
            TextViewBindingAdapter.setText(this.motTvDetailTime, addrsBeantime);
        }
    }
}
