/*
 * Keeps the views of the fragment_movecar_bind layout in step with a MoveCarBindViewModel and
 * sends clicks and text edits back to it. Changes to the view model's observable fields (person,
 * selected, bind, number, car) reach onFieldChange, which sets a bit in mDirtyFlags, and the base
 * class then schedules a rebind. executeBindings takes and clears those bits, reads the fields
 * whose masks match, and updates only the views that depend on them. Six click wrappers route
 * through _internalCallbackOnClick, and the EditText writes into number through an inverse
 * listener. Instances come from the inflate and bind factories, which check the root tag first.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.MoveCarBindViewModel;

/**
 * Implementing OnClickListener.Listener lets each click wrapper built in the constructor call back
 * into _internalCallbackOnClick with its own source id.
 */
public class FragmentMovecarBindBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view ids of the three views found by id, rather than by binding tag, to their slots
     * 12 to 14 in the array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click wrappers whose source ids 1 to 6 are set in the constructor; executeBindings attaches
     * them to views only when bit 64 is dirty.
     */
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Bits 1, 2, 4, 8 and 16 mean person, selected, bind, number and car changed; 32 means a new
     * view model; 64 means full invalidation. Every access goes through synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * Attached to the EditText in executeBindings; it copies typed text back into
     * viewModel.number, which makes the binding two-way.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    final EditText mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final ImageView movecarBindImg;
    @NonNull
    public final TextView movecarBindTitle;
    @NonNull
    public final TextView movecarTryoutContent;
    /**
     * Read again at each binding pass and each click, so a null view model turns every click into
     * a no-op.
     */
    @Nullable
    MoveCarBindViewModel mViewModel;

    static {
        // Only these three views are looked up by id; all other bound views are found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.movecar_bind_img, 12);
        sViewsWithIds.put(R.id.movecar_bind_title, 13);
        sViewsWithIds.put(R.id.movecar_tryout_content, 14);
    }

    public FragmentMovecarBindBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 reserves five observable registration slots, numbered 0 to 4, which
        // updateRegistration and onFieldChange use for person, selected, bind, number and car.
        super(bindingComponent, root, 5);
        this.mboundView8androidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                boolean selected = true;
                // Reads the current EditText text first, then stores it only if both the view
                // model and its number field exist; otherwise the edit is dropped.
                String result = TextViewBindingAdapter.getTextString(FragmentMovecarBindBinding.this.mboundView8);
                MoveCarBindViewModel viewmodel = FragmentMovecarBindBinding.this.mViewModel;
                if (!(viewmodel != null ? true : false)) {
                    return;
                }
                ObservableField<String> number = viewmodel.number;
                if (number == null) {
                    selected = false;
                }
                if (selected) {
                    // Setting number fires onChangeViewModelNumber, which sets bit 8 and schedules
                    // a pass that writes the value back into the same EditText.
                    number.set(result);
                }
            }
        };
        // invalidateAll at the end of the constructor overwrites this with 64.
        this.mDirtyFlags = -1;
        // Builds a 15-slot array of views from the root: slots 0 to 11 are tagged bound views and
        // slots 12 to 14 come from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view has its binding tag cleared once it has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Views found by id keep their tags, because none was set for binding.
        this.movecarBindImg = (ImageView) bindings[12];
        this.movecarBindTitle = (TextView) bindings[13];
        this.movecarTryoutContent = (TextView) bindings[14];
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Source ids map to views as follows: 1 is mboundView1, 2 is mboundView2, 3 is
        // mboundView6, 4 is mboundView7, 5 is mboundView10 and 6 is mboundView11. The wiring in
        // executeBindings depends on this pairing.
        this.mCallback55 = new OnClickListener(this, 5);
        this.mCallback56 = new OnClickListener(this, 6);
        this.mCallback52 = new OnClickListener(this, 2);
        this.mCallback54 = new OnClickListener(this, 4);
        this.mCallback53 = new OnClickListener(this, 3);
        this.mCallback51 = new OnClickListener(this, 1);
        // Sets bit 64, which lies in every mask used by executeBindings, so the first pass updates
        // all views and attaches the listeners.
        invalidateAll();
    }

    /**
     * Marks person dirty (bit 1) only for fieldId 0, a change to the whole observable. Other field
     * ids return false and schedule nothing. The four handlers below follow the same pattern,
     * using bits 2, 4, 8 and 16.
     */
    private boolean onChangeViewModelPerson(ObservableBoolean obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelected(ObservableBoolean obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBind(ObservableBoolean obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNumber(ObservableField<String> obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCar(ObservableField<String> obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the registration slot given to updateRegistration, so slot 3 means number
     * and its change sets bit 8. Unknown slots return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPerson((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelBind((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelNumber((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelCar((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each group of views is refreshed only when its mask overlaps the dirty bits. Bits from 128
     * up are set only on the local copy, to record which branch a value took; they never reach
     * mDirtyFlags.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = null;
        Drawable viewModelPersonGetBooleanMboundView6AndroidDrawableIconCheckedMboundView6AndroidDrawableIconUnchecked = null;
        Drawable viewModelPersonGetBooleanMboundView7AndroidDrawableIconCheckedMboundView7AndroidDrawableIconUnchecked = null;
        Drawable viewModelBindBooleanMboundView2AndroidDrawableTagGreenBg2MboundView2AndroidDrawableTagGreenBg = null;
        Drawable viewModelSelectedGetBooleanMboundView1AndroidDrawableTagGreenBg2MboundView1AndroidDrawableTagGreenBg = null;
        String viewModelCarGetMboundView4AndroidStringMoveCarBindTip2ViewModelCarGet = null;
        int viewModelSelectedBooleanViewVISIBLEViewGONE = 0;
        int viewModelBindBooleanViewVISIBLEViewGONE6 = 0;
        int viewModelBindBooleanViewVISIBLEViewGONE4 = 0;
        int viewModelBindBooleanMboundView2AndroidColorWhiteMboundView2AndroidColorGreen = 0;
        int viewModelSelectedGetBooleanMboundView1AndroidColorGreenMboundView1AndroidColorWhite = 0;
        boolean viewModelSelectedGet$ = false;
        boolean viewModelBindGet$ = false;
        boolean viewModelBindGet$2 = false;
        boolean viewModelNumberEmpty = false;
        float f = 0.0f;
        ObservableBoolean selected = null;
        ObservableBoolean bind = null;
        MoveCarBindViewModel viewModel = this.mViewModel;
        // 127 covers bits 1 to 64. When none of them is set, every field read below is skipped.
        if ((dirtyFlags & 127) != 0) {
            // 97 is person (1), view model (32) or invalidation (64).
            if ((dirtyFlags & 97) != 0) {
                boolean viewModelPersonGet$;
                ObservableBoolean person = viewModel != null ? viewModel.person : null;
                // Registering in slot 0 moves the listener from any previous person observable to
                // the current one. A null person only unregisters.
                updateRegistration(0, person);
                if (person != null) {
                    viewModelPersonGet$ = person.get();
                } else {
                    viewModelPersonGet$ = false;
                }
                if ((dirtyFlags & 97) != 0) {
                    if (viewModelPersonGet$) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                // For example, person true gives mboundView6 the checked icon and mboundView7 the
                // unchecked one. False swaps them, so exactly one of the two shows as checked.
                if (viewModelPersonGet$) {
                    viewModelPersonGetBooleanMboundView6AndroidDrawableIconCheckedMboundView6AndroidDrawableIconUnchecked = getDrawableFromResource(this.mboundView6, R.drawable.icon_checked);
                } else {
                    viewModelPersonGetBooleanMboundView6AndroidDrawableIconCheckedMboundView6AndroidDrawableIconUnchecked = getDrawableFromResource(this.mboundView6, R.drawable.icon_unchecked);
                }
                // The value is inverted here so the same check can pick mboundView7's icon, the
                // opposite of mboundView6's.
                viewModelPersonGet$ = !viewModelPersonGet$;
                if ((dirtyFlags & 97) != 0) {
                    if (viewModelPersonGet$) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if (viewModelPersonGet$) {
                    viewModelPersonGetBooleanMboundView7AndroidDrawableIconCheckedMboundView7AndroidDrawableIconUnchecked = getDrawableFromResource(this.mboundView7, R.drawable.icon_checked);
                } else {
                    viewModelPersonGetBooleanMboundView7AndroidDrawableIconCheckedMboundView7AndroidDrawableIconUnchecked = getDrawableFromResource(this.mboundView7, R.drawable.icon_unchecked);
                }
            }
            // 98 is selected (2), view model or invalidation.
            if ((dirtyFlags & 98) != 0) {
                selected = viewModel != null ? viewModel.selected : null;
                updateRegistration(1, selected);
                if (selected != null) {
                    viewModelSelectedGet$ = selected.get();
                } else {
                    viewModelSelectedGet$ = false;
                }
                if ((dirtyFlags & 98) != 0) {
                    if (viewModelSelectedGet$) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. When selected is false or absent,
                // mboundView3 and mboundView9 are hidden.
                viewModelSelectedBooleanViewVISIBLEViewGONE = viewModelSelectedGet$ ? 0 : 8;
            }
            // 102 adds bind (4) to the selected mask, because mboundView1's style depends on both
            // values.
            if ((dirtyFlags & 102) != 0) {
                bind = viewModel != null ? viewModel.bind : null;
                updateRegistration(2, bind);
                if (bind != null) {
                    // A null bind leaves the value false, so the view is treated as unbound.
                    viewModelBindGet$ = bind.get();
                }
                // 100 limits the mboundView2, mboundView4 and mboundView5 values to changes in
                // bind itself. A change to selected alone does not recompute them.
                if ((dirtyFlags & 100) != 0) {
                    if (viewModelBindGet$) {
                        dirtyFlags = (dirtyFlags | 16384) | 1048576;
                        dirtyFlags |= 16777216;
                    } else {
                        dirtyFlags = (dirtyFlags | 8192) | 524288;
                        dirtyFlags |= 8388608;
                    }
                }
                // When bound, mboundView2 gets tag_green_bg2 with white text and mboundView5 is
                // shown; when unbound, it gets tag_green_bg with green text and mboundView5 is
                // hidden.
                if ((dirtyFlags & 100) != 0) {
                    if (viewModelBindGet$) {
                        viewModelBindBooleanMboundView2AndroidDrawableTagGreenBg2MboundView2AndroidDrawableTagGreenBg = getDrawableFromResource(this.mboundView2, R.drawable.tag_green_bg2);
                    } else {
                        viewModelBindBooleanMboundView2AndroidDrawableTagGreenBg2MboundView2AndroidDrawableTagGreenBg = getDrawableFromResource(this.mboundView2, R.drawable.tag_green_bg);
                    }
                    if (viewModelBindGet$) {
                        viewModelBindBooleanViewVISIBLEViewGONE6 = 0;
                    } else {
                        viewModelBindBooleanViewVISIBLEViewGONE6 = 8;
                    }
                    if (viewModelBindGet$) {
                        viewModelBindBooleanMboundView2AndroidColorWhiteMboundView2AndroidColorGreen = getColorFromResource(this.mboundView2, R.color.white);
                    } else {
                        viewModelBindBooleanMboundView2AndroidColorWhiteMboundView2AndroidColorGreen = getColorFromResource(this.mboundView2, R.color.green);
                    }
                }
                // The inverted value makes mboundView4 visible only when unbound. It is also used
                // later to clear the selected highlight on mboundView1.
                viewModelBindGet$2 = !viewModelBindGet$;
                if ((dirtyFlags & 102) != 0) {
                    if (viewModelBindGet$2) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
                if ((dirtyFlags & 100) != 0) {
                    if (viewModelBindGet$2) {
                        dirtyFlags |= 268435456;
                    } else {
                        dirtyFlags |= 134217728;
                    }
                }
                if ((dirtyFlags & 100) != 0) {
                    if (viewModelBindGet$2) {
                        viewModelBindBooleanViewVISIBLEViewGONE4 = 0;
                    } else {
                        viewModelBindBooleanViewVISIBLEViewGONE4 = 8;
                    }
                }
            }
            // 108 is bind, number, view model or invalidation, because the alpha of mboundView11
            // depends on both bind and number.
            if ((dirtyFlags & 108) != 0) {
                ObservableField<String> number = viewModel != null ? viewModel.number : null;
                updateRegistration(3, number);
                if (number != null) {
                    str = number.get();
                }
                // TextUtils.isEmpty treats null as empty, so a missing number field counts as
                // empty and sets bit 256.
                viewModelNumberEmpty = TextUtils.isEmpty(str);
                if ((dirtyFlags & 108) != 0) {
                    if (viewModelNumberEmpty) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            }
            // 112 is car, view model or invalidation.
            if ((dirtyFlags & 112) != 0) {
                ObservableField<String> car = viewModel != null ? viewModel.car : null;
                updateRegistration(4, car);
                viewModelCarGetMboundView4AndroidStringMoveCarBindTip2ViewModelCarGet = car != null ? car.get() : null;
                // The car value, or null if the field is missing, is formatted into the
                // move_car_bind_tip2 string resource shown on mboundView4.
                viewModelCarGetMboundView4AndroidStringMoveCarBindTip2ViewModelCarGet = this.mboundView4.getResources().getString(R.string.move_car_bind_tip2, viewModelCarGetMboundView4AndroidStringMoveCarBindTip2ViewModelCarGet);
            }
        }
        // "selected" is still needed for mboundView1 when not bound
        if ((dirtyFlags & 4194304) != 0) {
            // For example, if only bind changes to false, the selected block above is skipped, so
            // selected has to be fetched here before mboundView1 is restyled.
            if (viewModel != null) {
                selected = viewModel.selected;
            }
            // Registering slot 1 again keeps change tracking on the current selected observable.
            updateRegistration(1, selected);
            if (selected != null) {
                viewModelSelectedGet$ = selected.get();
            }
            if ((dirtyFlags & 98) != 0) {
                if (viewModelSelectedGet$) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
        }
        // "bind" is still needed for the alpha when the number is empty
        if ((dirtyFlags & 256) != 0) {
            // For example, if only number changes to "", the bind block is skipped, so bind is
            // read here to decide the alpha.
            if (viewModel != null) {
                bind = viewModel.bind;
            }
            updateRegistration(2, bind);
            if (bind != null) {
                viewModelBindGet$ = bind.get();
            }
            if ((dirtyFlags & 100) != 0) {
                if (viewModelBindGet$) {
                    dirtyFlags = (dirtyFlags | 16384) | 1048576;
                    dirtyFlags |= 16777216;
                } else {
                    dirtyFlags = (dirtyFlags | 8192) | 524288;
                    dirtyFlags |= 8388608;
                }
            }
        }
        if ((dirtyFlags & 108) != 0) {
            // empty number and bound
            if (!viewModelNumberEmpty) {
                viewModelBindGet$ = false;
            }
            // Bound with number "" gives 0.5; bound with number "123" gives 1.0; unbound gives 1.0
            // whatever the number.
            f = viewModelBindGet$ ? 0.5f : 1.0f;
            if ((dirtyFlags & 108) != 0) {
                if (viewModelBindGet$) {
                    dirtyFlags |= 1073741824;
                } else {
                    dirtyFlags |= 536870912;
                }
            }
        }
        if ((dirtyFlags & 102) != 0) {
            // not bound and selected
            if (!viewModelBindGet$2) {
                // viewModelBindGet$2 is true when unbound. For example, bound with selected true
                // forces the value false here, so mboundView1 keeps the green-text style.
                viewModelSelectedGet$ = false;
            }
            if ((dirtyFlags & 102) != 0) {
                if (viewModelSelectedGet$) {
                    dirtyFlags = (dirtyFlags | 1024) | 67108864;
                } else {
                    dirtyFlags = (dirtyFlags | 512) | 33554432;
                }
            }
            // The highlighted style, white text on tag_green_bg2, is the reverse of the colour
            // pair used for mboundView2.
            if (viewModelSelectedGet$) {
                viewModelSelectedGetBooleanMboundView1AndroidDrawableTagGreenBg2MboundView1AndroidDrawableTagGreenBg = getDrawableFromResource(this.mboundView1, R.drawable.tag_green_bg2);
            } else {
                viewModelSelectedGetBooleanMboundView1AndroidDrawableTagGreenBg2MboundView1AndroidDrawableTagGreenBg = getDrawableFromResource(this.mboundView1, R.drawable.tag_green_bg);
            }
            if (viewModelSelectedGet$) {
                viewModelSelectedGetBooleanMboundView1AndroidColorGreenMboundView1AndroidColorWhite = getColorFromResource(this.mboundView1, R.color.white);
            } else {
                viewModelSelectedGetBooleanMboundView1AndroidColorGreenMboundView1AndroidColorWhite = getColorFromResource(this.mboundView1, R.color.green);
            }
        }
        // mboundView1 is restyled whenever selected, bind, the view model or invalidation is
        // dirty.
        if ((102 & dirtyFlags) != 0) {
            this.mboundView1.setTextColor(viewModelSelectedGetBooleanMboundView1AndroidColorGreenMboundView1AndroidColorWhite);
            ViewBindingAdapter.setBackground(this.mboundView1, viewModelSelectedGetBooleanMboundView1AndroidDrawableTagGreenBg2MboundView1AndroidDrawableTagGreenBg);
        }
        // Listeners are attached only on full invalidation. Replacing the view model does not
        // re-attach them, because each click reads mViewModel at the moment it happens.
        if ((64 & dirtyFlags) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback51);
            this.mboundView10.setOnClickListener(this.mCallback55);
            this.mboundView11.setOnClickListener(this.mCallback56);
            this.mboundView2.setOnClickListener(this.mCallback52);
            this.mboundView6.setOnClickListener(this.mCallback53);
            this.mboundView7.setOnClickListener(this.mCallback54);
            // Only the after-change hook is set, pointing to mboundView8androidTextAttrChanged, so
            // each edit runs the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, this.mboundView8androidTextAttrChanged);
        }
        // View.setAlpha exists only from API level 11, so older builds skip it.
        if ((108 & dirtyFlags) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView11.setAlpha(f);
        }
        // Bind-driven styling is applied together: mboundView2's colours, the opposite visibility
        // of mboundView4 and mboundView5.
        if ((100 & dirtyFlags) != 0) {
            this.mboundView2.setTextColor(viewModelBindBooleanMboundView2AndroidColorWhiteMboundView2AndroidColorGreen);
            ViewBindingAdapter.setBackground(this.mboundView2, viewModelBindBooleanMboundView2AndroidDrawableTagGreenBg2MboundView2AndroidDrawableTagGreenBg);
            this.mboundView4.setVisibility(viewModelBindBooleanViewVISIBLEViewGONE4);
            this.mboundView5.setVisibility(viewModelBindBooleanViewVISIBLEViewGONE6);
        }
        // One visibility value drives both mboundView3 and mboundView9.
        if ((98 & dirtyFlags) != 0) {
            this.mboundView3.setVisibility(viewModelSelectedBooleanViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelSelectedBooleanViewVISIBLEViewGONE);
        }
        if ((112 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCarGetMboundView4AndroidStringMoveCarBindTip2ViewModelCarGet);
        }
        if ((97 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.mboundView6, viewModelPersonGetBooleanMboundView6AndroidDrawableIconCheckedMboundView6AndroidDrawableIconUnchecked);
            TextViewBindingAdapter.setDrawableLeft(this.mboundView7, viewModelPersonGetBooleanMboundView7AndroidDrawableIconCheckedMboundView7AndroidDrawableIconUnchecked);
        }
        // 104 writes the EditText only when number, the view model or invalidation is dirty, so a
        // change to bind alone leaves typed text alone.
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, str);
        }
    }

    /**
     * Replaces every pending bit with 64 instead of OR-ing it in, since 64 already makes every
     * group refresh.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Reports any dirty bit, including bit 64 from invalidation.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Variable id 2 is the only one accepted. Any other id returns false and the value is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 2:
                setViewModel((MoveCarBindViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The field is assigned outside the lock, and only the dirty bit is set under it. Bit 32
     * refreshes every view group but does not re-attach the listeners.
     */
    public void setViewModel(@Nullable MoveCarBindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        // Notifies property id 2, the same id setVariable accepts, before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public MoveCarBindViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Each source id calls one view model action, following the pairing set up in the constructor.
     * Nothing happens when the view model is null or the id is unknown.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MoveCarBindViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Clicking mboundView1 passes false to onBind; clicking mboundView2 passes
                    // true.
                    viewModel.onBind(false);
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if (!(viewModel != null)) {
                    return;
                }
                viewModel.onBind(true);
                return;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // mboundView6 and mboundView7 are the two options whose icons follow person;
                    // they pass true and false to onCheck.
                    viewModel.onCheck(true);
                    return;
                }
                return;
            case 4:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onCheck(false);
                    return;
                }
                return;
            case 5:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // mboundView10 triggers onCancel and mboundView11 triggers onContinue;
                    // mboundView11 is dimmed to 0.5 alpha while bound with an empty number.
                    viewModel.onCancel();
                    return;
                }
                return;
            case 6:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onContinue();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static FragmentMovecarBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMovecarBindBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root's layout params unresolved; bind then
        // checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_movecar_bind, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMovecarBindBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMovecarBindBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class for this layout; the cast assumes it is this
        // one.
        return (FragmentMovecarBindBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_movecar_bind, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMovecarBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMovecarBindBinding bind(@NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, or an exception is thrown naming the tag it found.
        if ("layout/fragment_movecar_bind_0".equals(view.getTag())) {
            return new FragmentMovecarBindBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
