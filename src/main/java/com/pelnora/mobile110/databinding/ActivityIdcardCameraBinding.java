/*
 * Binds the ID card camera layout to an IdCardCameraViewModel through two observed booleans: front
 * picks the tip text and background image, and taked switches which controls are visible. Changes
 * only set bits in mDirtyFlags and request a rebind. Bit 1 means front changed, bit 2 means taked
 * changed, bit 4 means a new view model, and bit 8 means a full invalidation. executeBindings
 * takes and clears the bits under the lock. It then uses mask 0xd (bits 1, 4, 8) for the
 * front-driven views and 0xe (bits 2, 4, 8) for the taked-driven visibility, so a change to one
 * boolean leaves the other group untouched.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.IdCardCameraViewModel;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;

public class ActivityIdcardCameraBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View background;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final LinearLayout cameraBottom;
    @NonNull
    public final RelativeLayout idcardCameraLayout;
    @NonNull
    public final TextureView idcardTextureview;
    @NonNull
    public final IndeterminateLoadingView loading;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    private long mDirtyFlags;
    @Nullable
    private IdCardCameraViewModel mViewModel;
    @NonNull
    public final ImageView pic;
    @NonNull
    public final ImageView takepicBtn;
    @NonNull
    public final ImageView takepicCancel;
    @NonNull
    public final ImageView takepicOk;

    static {
        sIncludes = null;
        android.util.SparseIntArray sparseintarray = new android.util.SparseIntArray();
        sViewsWithIds = sparseintarray;
        // Views that have ids but no bound expressions get slots 6 to 11 of the mapBindings array;
        // slots 0 to 5 are found by binding tag.
        sparseintarray.put(R.id.idcard_textureview, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.camera_bottom, 8);
        sViewsWithIds.put(R.id.takepic_cancel, 9);
        sViewsWithIds.put(R.id.takepic_ok, 10);
        sViewsWithIds.put(R.id.pic, 11);
    }

    public ActivityIdcardCameraBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Two observable fields can be watched: local id 0 for front and local id 1 for taked.
        super(dataBindingComponent, root, 2);
        // All bits start set; invalidateAll below replaces them with bit 8 alone.
        mDirtyFlags = -1L;
        // Asks for 12 slots, one for each indexed view from 0 to 11.
        Object[] objects = mapBindings(dataBindingComponent, root, 12, sIncludes, sViewsWithIds);
        background = (View) objects[4];
        // Clears the tag that was used to locate this view; the same holds for each tagged view
        // below.
        background.setTag(null);
        btnBack = (ImageButton) objects[7];
        cameraBottom = (LinearLayout) objects[8];
        idcardCameraLayout = (RelativeLayout) objects[0];
        idcardCameraLayout.setTag(null);
        idcardTextureview = (TextureView) objects[6];
        loading = (IndeterminateLoadingView) objects[5];
        loading.setTag(null);
        mboundView1 = (TextView) objects[1];
        mboundView1.setTag(null);
        mboundView2 = (RelativeLayout) objects[2];
        mboundView2.setTag(null);
        pic = (ImageView) objects[11];
        takepicBtn = (ImageView) objects[3];
        takepicBtn.setTag(null);
        takepicCancel = (ImageView) objects[9];
        takepicOk = (ImageView) objects[10];
        setRootTag(root);
        // Sets bit 8, so the first pass updates every bound view.
        invalidateAll();
    }

    @NonNull
    public static ActivityIdcardCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdcardCameraBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Only a root inflated from activity_idcard_camera carries this tag. Any other view,
        // including one with no tag, throws an exception that names the tag it found.
        if ("layout/activity_idcard_camera_0".equals(view.getTag())) {
            return new ActivityIdcardCameraBinding(dataBindingComponent, view);
        }
        throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @NonNull
    public static ActivityIdcardCameraBinding inflate(@NonNull LayoutInflater layoutinflater) {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdcardCameraBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag and binds it.
        return bind(layoutinflater.inflate(R.layout.activity_idcard_camera, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityIdcardCameraBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag) {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdcardCameraBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag, @Nullable DataBindingComponent dataBindingComponent) {
        return (ActivityIdcardCameraBinding) DataBindingUtil.inflate(layoutinflater, R.layout.activity_idcard_camera, viewgroup, flag, dataBindingComponent);
    }

    /**
     * Reached through onFieldChange for local id 0. Property id 0 marks bit 1, so only the
     * front-driven views are redone.
     */
    private boolean onChangeViewModelFront(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does the same for taked with bit 2, which only the 0xe group reacts to.
     */
    private boolean onChangeViewModelTaked(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long l1 = 0L;
        int i1;
        long l;
        ObservableBoolean observableboolean;
        boolean flag2;
        int i;
        Drawable drawable;
        int k;
        int j1;
        String s;
        // Snapshots and clears the flags in one locked step, so changes made during binding set
        // fresh bits for the next pass.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IdCardCameraViewModel idcardcameraviewmodel = mViewModel;
        // All results start cleared. A view whose group has no bits set keeps its last value,
        // because the updates at the end use the same masks.
        drawable = null;
        k = 0;
        s = null;
        observableboolean = null;
        flag2 = false;
        i1 = 0;
        i = 0;
        j1 = 0;
        if ((l & 0xfL) != l1) {
            if ((l & 0xdL) != l1) {
                if (idcardcameraviewmodel != null) {
                    observableboolean = idcardcameraviewmodel.getFront();
                }
                // Watches front under local id 0. A null model or null value registers null and
                // reads as false, which shows the back-side tip and image.
                updateRegistration(0, observableboolean);
                if (observableboolean != null) {
                    flag2 = observableboolean.get();
                }
                if ((l & 0xdL) != l1) {
                    if (flag2) {
                        l |= 0x80L | 0x800L;
                    } else {
                        l |= 0x40L | 0x400L;
                    }
                }
                // Example: front true puts idcard_camera_front_tip on the text and
                // idcard_camera_front as the background; front false uses the back versions.
                if (flag2) {
                    s = mboundView1.getResources().getString(R.string.idcard_camera_front_tip);
                } else {
                    s = mboundView1.getResources().getString(R.string.idcard_camera_back_tip);
                }
                if (flag2) {
                    drawable = getDrawableFromResource(background, R.drawable.idcard_camera_front);
                } else {
                    drawable = getDrawableFromResource(background, R.drawable.idcard_camera_back);
                }
            }
            if ((l & 0xeL) != l1) {
                if (idcardcameraviewmodel != null) {
                    // observableboolean and flag2 are reused here, so both are set again for taked
                    // instead of keeping the front values.
                    observableboolean = idcardcameraviewmodel.getTaked();
                } else {
                    observableboolean = null;
                }
                updateRegistration(1, observableboolean);
                if (observableboolean != null) {
                    flag2 = observableboolean.get();
                } else {
                    flag2 = false;
                }
                if ((l & 0xeL) != l1) {
                    if (flag2) {
                        l |= 0x20L | 0x200L;
                    } else {
                        l |= 0x10L | 0x100L;
                    }
                }
                // i1 is 1 while no picture has been taken; it drives the take button's visibility
                // below.
                if (!flag2) {
                    i1 = 1;
                } else {
                    i1 = 0;
                }
                // The values 8 and 0 are View.GONE and View.VISIBLE. Example: taked true hides the
                // tip text (8), shows mboundView2 (0) and hides takepicBtn (8); taked false does
                // the reverse.
                if (flag2) {
                    j1 = 8;
                } else {
                    j1 = 0;
                }
                if (flag2) {
                    i = 0;
                } else {
                    i = 8;
                }
                if ((l & 0xeL) != l1) {
                    if (i1 != 0) {
                        l |= 0x2000L;
                    } else {
                        l |= 0x1000L;
                    }
                }
                if (i1 != 0) {
                    k = 0;
                } else {
                    k = 8;
                }
            } else {
                // Only front-driven bits are set, so these zeros are not applied, because the 0xe
                // test below fails.
                i = 0;
                k = 0;
                j1 = 0;
            }
        } else {
            i = 0;
            k = 0;
            drawable = null;
            s = null;
            j1 = 0;
        }
        // Front-driven updates: the background image and the tip text.
        if ((l & 0xdL) != l1) {
            ViewBindingAdapter.setBackground(background, drawable);
            TextViewBindingAdapter.setText(mboundView1, s);
        }
        // Taked-driven updates: the visibility of the tip text, the mboundView2 container and the
        // take button.
        if ((l & 0xeL) != l1) {
            mboundView1.setVisibility(j1);
            mboundView2.setVisibility(i);
            takepicBtn.setVisibility(k);
        }

    }

    @Nullable
    public IdCardCameraViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, from a change until the next executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with bit 8, which both masks include, so every bound view is
            // redone.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        boolean flag;
        switch (i) {
        default:
            flag = false;
            break;

        case 0: // '\0'
            flag = onChangeViewModelFront((ObservableBoolean) obj, j);
            break;

        case 1: // '\001'
            flag = onChangeViewModelTaked((ObservableBoolean) obj, j);
            break;
        }
        return flag;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean flag = true;
        // Variable id 2 is the view model, the same id setViewModel announces. Other ids return
        // false.
        if (2 == i) {
            setViewModel((IdCardCameraViewModel) obj);
        } else {
            flag = false;
        }
        return flag;
    }

    public void setViewModel(@Nullable IdCardCameraViewModel idcardcameraviewmodel) {
        // Stores the model without comparing it to the old one. Bit 4 lies in both masks, so both
        // view groups are redone on the next pass.
        mViewModel = idcardcameraviewmodel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
