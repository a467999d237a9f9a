/*
 * Binds the home screen layout to a HomeViewModel. Three tab labels take their top icon and text
 * colour from the model's selected index, and four views call the model's onSwitch when clicked.
 * setViewModel and changes to the observed selected value only record bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates the views they cover. Bit 1 means selected changed, bit 2 means a new view model, and
 * bit 4 means a full invalidation, which the constructor triggers so the first pass sets every
 * view and listener.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.HomeViewModel;

/**
 * Serves as the click listener for its own four callbacks, so each click comes back into
 * _internalCallbackOnClick with that callback's number.
 */
public class ActivityHomeBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final LinearLayout homeButtons;
    @NonNull
    public final FrameLayout homeContainer;
    @NonNull
    public final View homeMainMineTip;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    private long mDirtyFlags;
    @Nullable
    private HomeViewModel mViewModel;

    static {
        sIncludes = null;
        android.util.SparseIntArray sparseintarray = new android.util.SparseIntArray();
        sViewsWithIds = sparseintarray;
        // Views that have ids but no bound expressions get slots 7 to 10 of the array mapBindings
        // returns; slots 0 to 6 are the views found by their binding tags.
        sparseintarray.put(R.id.home_container, 7);
        sViewsWithIds.put(R.id.home_buttons, 8);
        sViewsWithIds.put(R.id.home_main_mine_tip, 9);
        sViewsWithIds.put(R.id.ad_container, 10);
    }

    public ActivityHomeBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields this binding can watch; only local id 0, the
        // model's selected value, is used.
        super(dataBindingComponent, root, 1);
        // All bits start set; invalidateAll at the end of the constructor replaces them with bit 4
        // alone.
        mDirtyFlags = -1L;
        // Asks for 11 slots, one for each indexed view from 0 to 10.
        Object[] objects = mapBindings(dataBindingComponent, root, 11, sIncludes, sViewsWithIds);
        adContainer = (FrameLayout) objects[10];
        homeButtons = (LinearLayout) objects[8];
        homeContainer = (FrameLayout) objects[7];
        homeMainMineTip = (View) objects[9];
        mboundView0 = (RelativeLayout) objects[0];
        // Clears the tag that was used to locate this view, so the view's tag slot is free again;
        // the same holds for each bound view below.
        mboundView0.setTag(null);
        mboundView1 = (FrameLayout) objects[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) objects[2];
        mboundView2.setTag(null);
        mboundView3 = (FrameLayout) objects[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) objects[4];
        mboundView4.setTag(null);
        mboundView5 = (FrameLayout) objects[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) objects[6];
        mboundView6.setTag(null);
        setRootTag(root);
        // The second argument is the number that _internalCallbackOnClick switches on: mCallback42
        // is 1, mCallback43 is 2, mCallback44 is 3 and mCallback45 is 4.
        mCallback43 = new OnClickListener(this, 2);
        mCallback42 = new OnClickListener(this, 1);
        mCallback44 = new OnClickListener(this, 3);
        mCallback45 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Only a root inflated from activity_home carries this tag. Any other view, including one
        // with no tag, throws an exception that reports the tag it found.
        if ("layout/activity_home_0".equals(view.getTag())) {
            return new ActivityHomeBinding(dataBindingComponent, view);
        }
        throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater layoutinflater) {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then checks the new root's tag and binds
        // it.
        return bind(layoutinflater.inflate(R.layout.activity_home, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag) {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag, @Nullable DataBindingComponent dataBindingComponent) {
        return (ActivityHomeBinding) DataBindingUtil.inflate(layoutinflater, R.layout.activity_home, viewgroup, flag, dataBindingComponent);
    }

    /**
     * Reached through onFieldChange when the watched selected value fires. Only property id 0, the
     * id ObservableInt.set reports, marks bit 1 and returns true to ask for a rebind.
     */
    private boolean onChangeViewModelSelected(ObservableInt observableint, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Numbers 1 to 3 switch to tabs 0 to 2, and number 4 also switches to tab 2. A click while
        // no view model is set does nothing.
        switch (i) {
        case 1: {
            HomeViewModel homeviewmodel = mViewModel;
            if (homeviewmodel != null) {
                homeviewmodel.onSwitch(0);
            }
            break;
        }

        case 2: {
            HomeViewModel homeviewmodel = mViewModel;
            if (homeviewmodel != null) {
                homeviewmodel.onSwitch(1);
            }
            break;
        }

        case 3: {
            HomeViewModel homeviewmodel = mViewModel;
            if (homeviewmodel != null) {
                homeviewmodel.onSwitch(2);
            }
            break;
        }

        case 4: {
            HomeViewModel homeviewmodel = mViewModel;
            if (homeviewmodel != null) {
                homeviewmodel.onSwitch(2);
            }
            break;
        }

        default:
            break;
        }
    }

    @Override
    protected void executeBindings() {
        long l1 = 0L;
        boolean flag = false;
        long l;
        ObservableInt obj;
        boolean flag1;
        int i;
        Drawable drawable;
        Drawable drawable1;
        Drawable drawable2;
        int j;
        int k;
        int i1;
        int j1;
        // Snapshots and clears the flags in one locked step, so a change that arrives while
        // binding runs sets fresh bits and is not lost.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeViewModel homeviewmodel = mViewModel;
        // Mask 7 covers bits 1, 2 and 4, so any one of them recomputes all three tabs.
        if ((l & 7L) != l1) {
            if (homeviewmodel != null) {
                obj = homeviewmodel.selected;
            } else {
                obj = null;
            }
            // Watches the current selected value under local id 0, so its changes reach
            // onFieldChange. A null model registers null here.
            updateRegistration(0, obj);
            if (obj != null) {
                // With no model or no value, the index is 0, so the home tab shows as selected.
                i = obj.get();
            } else {
                i = 0;
            }
            // Each tab flag is true for exactly one index. An index other than 0, 1 or 2 leaves
            // all three tabs unselected.
            if (i == 0) {
                flag1 = true;
            } else {
                flag1 = false;
            }
            if (i == 1) {
                j1 = 1;
            } else {
                j1 = 0;
            }
            if (i == 2) {
                flag = true;
            }
            if ((l & 7L) != l1) {
                if (flag1) {
                    l |= 256L | 4096L;
                } else {
                    l |= 128L | 2048L;
                }
            }
            if ((l & 7L) != l1) {
                if (j1 != 0) {
                    l |= 64L | 16384L;
                } else {
                    l |= 32L | 8192L;
                }
            }
            if ((l & 7L) != l1) {
                if (flag) {
                    l |= 16L | 1024L;
                } else {
                    l |= 8L | 512L;
                }
            }
            // Example: selected 1 gives the home tab btn_home_normal in gray6, the find tab
            // find_sel in green, and the personal tab btn_personal_normal in gray6.
            if (flag1) {
                drawable = getDrawableFromResource(mboundView2, R.drawable.btn_home_selected);
            } else {
                drawable = getDrawableFromResource(mboundView2, R.drawable.btn_home_normal);
            }
            if (flag1) {
                k = getColorFromResource(mboundView2, R.color.green);
            } else {
                k = getColorFromResource(mboundView2, R.color.gray6);
            }
            if (j1 != 0) {
                drawable1 = getDrawableFromResource(mboundView4, R.drawable.find_sel);
            } else {
                drawable1 = getDrawableFromResource(mboundView4, R.drawable.find_nor);
            }
            if (j1 != 0) {
                j = getColorFromResource(mboundView4, R.color.green);
            } else {
                j = getColorFromResource(mboundView4, R.color.gray6);
            }
            if (flag) {
                drawable2 = getDrawableFromResource(mboundView6, R.drawable.btn_personal_selected);
            } else {
                drawable2 = getDrawableFromResource(mboundView6, R.drawable.btn_personal_normal);
            }
            if (flag) {
                i1 = getColorFromResource(mboundView6, R.color.green);
            } else {
                i1 = getColorFromResource(mboundView6, R.color.gray6);
            }
        } else {
            // These defaults never reach the views, because the same mask test guards the updates
            // below.
            drawable2 = null;
            k = 0;
            drawable1 = null;
            drawable = null;
            j = 0;
            i1 = 0;
        }
        if ((l & 7L) != l1) {
            TextViewBindingAdapter.setDrawableTop(mboundView2, drawable);
            mboundView2.setTextColor(k);
            TextViewBindingAdapter.setDrawableTop(mboundView4, drawable1);
            mboundView4.setTextColor(j);
            TextViewBindingAdapter.setDrawableTop(mboundView6, drawable2);
            mboundView6.setTextColor(i1);
        }
        // Listeners do not depend on the model, so they are set only on a full invalidation. Views
        // 2, 3 and 5 switch to tabs 0, 1 and 2, and view 6 also switches to tab 2.
        if ((l & 4L) != l1) {
            mboundView2.setOnClickListener(mCallback42);
            mboundView3.setOnClickListener(mCallback43);
            mboundView5.setOnClickListener(mCallback44);
            mboundView6.setOnClickListener(mCallback45);
        }
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, which covers the gap between a change and the next
            // executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with bit 4, which the mask 7 test still treats as a full
            // recompute.
            mDirtyFlags = 4L;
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
            flag = onChangeViewModelSelected((ObservableInt) obj, j);
            break;
        }
        return flag;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean flag = true;
        // Variable id 2 is the view model, the same id setViewModel announces. Other ids return
        // false so the caller knows they were not taken.
        if (2 == i) {
            setViewModel((HomeViewModel) obj);
        } else {
            flag = false;
        }
        return flag;
    }

    public void setViewModel(@Nullable HomeViewModel homeviewmodel) {
        // Stores the model without comparing it to the old one, then marks bit 2, tells property
        // observers about id 2 and schedules a rebind. The old selected value stays watched until
        // executeBindings registers the new one.
        mViewModel = homeviewmodel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
