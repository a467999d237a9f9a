/*
 * Binds the immigration-input activity layout to an ImmigrationInputViewModel. It finds the
 * layout's views, pushes eight observable view-model values into them, copies typed text from
 * three EditTexts back into the view model, and routes four click sources to view-model methods.
 * Changes are recorded as bits in mDirtyFlags by setViewModel, by invalidateAll, or by the
 * onChange handlers reached through onFieldChange, and each recorded change requests a rebind.
 * executeBindings then takes and clears the bits under the lock and refreshes only the views whose
 * masks match. Instances come from the static inflate and bind methods, which end in the
 * constructor; it maps the views, builds the click callbacks and calls invalidateAll so that the
 * first pass sets everything.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnora.mobile110.BR;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.ImmigrationInputViewModel;

/**
 * The class is also the listener for the click callbacks it creates, so each callback reports back
 * to _internalCallbackOnClick with its own source id.
 */
public class ActivityImmigrationInputBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, keyed by resource id to their slot in the
     * mapped array: title bar 11, back button 12, popup stub 13. sIncludes is null, so no included
     * layouts are mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.btn_back, 12);
        sViewsWithIds.put(R.id.popupwindow_stub, 13);
    }
    // views
    @NonNull
    public final android.widget.ImageButton btnBack;
    /**
     * loading is slot 10. Its visibility follows viewModel.loading: VISIBLE when true, and GONE
     * when false or when there is no view model.
     */
    @NonNull
    public final com.pelnora.mobile110.widget.IndeterminateLoadingView loading;
    /**
     * Slot 1 shows viewModel.type, or the immigration_type_local string when type is null. A click
     * on it is source 1, which calls onSwitchType.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Slots 2, 3 and 6 are two-way. Their text is set from passno, cond and vcode, and their text
     * watchers write edits back through the inverse listeners below.
     */
    @NonNull
    final android.widget.EditText mboundView2;
    @NonNull
    final android.widget.EditText mboundView3;
    /**
     * Slots 4 and 5 share one visibility value: VISIBLE when showVode is true and GONE otherwise.
     */
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    final android.widget.EditText mboundView6;
    /**
     * Slot 7 loads its image from vcodeUrl through ViewBindingAdapters.loadImage. A click on it is
     * source 2, which calls refreshVcode.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Slot 8 is enabled and drawn at alpha 1.0 when enable is true, and disabled at alpha 0.5
     * otherwise. A click on it is source 3, which calls onNextStep.
     */
    @NonNull
    private final android.widget.Button mboundView8;
    /**
     * Slot 9 has no value binding and is only clicked; its click is source 4, which calls
     * onWarning.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    /**
     * popupwindowStub and titleBar are slots 13 and 11. They are found through sViewsWithIds, keep
     * their tags and have no bindings.
     */
    @NonNull
    public final android.view.View popupwindowStub;
    /**
     * Root is slot 0, and the constructor attaches the binding to it through setRootTag.
     */
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.RelativeLayout titleBar;
    // variables
    @Nullable
    ImmigrationInputViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the text of mboundView2 changes. It reads the current text and stores it in
        // viewModel.passno, using the view model as it stands at that moment.
        @Override
        public void onChange() {
            // Inverse of viewModel.passno.get()
            //         is viewModel.passno.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.passno != null
            boolean viewModelPassnoJavaLangObjectNull = false;
            // viewModel.passno
            android.databinding.ObservableField<String> viewModelPassno = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ImmigrationInputViewModel viewModel = mViewModel;



            // If no view model is set, or passno is null, the typed text is dropped and the view
            // model stays unchanged.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassnoJavaLangObjectNull = (viewModel.passno) != (null);
                if (viewModelPassnoJavaLangObjectNull) {


                    viewModelPassno = viewModel.passno;

                    // Setting a new value notifies the field's registered callback. That callback
                    // marks bit 0x20 through onChangeViewModelPassno and schedules a pass that
                    // writes the stored text into mboundView2.
                    viewModelPassno.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path for mboundView3 and viewModel.cond. A null view model or a null cond drops the
        // text, and a stored value comes back as bit 0x2 on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.cond.get()
            //         is viewModel.cond.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cond != null
            boolean viewModelCondJavaLangObjectNull = false;
            // viewModel
            ImmigrationInputViewModel viewModel = mViewModel;
            // viewModel.cond
            android.databinding.ObservableField<String> viewModelCond = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCondJavaLangObjectNull = (viewModel.cond) != (null);
                if (viewModelCondJavaLangObjectNull) {


                    viewModelCond = viewModel.cond;

                    viewModelCond.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same path for mboundView6 and viewModel.vcode; a stored value that notifies comes back
        // as bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.vcode.get()
            //         is viewModel.vcode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel
            ImmigrationInputViewModel viewModel = mViewModel;
            // viewModel.vcode != null
            boolean viewModelVcodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.vcode
            android.databinding.ObservableField<String> viewModelVcode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVcodeJavaLangObjectNull = (viewModel.vcode) != (null);
                if (viewModelVcodeJavaLangObjectNull) {


                    viewModelVcode = viewModel.vcode;

                    viewModelVcode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    // Callback Objects
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Each click callback carries a source id that _internalCallbackOnClick switches on. This one
     * is id 4, attached to mboundView9; mCallback59 is id 1, attached to mboundView1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    /**
     * Id 2, attached to the image in mboundView7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    /**
     * Id 3, attached to the button in mboundView8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 8 passed to super is the number of observable slots, ids 0 to 7 in onFieldChange.
     * mapBindings walks the view tree from root and fills 14 slots, 0 to 13. The slots for the
     * bound views are then cast, and their tags are cleared. The id-mapped views btnBack,
     * popupwindowStub and titleBar keep theirs.
     */
    public ActivityImmigrationInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.ImageButton) bindings[12];
        this.loading = (com.pelnora.mobile110.widget.IndeterminateLoadingView) bindings[10];
        this.loading.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.popupwindowStub = (android.view.View) bindings[13];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (android.widget.RelativeLayout) bindings[11];
        setRootTag(root);
        // listeners
        mCallback59 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback62 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback60 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback61 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Calling invalidateAll last makes the first executeBindings set every view and attach
        // every listener.
        invalidateAll();
    }

    /**
     * Sets only bit 0x200, which is part of every mask in executeBindings. The next pass therefore
     * refreshes every value and also attaches the click and text listeners, which only 0x200
     * triggers. It overwrites rather than adds to pending bits, but 0x200 already covers all of
     * them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is pending, for example right after construction, until
     * executeBindings clears mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 2, the same id setViewModel reports through notifyPropertyChanged.
     * Any other id returns false and changes nothing. For id 2, an object that is not an
     * ImmigrationInputViewModel fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ImmigrationInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x100, which is in every value mask but not in the listener mask. The next pass
     * therefore rereads and re-registers all eight observables of the new view model without
     * attaching the listeners again. Passing null is allowed. The pass then drops the old
     * registrations and shows defaults: empty text fields, the immigration_type_local string, a
     * disabled half-transparent button, and hidden loading and showVode views.
     */
    public void setViewModel(@Nullable ImmigrationInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ImmigrationInputViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called with the local field id that executeBindings gave updateRegistration. Ids 0 to 7 map
     * to one observable and one bit each: vcode 0x1, cond 0x2, showVode 0x4, loading 0x8, vcodeUrl
     * 0x10, passno 0x20, enable 0x40, type 0x80. A true result makes the caller request a rebind;
     * any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVcode((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCond((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowVode((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelVcodeUrl((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPassno((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelType((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, fieldId BR._all, marks the bit, and that is how ObservableField
     * reports a set. Any other property id is ignored and returns false. The seven handlers below
     * follow the same rule, each with its own bit.
     */
    private boolean onChangeViewModelVcode(android.databinding.ObservableField<String> ViewModelVcode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCond(android.databinding.ObservableField<String> ViewModelCond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVode(android.databinding.ObservableBoolean ViewModelShowVode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVcodeUrl(android.databinding.ObservableField<String> ViewModelVcodeUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassno(android.databinding.ObservableField<String> ViewModelPassno, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnable(android.databinding.ObservableBoolean ViewModelEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(android.databinding.ObservableField<String> ViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a click by the callback's source id: 1 from mboundView1 to onSwitchType, 3 from
     * mboundView8 to onNextStep, and 4 from mboundView9 to onWarning.
     */
    @Override
    public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ImmigrationInputViewModel viewModel = mViewModel;



                // mViewModel is read at click time, so clicks follow the current view model, and
                // with none set the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSwitchType();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ImmigrationInputViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onWarning();
                }
                break;
            }
            // Source 2 is the click on mboundView7, the vcode image, not on the mboundView6
            // EditText.
            case 2: {
                // localize variables for thread safety
                // viewModel
                ImmigrationInputViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.refreshVcode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ImmigrationInputViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNextStep();
                }
                break;
            }
        }
    }

    /**
     * Bits 0x1 to 0x80 are the eight observables, 0x100 marks a new view model and 0x200 a full
     * invalidation, and 0x3ff covers all ten. Each value block runs when its own bit or either
     * shared bit is set, so mask 0x320 means passno, view model or all. Pending bits are copied
     * and cleared under the lock before any work, so a change arriving during the pass sets a
     * fresh bit and requests another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.type.get()
        java.lang.String viewModelTypeGet = null;
        // viewModel.vcodeUrl.get()
        java.lang.String viewModelVcodeUrlGet = null;
        // viewModel.cond.get()
        java.lang.String viewModelCondGet = null;
        // viewModel.enable ? 1.0f : 0.5f
        float viewModelEnableBooleanTrueFloat0Point5Float1Point0 = 0.0f;
        // viewModel.passno.get()
        java.lang.String viewModelPassnoGet = null;
        // viewModel.vcode.get()
        java.lang.String viewModelVcodeGet = null;
        // viewModel.showVode.get()
        boolean viewModelShowVodeGet = false;
        // viewModel.type.get() == null ? @string/immigration_type_local : viewModel.type.get()
        java.lang.String viewModelTypeGetBooleanTypeNullviewModelTypeR0InViewModelTypeGetAndroidStringImmigrationTypeLocal = null;
        // viewModel.enable.get()
        boolean viewModelEnableGet = false;
        // viewModel.loading.get()
        boolean viewModelLoadingGet = false;
        // viewModel.type.get() == null
        boolean viewModelTypeGetJavaLangObjectNull = false;
        // viewModel.showVode ? View.VISIBLE : View.GONE
        int androidCommonGONE = 0x8;
        // viewModel
        ImmigrationInputViewModel viewModel = mViewModel;
        // viewModel.loading ? View.VISIBLE : View.GONE
        int viewModelLoadingGetBooleanTrueViewModelLoadingGetBooleanTrueVISIBLE = 0;
        // string resource used when viewModel.type.get() is null
        int viewModelTypeGetBooleanTypeNull = 0;
        // viewModel.vcode
        android.databinding.ObservableField<String> viewModelVcode = null;
        // viewModel.cond
        android.databinding.ObservableField<String> viewModelCond = null;
        // viewModel.showVode
        android.databinding.ObservableBoolean viewModelShowVode = null;
        // viewModel.loading
        android.databinding.ObservableBoolean viewModelLoading = null;
        // viewModel.vcodeUrl
        android.databinding.ObservableField<String> viewModelVcodeUrl = null;
        // viewModel.passno
        android.databinding.ObservableField<String> viewModelPassno = null;
        // viewModel.enable
        android.databinding.ObservableBoolean viewModelEnable = null;
        // viewModel.type
        android.databinding.ObservableField<String> viewModelType = null;

        // Example: after passno.set notifies, dirtyFlags is 0x20. Among the value masks only 0x320
        // matches, so the pass rereads and re-registers passno and calls setText on mboundView2.
        // Every other block, including the listener block 0x200, is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vcode
                        viewModelVcode = viewModel.vcode;
                    }
                    // Registering under id 0 routes vcode's change callbacks to onFieldChange case
                    // 0. Passing null when the view model or the field is absent drops any earlier
                    // registration, so an old view model's field stops marking bits.
                    updateRegistration(0, viewModelVcode);

                    // A null field leaves the value null, and setText then shows an empty field.
                    if (viewModelVcode != null) {
                        // read viewModel.vcode.get()
                        viewModelVcodeGet = viewModelVcode.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cond
                        viewModelCond = viewModel.cond;
                    }
                    updateRegistration(1, viewModelCond);

                    if (viewModelCond != null) {
                        // read viewModel.cond.get()
                        viewModelCondGet = viewModelCond.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVode
                        viewModelShowVode = viewModel.showVode;
                    }
                    updateRegistration(2, viewModelShowVode);

                    if (viewModelShowVode != null) {
                        // read viewModel.showVode.get()
                        viewModelShowVodeGet = viewModelShowVode.get();
                    }
                // The 0x800 and 0x400 bits record the chosen branch only in the local copy;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelShowVodeGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.showVode ? View.VISIBLE : View.GONE
                    androidCommonGONE = ((viewModelShowVodeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(3, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    viewModelLoadingGetBooleanTrueViewModelLoadingGetBooleanTrueVISIBLE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vcodeUrl
                        viewModelVcodeUrl = viewModel.vcodeUrl;
                    }
                    updateRegistration(4, viewModelVcodeUrl);

                    if (viewModelVcodeUrl != null) {
                        // read viewModel.vcodeUrl.get()
                        viewModelVcodeUrlGet = viewModelVcodeUrl.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passno
                        viewModelPassno = viewModel.passno;
                    }
                    updateRegistration(5, viewModelPassno);

                    if (viewModelPassno != null) {
                        // read viewModel.passno.get()
                        viewModelPassnoGet = viewModelPassno.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enable
                        viewModelEnable = viewModel.enable;
                    }
                    updateRegistration(6, viewModelEnable);

                    if (viewModelEnable != null) {
                        // read viewModel.enable.get()
                        viewModelEnableGet = viewModelEnable.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelEnableGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.enable ? 1.0f : 0.5f
                    viewModelEnableBooleanTrueFloat0Point5Float1Point0 = ((viewModelEnableGet) ? (1.0f) : (0.5f));
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.type;
                    }
                    updateRegistration(7, viewModelType);

                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }


                    // read viewModel.type.get() == null
                    viewModelTypeGetJavaLangObjectNull = (viewModelTypeGet) == (null);
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelTypeGetJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.type.get() == null ? R.string.immigration_type_local : 0
                    viewModelTypeGetBooleanTypeNull = ((viewModelTypeGetJavaLangObjectNull) ? (R.string.immigration_type_local) : (0));

                // The string is resolved through the resources of mboundView1, the view that will
                // show it.
                if((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.type.get() == null ? @string/immigration_type_local : viewModel.type.get()
                    viewModelTypeGetBooleanTypeNullviewModelTypeR0InViewModelTypeGetAndroidStringImmigrationTypeLocal = ((viewModelTypeGetJavaLangObjectNull) ? (mboundView1.getResources().getString(viewModelTypeGetBooleanTypeNull)) : (viewModelTypeGet));
                }
            }
        }
        // View updates run only after all values have been read, and each one is guarded by the
        // same mask as the value it uses.
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTypeGetBooleanTypeNullviewModelTypeR0InViewModelTypeGetAndroidStringImmigrationTypeLocal);
        }
        // Listeners are attached only on a full invalidation (0x200), as in the constructor. Later
        // view-model changes reuse the same callbacks and watchers, which read mViewModel when an
        // event fires and so follow the current view model.
        if ((dirtyFlags & 0x200L) != 0) {
                this.mboundView1.setOnClickListener(mCallback59);
                // Of the watcher hooks, only the inverse listener is given; the before-, on- and
                // after-change hooks are null.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
                this.mboundView7.setOnClickListener(mCallback60);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
                this.mboundView8.setOnClickListener(mCallback61);
                this.mboundView9.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPassnoGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCondGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.mboundView4.setVisibility(androidCommonGONE);
            this.mboundView5.setVisibility(androidCommonGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelVcodeGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            com.pelnora.mobile110.viewmodel.ViewBindingAdapters.loadImage(this.mboundView7, viewModelVcodeUrlGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.loading.setVisibility(viewModelLoadingGetBooleanTrueViewModelLoadingGetBooleanTrueVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.mboundView8.setEnabled(viewModelEnableGet);
            // setAlpha exists only from API level 11. On older builds the button still changes its
            // enabled state but keeps its alpha.
            if(getBuildSdkInt() >= 11) {
                this.mboundView8.setAlpha(viewModelEnableBooleanTrueFloat0Point5Float1Point0);
            }
        }
    }

    /**
     * Uses DataBindingUtil with the default component. With attachToRoot true, the inflated layout
     * is added to root.
     */
    @NonNull
    public static ActivityImmigrationInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImmigrationInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityImmigrationInputBinding)DataBindingUtil.<ActivityImmigrationInputBinding>inflate(inflater, com.pelnora.mobile110.R.layout.activity_immigration_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImmigrationInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, so the tag check
     * there applies.
     */
    @NonNull
    public static ActivityImmigrationInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pelnora.mobile110.R.layout.activity_immigration_input, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityImmigrationInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view must carry the tag "layout/activity_immigration_input_0". Any other tag, or no
     * tag at all, throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static ActivityImmigrationInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_immigration_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImmigrationInputBinding(bindingComponent, view);
    }
}
