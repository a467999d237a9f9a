/*
 * Binds the views of the activity_visa_input layout to a VisaInputViewModel. Seven observable
 * fields of the view model drive text, visibility, an image and a button's enabled state, while
 * three text listeners and two click callbacks carry user input back. A change reaches the views
 * in three steps: setViewModel or an observable change sets a bit in mDirtyFlags, requestRebind
 * schedules a pass, and executeBindings snapshots and clears the bits, re-reads only the affected
 * fields and writes only the affected views. The flag word is shared by all these paths and is
 * only touched inside synchronized(this). Instances come from the static inflate and bind
 * factories, which check the root view's layout tag.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnora.mobile110.BR;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.VisaInputViewModel;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;

public class ActivityVisaInputBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to their slot in the bindings array:
     * title_bar takes 8 and btn_back takes 9, after the eight bound views at 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.btn_back, 9);
    }
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final IndeterminateLoadingView loading;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Package-private so the three inverse listeners can read it when text changes; it is null
     * until setViewModel runs, and every reader checks for null.
     */
    @Nullable
    VisaInputViewModel mViewModel;
    /**
     * Package-private, like mboundView2 and mboundView4, so the inverse listeners can read the
     * EditText's current text.
     */
    @NonNull
    final EditText mboundView1;
    @NonNull
    final EditText mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    final EditText mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final Button mboundView6;
    @NonNull
    public final RelativeLayout titleBar;
    /**
     * Each listener pushes its EditText's text back into the matching view model field; all three
     * are attached only in a full-invalidate pass of executeBindings.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new VisaInputPassnoListener(this);
    private InverseBindingListener mboundView2androidTextAttrChanged = new VisaInputCondListener(this);
    private InverseBindingListener mboundView4androidTextAttrChanged = new VisaInputVcodeListener(this);
    /**
     * Bits: 0x1 vcode, 0x2 cond, 0x4 showVode, 0x8 loading, 0x10 vcodeUrl, 0x20 passno, 0x40
     * enable, 0x80 view model replaced, 0x100 full invalidate. The word starts with every bit set,
     * but the constructor's invalidateAll narrows it to 0x100 before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVisaInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven observable slots, one for each local field id 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7);
        // Ten views: the bound views fill slots 0 to 7 and the id-only views fill 8 and 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnBack = ((ImageButton) bindings[9]);
        this.loading = ((IndeterminateLoadingView) bindings[7]);
        // Clears the tag that mapBindings used to find this view; btnBack and titleBar are found
        // by id and keep their tags.
        this.loading.setTag(null);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((EditText) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((EditText) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((RelativeLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((EditText) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((ImageView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((Button) bindings[6]);
        this.mboundView6.setTag(null);
        this.titleBar = ((RelativeLayout) bindings[8]);
        setRootTag(root);
        // Source ids 2 and 1 are the cases dispatched in _internalCallbackOnClick.
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        // Sets only the full-invalidate bit and schedules the first pass, which reads every field
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x100 selects every block in
                // executeBindings, so any bits already pending are covered.
                mDirtyFlags = 0x100L;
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
        if (2 == variableId) {
            setViewModel((VisaInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x80 so the next pass re-reads all seven fields from the new view model and moves each
     * registration onto it; a null view model makes every field read as null or false.
     */
    public void setViewModel(@Nullable VisaInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public VisaInputViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVcode((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCond((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowVode((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelVcodeUrl((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPassno((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is what ObservableField and ObservableBoolean
     * report from set, marks the field dirty; any other property id is ignored and returns false.
     * The six handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeViewModelVcode(ObservableField<String> ViewModelVcode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCond(ObservableField<String> ViewModelCond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVode(ObservableBoolean ViewModelShowVode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVcodeUrl(ObservableField<String> ViewModelVcodeUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassno(ObservableField<String> ViewModelPassno, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnable(ObservableBoolean ViewModelEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showVodeGetValExit1 = false;
        int showVodeViewVISIBLEViewGONE = 0;
        String ViewModelVcodeGet = null;
        android.databinding.ObservableField<java.lang.String> ViewModelVcode = null;
        java.lang.String ViewModelVcodeUrlGet = null;
        java.lang.String ViewModelPassnoGet = null;
        boolean ViewModelEnableGetVal = false;
        // Locals keep their defaults when there is no view model: texts stay null, booleans false,
        // both visibilities become GONE and the button alpha becomes 0.5.
        VisaInputViewModel ViewModel = mViewModel;
        float ViewModelEnableVal100550F = 0.0f;
        android.databinding.ObservableField<java.lang.String> ViewModelCond = null;
        boolean loadingGetExit1 = false;
        int loadingViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelCondGet = null;
        android.databinding.ObservableBoolean ViewModelLoading = null;
        android.databinding.ObservableField<java.lang.String> ViewModelVcodeUrl = null;
        android.databinding.ObservableBoolean ViewModelShowVode = null;
        android.databinding.ObservableField<java.lang.String> ViewModelPassno = null;
        android.databinding.ObservableBoolean ViewModelEnable = null;

        // 0x1ff covers the seven field bits, the view model bit and the full-invalidate bit; each
        // inner mask is one field bit plus 0x180, so a new view model or a full invalidate
        // re-reads every field.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.vcode
                            ViewModelVcode = ViewModel.vcode;
                        }
                        // Moves slot 0's listener onto the current vcode field, or drops it when
                        // the view model or field is null, so later sets on that field reach
                        // onFieldChange case 0; each block below does the same for its own slot.
                        updateRegistration(0, ViewModelVcode);


                        if (ViewModelVcode != null) {
                            // read ViewModel.vcode.get()
                            ViewModelVcodeGet = ViewModelVcode.get();
                        }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.cond
                            ViewModelCond = ViewModel.cond;
                        }
                        updateRegistration(1, ViewModelCond);


                        if (ViewModelCond != null) {
                            // read ViewModel.cond.get()
                            ViewModelCondGet = ViewModelCond.get();
                        }
            }
            // showVode, bit 0x4, controls only the visibility of mboundView3.
            if ((dirtyFlags & 0x184L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.showVode
                            ViewModelShowVode = ViewModel.showVode;
                        }
                        updateRegistration(2, ViewModelShowVode);


                        if (ViewModelShowVode != null) {
                            // read ViewModel.showVode.get()
                            showVodeGetValExit1 = ViewModelShowVode.get();
                        }
                if((dirtyFlags & 0x184L) != 0) {
                    if(showVodeGetValExit1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                        // read ViewModel.showVode.get() ? View.VISIBLE : View.GONE
                        showVodeViewVISIBLEViewGONE = ((showVodeGetValExit1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // loading, bit 0x8, controls only the visibility of the loading view.
            if ((dirtyFlags & 0x188L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.loading
                            ViewModelLoading = ViewModel.loading;
                        }
                        updateRegistration(3, ViewModelLoading);


                        if (ViewModelLoading != null) {
                            // read ViewModel.loading.get()
                            loadingGetExit1 = ViewModelLoading.get();
                        }
                if((dirtyFlags & 0x188L) != 0) {
                    if(loadingGetExit1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                        // read ViewModel.loading.get() ? View.VISIBLE : View.GONE
                        loadingViewVISIBLEViewGONE = ((loadingGetExit1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // vcodeUrl, bit 0x10, is read here and used only for the image view.
            if ((dirtyFlags & 0x190L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.vcodeUrl
                            ViewModelVcodeUrl = ViewModel.vcodeUrl;
                        }
                        updateRegistration(4, ViewModelVcodeUrl);


                        if (ViewModelVcodeUrl != null) {
                            // read ViewModel.vcodeUrl.get()
                            ViewModelVcodeUrlGet = ViewModelVcodeUrl.get();
                        }
            }
            // passno, bit 0x20, feeds the text of the first EditText.
            if ((dirtyFlags & 0x1a0L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.passno
                            ViewModelPassno = ViewModel.passno;
                        }
                        updateRegistration(5, ViewModelPassno);


                        if (ViewModelPassno != null) {
                            // read ViewModel.passno.get()
                            ViewModelPassnoGet = ViewModelPassno.get();
                        }
            }
            // enable drives both the button's enabled state and its alpha: true gives 1.0 and
            // false gives 0.5, so a disabled button is drawn half transparent.
            if ((dirtyFlags & 0x1c0L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.enable
                            ViewModelEnable = ViewModel.enable;
                        }
                        updateRegistration(6, ViewModelEnable);


                        if (ViewModelEnable != null) {
                            // read ViewModel.enable.get()
                            ViewModelEnableGetVal = ViewModelEnable.get();
                        }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(ViewModelEnableGetVal) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                        // read ViewModel.enable.get() ? 1.0f : 0.5f
                        ViewModelEnableVal100550F = ((ViewModelEnableGetVal) ? (1.0f) : (0.5f));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            this.loading.setVisibility(loadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, ViewModelPassnoGet);
        }
        // Text watchers and click listeners go on only in a full-invalidate pass; they read
        // mViewModel when they fire, so a new view model needs no rewiring.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            // A tap on the image runs callback 1, which calls refreshVcode, and a tap on the
            // button runs callback 2, which calls onNextStep.
            this.mboundView5.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, ViewModelCondGet);
        }
        // mboundView3 is shown only while showVode is true; GONE otherwise, so it takes no layout
        // space.
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(showVodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, ViewModelVcodeGet);
        }
        // Hands vcodeUrl, which is null when the view model or field is null, to
        // ViewBindingAdapters.loadImage for the image view.
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            com.pelnora.mobile110.viewmodel.ViewBindingAdapters.loadImage(this.mboundView5, ViewModelVcodeUrlGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            this.mboundView6.setEnabled(ViewModelEnableGetVal);
            // View.setAlpha exists only from API 11, so older devices get the enabled state
            // without the fade.
            if(getBuildSdkInt() >= 11) {

                this.mboundView6.setAlpha(ViewModelEnableVal100550F);
            }
        }
    }

    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                VisaInputViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.refreshVcode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                VisaInputViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.onNextStep();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityVisaInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisaInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVisaInputBinding)DataBindingUtil.inflate(inflater, R.layout.activity_visa_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVisaInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisaInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the result is never attached, and bind still
        // checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_visa_input, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVisaInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisaInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the activity_visa_input layout tag; a view from another layout, or
        // one with no tag, throws RuntimeException instead of binding the wrong views.
        if (!"layout/activity_visa_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVisaInputBinding(bindingComponent, view);
    }
}
