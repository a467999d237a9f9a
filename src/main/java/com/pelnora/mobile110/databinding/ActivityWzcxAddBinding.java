/*
 * Binds the views of one activity layout to a WZCXAddViewModel in both directions. Setting the
 * view model, or a change in any of its twelve registered observables, sets a bit in a dirty-flag
 * word. A requested rebind then runs executeBindings, which takes and clears the bits and re-reads
 * only the observables whose bits are set. From those values it derives visibility, hint,
 * max-length and button values and writes them to the views. Four EditTexts push each edit back
 * into the model's string fields through inverse listeners, and three click callbacks route by
 * source id to the model's click handlers. The static inflate and bind methods create instances,
 * and the constructor maps the views and then invalidates everything so the first pass binds every
 * value.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;
import com.pelnora.mobile110.viewmodel.WZCXAddViewModel;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;
import com.pelnora.mobile110.widget.SlideSwitch;
import com.pelnora.mobile110.widget.SlideSwitch.SlideListener;

/**
 * Keeps the layout's view references and acts as the listener for all click callbacks, so one
 * method, _internalCallbackOnClick, dispatches every button click by its source id.
 */
public class ActivityWzcxAddBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * With no included-layout table, mapBindings maps only the views of this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions to slots 16 to 22 of the array that
     * mapBindings returns. Views with bindings take slots 0 to 15 and are located through their
     * binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 16);
        sViewsWithIds.put(R.id.btn_back, 17);
        sViewsWithIds.put(R.id.car_help, 18);
        sViewsWithIds.put(R.id.car_vin_tip, 19);
        sViewsWithIds.put(R.id.vin_help, 20);
        sViewsWithIds.put(R.id.help_view, 21);
        sViewsWithIds.put(R.id.help_img, 22);
    }
    // views
    @NonNull
    public final android.widget.ImageButton btnBack;
    /**
     * Visible only while the view model's locked flag is true; its clicks go to onClickDeblock
     * through source id 2.
     */
    @NonNull
    public final android.widget.Button btnDeblock;
    /**
     * Its text follows the bind flag, its alpha and enabled state follow the enable flag, and its
     * clicks go to onClickBind through source id 3.
     */
    @NonNull
    public final android.widget.Button btnOk;
    /**
     * Two-way bound to engineTx; its hint and maximum length are derived from the engine value and
     * the switch state.
     */
    @NonNull
    public final android.widget.EditText carEngineNum;
    /**
     * Two-way bound to condTx.
     */
    @NonNull
    public final android.widget.EditText carIdCardNum;
    /**
     * Shows the pro field's text; clicks go to onClickPro through source id 1.
     */
    @NonNull
    public final android.widget.TextView carNumProText;
    /**
     * Two-way bound to plateNo.
     */
    @NonNull
    public final android.widget.EditText carNumText;
    /**
     * Two-way bound to vinTx; its hint and maximum length are derived from the VIN value and the
     * switch state.
     */
    @NonNull
    public final android.widget.EditText carVinNum;
    @NonNull
    public final android.widget.TextView carVinTip;
    @NonNull
    public final android.widget.ImageView helpImg;
    @NonNull
    public final android.widget.RelativeLayout helpView;
    /**
     * VISIBLE while the loading flag is true and GONE otherwise.
     */
    @NonNull
    public final com.pelnora.mobile110.widget.IndeterminateLoadingView loading;
    /**
     * Root view of the layout; its tag is cleared once the binding has been attached to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the title text, which is chosen from two literals by the bind flag.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Its visibility follows the VIN rule computed in executeBindings (vinVisibility).
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    /**
     * Hidden when the bind flag is true and shown otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shown only when the bind flag is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Receives the switch state and the slide listener from the view model.
     */
    @NonNull
    private final com.pelnora.mobile110.widget.SlideSwitch mboundView6;
    /**
     * VISIBLE only when cond is -1 and the switch is off.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Its visibility follows the engine-row rule (engineVisibility).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    public final android.widget.ImageView carHelp;
    @NonNull
    public final android.widget.RelativeLayout titleBar;
    @NonNull
    public final android.widget.ImageView vinHelp;
    // variables
    @Nullable
    WZCXAddViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    /**
     * The three callback fields are built in the constructor with source ids 3, 2 and 1. They are
     * attached to btnOk, btnDeblock and carNumProText only during a full-invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener carEngineNumandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change of carEngineNum and copies the current text into the view
        // model's engineTx field.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEngineTx()
            //         is viewModel.getEngineTx().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(carEngineNum);
            // localize variables for thread safety
            // viewModel.getEngineTx()
            android.databinding.ObservableField<java.lang.String> viewModelEngineTx = null;
            // viewModel
            WZCXAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model, or with engineTx null, the typed text is dropped and nothing
            // else happens.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEngineTx = viewModel.getEngineTx();

                boolean viewModelEngineTxJavaLangObjectNull = false;
                viewModelEngineTxJavaLangObjectNull = (viewModelEngineTx) != (null);
                if (viewModelEngineTxJavaLangObjectNull) {




                    // Setting the field makes onFieldChange mark bit 0x800. The rebind that
                    // follows writes the same text back through TextViewBindingAdapter.setText,
                    // which leaves the EditText alone when its contents already match, so an edit
                    // does not loop.
                    viewModelEngineTx.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener carIdCardNumandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern for carIdCardNum: each text change is written into condTx, whose change
        // then marks bit 0x80.
        @Override
        public void onChange() {
            // Inverse of viewModel.getCondTx()
            //         is viewModel.getCondTx().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(carIdCardNum);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCondTx()
            android.databinding.ObservableField<java.lang.String> viewModelCondTx = null;
            // viewModel
            WZCXAddViewModel viewModel = mViewModel;



            // A missing model or condTx field discards the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCondTx = viewModel.getCondTx();

                boolean viewModelCondTxJavaLangObjectNull = false;
                viewModelCondTxJavaLangObjectNull = (viewModelCondTx) != (null);
                if (viewModelCondTxJavaLangObjectNull) {




                    viewModelCondTx.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for carNumText: each text change is written into plateNo, whose change marks
     * bit 0x100.
     */
    private android.databinding.InverseBindingListener carNumTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPlateNo()
            //         is viewModel.getPlateNo().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(carNumText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            WZCXAddViewModel viewModel = mViewModel;
            // viewModel.getPlateNo()
            android.databinding.ObservableField<java.lang.String> viewModelPlateNo = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPlateNo = viewModel.getPlateNo();

                boolean viewModelPlateNoJavaLangObjectNull = false;
                viewModelPlateNoJavaLangObjectNull = (viewModelPlateNo) != (null);
                if (viewModelPlateNoJavaLangObjectNull) {




                    viewModelPlateNo.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for carVinNum: each text change is written into vinTx, whose change marks bit
     * 0x400.
     */
    private android.databinding.InverseBindingListener carVinNumandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getVinTx()
            //         is viewModel.getVinTx().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(carVinNum);
            // localize variables for thread safety
            // viewModel.getVinTx()
            android.databinding.ObservableField<java.lang.String> viewModelVinTx = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            WZCXAddViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVinTx = viewModel.getVinTx();

                boolean viewModelVinTxJavaLangObjectNull = false;
                viewModelVinTxJavaLangObjectNull = (viewModelVinTx) != (null);
                if (viewModelVinTxJavaLangObjectNull) {




                    viewModelVinTx.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    // dirty flags, one bit per binding expression
    private long mDirtyFlags = -1L;
    /**
     * Second flag word for bits beyond the 64 in mDirtyFlags. Both words start at -1, but the
     * constructor's invalidateAll replaces them with 0x2000 and 0 before any pass runs, and
     * hasPendingBindings checks both words.
     */
    private long mDirtyFlags_1 = -1L;

    public ActivityWzcxAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 passed here is the number of observable slots, 0 to 11, that updateRegistration
        // and onFieldChange index into.
        super(bindingComponent, root, 12);
        // mapBindings walks the view tree into an array of 23 entries: slots 0 to 15 come from
        // binding tags and slots 16 to 22 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[17];
        this.btnDeblock = (Button) bindings[13];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.btnDeblock.setTag(null);
        this.btnOk = (Button) bindings[14];
        this.btnOk.setTag(null);
        this.carEngineNum = (EditText) bindings[10];
        this.carEngineNum.setTag(null);
        this.carHelp = (ImageView) bindings[18];
        this.carIdCardNum = (EditText) bindings[8];
        this.carIdCardNum.setTag(null);
        this.carNumProText = (TextView) bindings[3];
        this.carNumProText.setTag(null);
        this.carNumText = (EditText) bindings[4];
        this.carNumText.setTag(null);
        this.carVinNum = (EditText) bindings[12];
        this.carVinNum.setTag(null);
        this.carVinTip = (TextView) bindings[19];
        this.helpImg = (ImageView) bindings[22];
        this.helpView = (RelativeLayout) bindings[21];
        this.loading = (IndeterminateLoadingView) bindings[15];
        this.loading.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (SlideSwitch) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.titleBar = (RelativeLayout) bindings[16];
        this.vinHelp = (ImageView) bindings[20];
        // Attaches this binding to the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 3);
        mCallback64 = new OnClickListener(this, 2);
        // The source ids given here (3, 2, 1) are the cases that _internalCallbackOnClick switches
        // on.
        mCallback63 = new OnClickListener(this, 1);
        // This must come last. It sets only bit 0x2000 and requests a rebind, so the first
        // executeBindings pass evaluates every expression after all view fields have been
        // assigned.
        invalidateAll();
    }

    // Property setters

    public void setViewModel(@Nullable WZCXAddViewModel viewModel) {
        // Bit 0x1000 is part of every section mask of the form 0x3xxx, so a new model makes each
        // observable be fetched again and registered anew.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies this binding's property listeners using variable id 2, the same id that
        // setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public WZCXAddViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot passed to
     * updateRegistration: 0 cond, 1 loading, 2 switch, 3 engine, 4 enable, 5 pro, 6 locked, 7
     * condTx, 8 plateNo, 9 vin, 10 vinTx, 11 engineTx. A true result makes the base class request
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCond((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSwitch((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelEngine((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelEnable((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPro((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelLocked((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCondTx((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelPlateNo((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelVin((ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelVinTx((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelEngineTx((ObservableField<String>) object, fieldId);
        }
        // An unknown slot marks nothing, and returning false requests no rebind.
        return false;
    }

    /**
     * Each handler sets the bit for its slot (slot 0 gives 0x1, slot 11 gives 0x800), but only
     * when fieldId is 0, the id that ObservableInt, ObservableBoolean and ObservableField report
     * for a value change. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelCond(ObservableInt viewModelCond, int fieldId) {
        if (fieldId == 0) {
            // The lock matches the one executeBindings holds while taking the flags, so a change
            // arriving during a pass is kept for the next pass.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSwitch(ObservableBoolean viewModelSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEngine(ObservableInt viewModelEngine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnable(ObservableBoolean viewModelEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPro(ObservableField<String> viewModelPro, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocked(ObservableBoolean viewModelLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCondTx(ObservableField<String> viewModelCondTx, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlateNo(ObservableField<String> viewModelPlateNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVin(ObservableInt viewModelVin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVinTx(ObservableField<String> viewModelVinTx, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEngineTx(ObservableField<String> viewModelEngineTx, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a bind pass. It takes the flags and reads each observable whose own bit, 0x1000 or
     * 0x2000 is set. It then evaluates the derived booleans and records each branch outcome as an
     * extra high flag bit, so later steps fetch only what the chosen branch needs. Finally it
     * writes to the views, each write guarded by the mask of the values it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copies and zeroes both words in one locked step; changes that arrive during the pass set
        // fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        boolean switchOff = false;
        ObservableInt viewModelCond = null;
        boolean engineShownAndSwitchOff = false;
        boolean engineUnknown = false;
        boolean vinPositiveOrUnknown = false;
        int loadingVisibility = 0;
        boolean vinPositive = false;
        String okButtonText = null;
        int condVisibility = 0;
        WZCXAddViewModel viewModel = mViewModel;
        String viewModelEngineTxGet = null;
        boolean condUnknown = false;
        int plateVisibility;
        String viewModelCondTxGet;
        float okButtonAlpha;
        boolean enginePositive;
        int viewModelCondGet;
        String viewModelPlateNoGet;
        int viewModelVinGet;
        boolean viewModelEnableGet;
        String titleText;
        int lockedVisibility;
        int headerIconVisibility;
        String viewModelProGet;
        String viewModelVinTxGet;
        SlideListener viewModelSlideListener;
        boolean viewModelSwitchGet;
        ObservableBoolean viewModelSwitch;
        ObservableInt viewModelEngine;
        int viewModelEngineGet;

        // 0x3fff covers the twelve observable bits plus 0x1000 and 0x2000. When none of them is
        // set, the else branch below gives every value its default.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Cond is read when cond, the switch, a new model or a full invalidation is pending
            // (mask 0x3005), because the id-card row depends on both cond and the switch.
            if ((dirtyFlags & 0x3005L) != 0) {
                if (viewModel != null) {
                    viewModelCond = viewModel.getCond();
                }
                // Registers this exact instance in slot 0 and replaces any earlier registration
                // there, so a model that swaps in another ObservableInt is still tracked.
                updateRegistration(0, viewModelCond);
                if (viewModelCond != null) {
                    viewModelCondGet = viewModelCond.get();
                } else {
                    // A null model or null field makes cond read as 0, which is not the -1 that
                    // shows the id-card row.
                    viewModelCondGet = 0;
                }
                // For example, cond = -1 sets bit 0x2000000000000000, which later makes the switch
                // be read again to decide the id-card row.
                condUnknown = viewModelCondGet == -1;
                if ((dirtyFlags & 0x3005L) != 0) {
                    if (condUnknown) {
                        dirtyFlags |= 0x2000000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
            } else {
                viewModelCondGet = 0;
                viewModelCond = null;
            }
            // Loading is read only for its own bit or a model-wide bit; null reads as false, which
            // gives GONE.
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(1, viewModelLoading);
                boolean viewModelLoadingGet;
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                loadingVisibility = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            }
            // Switch and VIN are read together because the VIN row, hint and max length all depend
            // on both, as their shared mask 0x3204 shows.
            if ((dirtyFlags & 0x3204L) != 0) {
                ObservableInt viewModelVin;
                if (viewModel != null) {
                    viewModelSwitch = viewModel.getSwitch();
                    viewModelVin = viewModel.getVin();
                } else {
                    viewModelVin = null;
                    viewModelSwitch = null;
                }
                updateRegistration(2, viewModelSwitch);
                updateRegistration(9, viewModelVin);
                if (viewModelSwitch != null) {
                    viewModelSwitchGet = viewModelSwitch.get();
                } else {
                    viewModelSwitchGet = false;
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    if (viewModelSwitchGet) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x400000000L) != 0) {
                    if (viewModelSwitchGet) {
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                if (viewModelVin != null) {
                    viewModelVinGet = viewModelVin.get();
                } else {
                    viewModelVinGet = 0;
                }
                // Each outcome is kept as a branch bit. Switch off sets 0x8000000000000000, which
                // later enables the vin == -1 check. A non-positive VIN sets 0x4000000000, which
                // enables the first vinUnknown check.
                switchOff = !viewModelSwitchGet;
                vinPositive = viewModelVinGet > 0;
                if ((dirtyFlags & 0x3204L) != 0) {
                    if (switchOff) {
                        dirtyFlags |= 0x8000000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x3204L) != 0) {
                    if (vinPositive) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
            } else {
                viewModelSwitch = null;
                viewModelSwitchGet = false;
                viewModelVinGet = 0;
            }
            // Engine is read when cond or the switch changes too (mask 0x300d), because the engine
            // row's visibility combines all three values.
            if ((dirtyFlags & 0x300dL) != 0) {
                if (viewModel != null) {
                    viewModelEngine = viewModel.getEngine();
                } else {
                    viewModelEngine = null;
                }
                updateRegistration(3, viewModelEngine);
                if (viewModelEngine != null) {
                    viewModelEngineGet = viewModelEngine.get();
                } else {
                    viewModelEngineGet = 0;
                }
                // The -1 test uses the narrower mask 0x300c because it only feeds the engine hint
                // and max length, which do not depend on cond.
                if ((dirtyFlags & 0x300cL) != 0) {
                    engineUnknown = viewModelEngineGet == -1;
                    if ((dirtyFlags & 0x300cL) != 0) {
                        if (engineUnknown) {
                            dirtyFlags |= 0x80000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }
                }
                // A non-positive engine sets bit 0x4000000000000, which later re-reads the engine
                // for the -1 check.
                enginePositive = viewModelEngineGet > 0;
                if ((dirtyFlags & 0x300dL) != 0) {
                    if (enginePositive) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
            } else {
                enginePositive = false;
                viewModelEngineGet = 0;
                viewModelEngine = null;
            }
            // getBind and getSlideListener are plain getters with no registered observable, so
            // they are read again only when the model is set or everything is invalidated.
            if ((dirtyFlags & 0x3000L) != 0) {
                boolean viewModelBind;
                if (viewModel != null) {
                    viewModelSlideListener = viewModel.getSlideListener();
                    viewModelBind = viewModel.getBind();
                } else {
                    viewModelBind = false;
                    viewModelSlideListener = null;
                }
                if ((dirtyFlags & 0x3000L) != 0) {
                    if (viewModelBind) {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L | 0x80000000000L | 0x200000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L | 0x40000000000L | 0x100000000000000L;
                    }
                }
                headerIconVisibility = viewModelBind ? View.GONE : View.VISIBLE;
                // The title and the OK-button text each pick one of two fixed literals by the bind
                // flag. The header icon is hidden, and the plate row shown, exactly when bind is
                // true.
                titleText = viewModelBind ? "\u6dfb\u52a0\u8f66\u8f86" : "\u5e2e\u597d\u53cb\u67e5\u8be2";
                okButtonText = viewModelBind ? "\u4fdd\u5b58\u5e76\u67e5\u8be2" : "\u65e0\u75d5\u67e5\u8be2";
                plateVisibility = viewModelBind ? View.VISIBLE : View.GONE;
            } else {
                plateVisibility = 0;
                okButtonText = null;
                viewModelSlideListener = null;
                titleText = null;
                headerIconVisibility = 0;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableBoolean viewModelEnable;
                if (viewModel != null) {
                    viewModelEnable = viewModel.getEnable();
                } else {
                    viewModelEnable = null;
                }
                updateRegistration(4, viewModelEnable);
                if (viewModelEnable != null) {
                    viewModelEnableGet = viewModelEnable.get();
                } else {
                    viewModelEnableGet = false;
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    if (viewModelEnableGet) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                // A disabled OK button is drawn at half opacity, and the same flag also drives
                // setEnabled below.
                okButtonAlpha = viewModelEnableGet ? 1.0f : 0.5f;
            } else {
                viewModelEnableGet = false;
                // This 0.0f never reaches a view, because the alpha write uses the same 0x3010
                // mask that selects the branch above.
                okButtonAlpha = 0.0f;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<String> viewModelPro;
                if (viewModel != null) {
                    viewModelPro = viewModel.getPro();
                } else {
                    viewModelPro = null;
                }
                updateRegistration(5, viewModelPro);
                if (viewModelPro != null) {
                    viewModelProGet = viewModelPro.get();
                } else {
                    viewModelProGet = null;
                }
            } else {
                viewModelProGet = null;
            }
            // Locked drives only the visibility of btnDeblock; null reads as false, which hides
            // it.
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableBoolean viewModelLocked;
                if (viewModel != null) {
                    viewModelLocked = viewModel.getLocked();
                } else {
                    viewModelLocked = null;
                }
                updateRegistration(6, viewModelLocked);
                boolean viewModelLockedGet;
                if (viewModelLocked != null) {
                    viewModelLockedGet = viewModelLocked.get();
                } else {
                    viewModelLockedGet = false;
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    if (viewModelLockedGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                lockedVisibility = viewModelLockedGet ? View.VISIBLE : View.GONE;
            } else {
                lockedVisibility = 0;
            }
            // Each string field is read only when its own bit or a model-wide bit is set; a null
            // model or null field leaves the value null.
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField<String> viewModelCondTx;
                if (viewModel != null) {
                    viewModelCondTx = viewModel.getCondTx();
                } else {
                    viewModelCondTx = null;
                }
                updateRegistration(7, viewModelCondTx);
                if (viewModelCondTx != null) {
                    viewModelCondTxGet = viewModelCondTx.get();
                } else {
                    viewModelCondTxGet = null;
                }
            } else {
                viewModelCondTxGet = null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<String> viewModelPlateNo;
                if (viewModel != null) {
                    viewModelPlateNo = viewModel.getPlateNo();
                } else {
                    viewModelPlateNo = null;
                }
                updateRegistration(8, viewModelPlateNo);
                if (viewModelPlateNo != null) {
                    viewModelPlateNoGet = viewModelPlateNo.get();
                } else {
                    viewModelPlateNoGet = null;
                }
            } else {
                viewModelPlateNoGet = null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<String> viewModelVinTx;
                if (viewModel != null) {
                    viewModelVinTx = viewModel.getVinTx();
                } else {
                    viewModelVinTx = null;
                }
                updateRegistration(10, viewModelVinTx);
                if (viewModelVinTx != null) {
                    viewModelVinTxGet = viewModelVinTx.get();
                } else {
                    viewModelVinTxGet = null;
                }
            } else {
                viewModelVinTxGet = null;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableField<String> viewModelEngineTx;
                if (viewModel != null) {
                    viewModelEngineTx = viewModel.getEngineTx();
                } else {
                    viewModelEngineTx = null;
                }
                updateRegistration(11, viewModelEngineTx);
                if (viewModelEngineTx != null) {
                    // If engineTx holds no value, the text stays null, and the later setText call
                    // writes that to the EditText.
                    viewModelEngineTxGet = viewModelEngineTx.get();
                }
            }
        } else {
            // Nothing from the model is pending here. The defaults only give every local a value,
            // and every view write below is skipped because each write mask lies within 0x3fff.
            enginePositive = false;
            viewModelEngineGet = 0;
            viewModelEngine = null;
            viewModelSwitch = null;
            viewModelCondGet = 0;
            switchOff = false;
            viewModelVinGet = 0;
            viewModelSlideListener = null;
            titleText = null;
            lockedVisibility = 0;
            viewModelCond = null;
            viewModelPlateNoGet = null;
            viewModelProGet = null;
            vinPositive = false;
            loadingVisibility = 0;
            okButtonAlpha = 0.0f;
            headerIconVisibility = 0;
            viewModelVinTxGet = null;
            viewModelCondTxGet = null;
            plateVisibility = 0;
            condUnknown = false;
            viewModelSwitchGet = false;
            viewModelEnableGet = false;
            engineUnknown = false;
        }

        // dependent expressions, evaluated only for the flag bits set above
        boolean vinUnknown;
        // vinUnknown is first computed only when the VIN is not positive. For example, with VIN =
        // 17 it stays false without a comparison.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            vinUnknown = viewModelVinGet == -1;
        } else {
            vinUnknown = false;
        }
        // Re-reads the switch when cond is -1, and the engine when it is not positive, so these
        // values are current even when their own sections above did not run.
        if ((dirtyFlags & 0x2004000000000000L) != 0) {
            if ((dirtyFlags & 0x2000000000000000L) != 0) {
                if (viewModel != null) {
                    viewModelSwitch = viewModel.getSwitch();
                }
                updateRegistration(2, viewModelSwitch);
                if (viewModelSwitch != null) {
                    viewModelSwitchGet = viewModelSwitch.get();
                }
                if ((dirtyFlags & 0x40000000L) != 0) {
                    if (viewModelSwitchGet) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x400000000L) != 0) {
                    if (viewModelSwitchGet) {
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                switchOff = !viewModelSwitchGet;
                if ((dirtyFlags & 0x3204L) != 0) {
                    if (switchOff) {
                        dirtyFlags |= 0x8000000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
            }
            // Re-fetches the engine so the -1 test below compares the model's current value.
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                if (viewModel != null) {
                    viewModelEngine = viewModel.getEngine();
                }
                updateRegistration(3, viewModelEngine);
                if (viewModelEngine != null) {
                    viewModelEngineGet = viewModelEngine.get();
                }
                engineUnknown = viewModelEngineGet == -1;
                if ((dirtyFlags & 0x300cL) != 0) {
                    if (engineUnknown) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x3204L) != 0) {
            // True for a VIN above 0 or equal to -1; for VIN = 0 both parts are false, so the VIN
            // row then depends only on the switch.
            vinPositiveOrUnknown = vinPositive ? true : vinUnknown;
            if ((dirtyFlags & 0x3204L) != 0) {
                if (vinPositiveOrUnknown) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        }
        boolean enginePositiveOrUnknown;
        if ((dirtyFlags & 0x300dL) != 0) {
            // Same combination for the engine: positive or -1 counts as shown, and 0 does not.
            enginePositiveOrUnknown = enginePositive ? true : engineUnknown;
            if ((dirtyFlags & 0x300dL) != 0) {
                if (enginePositiveOrUnknown) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            enginePositiveOrUnknown = false;
        }
        if ((dirtyFlags & 0x3005L) != 0) {
            // The id-card row (mboundView7) is VISIBLE only for cond == -1 with the switch off.
            // For example, cond -1 with the switch on gives GONE.
            boolean condUnknownAndSwitchOff = condUnknown ? switchOff : false;
            if ((dirtyFlags & 0x3005L) != 0) {
                if (condUnknownAndSwitchOff) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            condVisibility = condUnknownAndSwitchOff ? View.VISIBLE : View.GONE;
        }
        // Reads the switch again whenever a later step needs switchOff but the switch section may
        // not have run: after a positive-or-unknown engine (0x800000), a positive-or-unknown VIN
        // (0x2000000000) or an engine other than -1 (0x40000000).
        if ((dirtyFlags & 0x2040800000L) != 0) {
            if (viewModel != null) {
                viewModelSwitch = viewModel.getSwitch();
            }
            updateRegistration(2, viewModelSwitch);
            if (viewModelSwitch != null) {
                viewModelSwitchGet = viewModelSwitch.get();
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (viewModelSwitchGet) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (viewModelSwitchGet) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
            if ((dirtyFlags & 0x2000800000L) != 0) {
                switchOff = !viewModelSwitchGet;
                if ((dirtyFlags & 0x3204L) != 0) {
                    if (switchOff) {
                        dirtyFlags |= 0x8000000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x300dL) != 0) {
            // The engine row is forced visible when the engine is positive or -1 and the switch is
            // off. Otherwise bit 0x400000000 sends it to the switch-on check further down.
            engineShownAndSwitchOff = enginePositiveOrUnknown ? switchOff : false;
            if ((dirtyFlags & 0x300dL) != 0) {
                if (engineShownAndSwitchOff) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }
        boolean vinShownAndSwitchOff;
        if ((dirtyFlags & 0x3204L) != 0) {
            // Same switch-off rule for the VIN row. Otherwise bit 0x100000000 leaves it to the
            // switch value below.
            vinShownAndSwitchOff = vinPositiveOrUnknown ? switchOff : false;
            if ((dirtyFlags & 0x3204L) != 0) {
                if (vinShownAndSwitchOff) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            vinShownAndSwitchOff = false;
        }
        // Computes vinUnknown whenever the switch is off, which also covers a positive VIN whose
        // first check was skipped.
        if ((dirtyFlags & 0x8000000000000000L) != 0) {
            vinUnknown = viewModelVinGet == -1;
        }
        // Fetches the switch once more when either row failed its switch-off rule, since those
        // rows next depend on the switch being on.
        if ((dirtyFlags & 0x500000000L) != 0) {
            if (viewModel != null) {
                viewModelSwitch = viewModel.getSwitch();
            }
            updateRegistration(2, viewModelSwitch);
            if (viewModelSwitch != null) {
                viewModelSwitchGet = viewModelSwitch.get();
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (viewModelSwitchGet) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (viewModelSwitchGet) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
        }
        int vinVisibility;
        if ((dirtyFlags & 0x3204L) != 0) {
            // VIN row rule: VISIBLE if the switch is on, or if it is off and the VIN is positive
            // or -1. For example, switch off with VIN 0 gives GONE.
            boolean vinRowShown = vinShownAndSwitchOff ? true : viewModelSwitchGet;
            // from here on vinUnknown only holds while the switch is off
            if (!switchOff) {
                vinUnknown = false;
            }
            if ((dirtyFlags & 0x3204L) != 0) {
                if (vinRowShown) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3204L) != 0) {
                if (vinUnknown) {
                    dirtyFlags_1 |= 0x2L;
                } else {
                    dirtyFlags_1 |= 0x1L;
                }
            }
            vinVisibility = vinRowShown ? View.VISIBLE : View.GONE;
        } else {
            vinUnknown = false;
            vinVisibility = 0;
        }
        boolean condZero;
        // condZero is computed only on the switch-on path of the engine row. A null cond field
        // falls back to viewModelCondGet, which holds 0 when the cond section did not run.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            if (viewModel != null) {
                viewModelCond = viewModel.getCond();
            }
            updateRegistration(0, viewModelCond);
            condZero = (viewModelCond != null ? viewModelCond.get() : viewModelCondGet) == 0;
        } else {
            condZero = false;
        }
        boolean engineNonZero;
        // engineNonZero is needed only when the engine is not -1 and the switch is on (bit
        // 0x2000000000000).
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            if (viewModel != null) {
                viewModelEngine = viewModel.getEngine();
            }
            updateRegistration(3, viewModelEngine);
            if (viewModelEngine != null) {
                viewModelEngineGet = viewModelEngine.get();
            }
            engineNonZero = viewModelEngineGet != 0;
        } else {
            engineNonZero = false;
        }
        boolean vinFixedHint;
        if ((dirtyFlags & 0x3204L) != 0) {
            // The VIN input uses the fixed hint and a limit of 100 when the switch is on, or when
            // VIN is -1 with the switch off. Otherwise the hint is formatted with the VIN value
            // and the limit equals it.
            vinFixedHint = vinUnknown ? true : viewModelSwitchGet;
            if ((dirtyFlags & 0x3204L) != 0) {
                if (vinFixedHint) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x20000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x10000000000000L;
                }
            }
        } else {
            vinFixedHint = false;
        }
        // Starts as switch on with a nonzero engine value. The -1 case is added below, giving
        // engine == -1, or switch on with engine != 0.
        boolean engineFixedHint = (dirtyFlags & 0x40000000L) != 0 ? (viewModelSwitchGet ? engineNonZero : false) : false;
        boolean engineRowShown;
        // With the switch on, the engine row shows only when cond is 0. The switch-off rule below
        // overrides this result when it has already shown the row.
        if ((dirtyFlags & 0x400000000L) != 0) {
            engineRowShown = viewModelSwitchGet ? condZero : false;
        } else {
            engineRowShown = false;
        }
        if ((dirtyFlags & 0x300cL) != 0) {
            if (engineUnknown) {
                engineFixedHint = true;
            }
            if ((dirtyFlags & 0x300cL) != 0) {
                if (engineFixedHint) {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x800000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x400000000000L;
                }
            }
        } else {
            engineFixedHint = false;
        }
        int engineVisibility;
        if ((dirtyFlags & 0x300dL) != 0) {
            if (engineShownAndSwitchOff) {
                engineRowShown = true;
            }
            if ((dirtyFlags & 0x300dL) != 0) {
                if (engineRowShown) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Example: switch off with engine 0, and the switch-on path not taken, gives GONE.
            engineVisibility = engineRowShown ? View.VISIBLE : View.GONE;
        } else {
            engineVisibility = 0;
        }
        // Example: engine 6 with the switch off is not fixed, so the limit is 6 and the hint is
        // wzcx_engine_number formatted with 6. Engine -1 gives a limit of 100 and
        // wzcx_engine_number2.
        int engineMaxLength = (dirtyFlags & 0x300cL) != 0 ? (engineFixedHint ? 100 : viewModelEngineGet) : 0;
        // Formatted only when the non-fixed branch was taken (bit 0x100000), so no resource lookup
        // happens when the fixed hint is used.
        String engineHintWithLength = (dirtyFlags & 0x100000L) != 0
                ? carEngineNum.getResources().getString(R.string.wzcx_engine_number, Integer.valueOf(viewModelEngineGet)) : null;
        // Formatted only on the non-fixed VIN branch (bit 0x10000), with the VIN value as its
        // argument.
        String vinHintWithLength = (dirtyFlags & 0x10000L) != 0
                ? carVinNum.getResources().getString(R.string.wzcx_vin_number, Integer.valueOf(viewModelVinGet)) : null;
        int vinMaxLength = (dirtyFlags & 0x3204L) != 0 ? (vinFixedHint ? 100 : viewModelVinGet) : 0;
        String vinHint = (dirtyFlags & 0x3204L) != 0
                ? (vinFixedHint ? carVinNum.getResources().getString(R.string.wzcx_vin_number2) : vinHintWithLength) : null;
        String engineHint = (dirtyFlags & 0x300cL) != 0
                ? (engineFixedHint ? carEngineNum.getResources().getString(R.string.wzcx_engine_number2) : engineHintWithLength) : null;

        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // Listeners and text watchers are attached only on a full invalidation (bit 0x2000),
            // which the constructor triggers once. A new view model alone does not reattach them,
            // and the inverse listeners read mViewModel at edit time.
            btnDeblock.setOnClickListener(mCallback64);
            btnOk.setOnClickListener(mCallback65);
            // The inverse listener is the only callback passed, so each text change pushes the
            // full text into the matching model field.
            TextViewBindingAdapter.setTextWatcher(carEngineNum, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    carEngineNumandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(carIdCardNum, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    carIdCardNumandroidTextAttrChanged);
            carNumProText.setOnClickListener(mCallback63);
            TextViewBindingAdapter.setTextWatcher(carNumText, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    carNumTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(carVinNum, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    carVinNumandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // Shows btnDeblock only while locked is true.
            btnDeblock.setVisibility(lockedVisibility);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // These values come from the bind getters, so they change only with a new model or a
            // full invalidation.
            TextViewBindingAdapter.setText(btnOk, okButtonText);
            TextViewBindingAdapter.setText(mboundView1, titleText);
            mboundView2.setVisibility(headerIconVisibility);
            mboundView5.setVisibility(plateVisibility);
            // The slide listener comes from the model and is replaced only when the model changes
            // or everything is invalidated.
            ViewBindingAdapters.setSlideListener(mboundView6, viewModelSlideListener);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // View.setAlpha exists from API 11 on, so older platforms keep full opacity and only
            // the enabled state changes.
            if (getBuildSdkInt() >= 11) {
                btnOk.setAlpha(okButtonAlpha);
            }
            btnOk.setEnabled(viewModelEnableGet);
        }
        if ((dirtyFlags & 0x300cL) != 0) {
            // Hint and max length are written together under 0x300c, so both always come from the
            // same engine and switch values.
            carEngineNum.setHint(engineHint);
            TextViewBindingAdapter.setMaxLength(carEngineNum, engineMaxLength);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // Writes engineTx only when that field or the model changed, so updates to the hint
            // and limit do not reset the typed text.
            TextViewBindingAdapter.setText(carEngineNum, viewModelEngineTxGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(carIdCardNum, viewModelCondTxGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(carNumProText, viewModelProGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(carNumText, viewModelPlateNoGet);
        }
        if ((dirtyFlags & 0x3204L) != 0) {
            // Hint, limit and row visibility are written under the shared 0x3204 mask, so all
            // three always reflect the same VIN and switch values.
            carVinNum.setHint(vinHint);
            TextViewBindingAdapter.setMaxLength(carVinNum, vinMaxLength);
            mboundView11.setVisibility(vinVisibility);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // Writes vinTx only when that field or the model changed, so typed text survives
            // updates to the hint and limit.
            TextViewBindingAdapter.setText(carVinNum, viewModelVinTxGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.loading.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Passes the switch value read in this pass; with no model it is false.
            ViewBindingAdapters.setSwitchState(mboundView6, viewModelSwitchGet);
        }
        if ((dirtyFlags & 0x3005L) != 0) {
            // Written whenever cond, the switch or the model changes, following the id-card row
            // rule.
            mboundView7.setVisibility(condVisibility);
        }
        if ((dirtyFlags & 0x300dL) != 0) {
            // Written whenever cond, the engine, the switch or the model changes, following the
            // engine-row rule.
            mboundView9.setVisibility(engineVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the callbacks built in the constructor: 1 comes from carNumProText, 2
        // from btnDeblock and 3 from btnOk. A click with no view model set does nothing.
        switch (sourceId) {
            case 1: {
                WZCXAddViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickPro();
                }
                break;
            }
            case 2: {
                WZCXAddViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickDeblock();
                }
                break;
            }
            case 3: {
                WZCXAddViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickBind();
                }
                break;
            }
        }
    }

    /**
     * Accepts only variable id 2 and casts the value to WZCXAddViewModel. Any other id returns
     * false and leaves the binding unchanged, and a value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((WZCXAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: bit 0x2000 alone is enough, because every section
        // and write mask includes it.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while either word holds a bit; a pass clears both words at its start.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ActivityWzcxAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWzcxAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns the binding created for its
        // root; the cast holds because the layout named is activity_wzcx_add.
        return (ActivityWzcxAddBinding)android.databinding.DataBindingUtil
            .inflate(inflater, com.pelnora.mobile110.R.layout.activity_wzcx_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWzcxAddBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWzcxAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the new root. Layout parameters
        // from a parent are therefore not applied to it.
        return bind(inflater.inflate(com.pelnora.mobile110.R.layout.activity_wzcx_add, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWzcxAddBinding bind(@NonNull android.view.View view) {
        // Delegates with the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWzcxAddBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, for example the root of another
        // layout, by throwing a RuntimeException that includes the tag found.
        if (!"layout/activity_wzcx_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWzcxAddBinding(bindingComponent, view);
    }
}
