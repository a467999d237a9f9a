/*
 * Binds the visa-result screen's views to a VisaResultViewModel. The constructor pulls each view
 * out of the inflated layout by index. Changes reach the binding in two ways: setViewModel sets
 * bit 0x800, and listeners on eleven observable fields of the view model each set their own low
 * bit in dirtyFlags while holding the object's lock. After the base class schedules a rebind,
 * executeBindings takes a snapshot of the flags, clears them, and updates only the views whose
 * masks match. The one click callback, on the send button, calls the view model's onWatchProcess.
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
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.VisaResultViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;

/**
 * Implements OnClickListener.Listener so the callback built in the constructor with source id 1
 * calls back into _internalCallbackOnClick.
 */
public class ActivityVisaResultBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps layout ids to slots 15 to 23 of the bindings array. The views in these slots are looked
     * up by id, and the constructor leaves their tags in place.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slot numbers match the bindings[] indices read in the constructor, e.g. title_bar lands
        // in bindings[15] and becomes titleBar.
        viewsWithIds.put(R.id.title_bar, 15);
        viewsWithIds.put(R.id.btn_back, 16);
        viewsWithIds.put(R.id.visa_divider, 17);
        viewsWithIds.put(R.id.visa_work, 18);
        viewsWithIds.put(R.id.visa_time, 19);
        viewsWithIds.put(R.id.visa_phone, 20);
        viewsWithIds.put(R.id.visa_result_code_text, 21);
        viewsWithIds.put(R.id.visa_cost_text, 22);
        viewsWithIds.put(R.id.visa_cost_container, 23);
    }

    public final ImageButton btnBack;

    @NonNull
    public final Button btnInfoSend;

    @NonNull
    public final IndeterminateLoadingView loading;

    /**
     * The private mboundView fields are layout views that exist here only to receive bound values.
     * The digit suffix is their slot in the bindings array.
     */
    private final RelativeLayout mboundView0;

    private final TextView mboundView13;

    private final TextView mboundView2;

    private final RelativeLayout mboundView3;

    private final TextView mboundView6;

    private final TextView mboundView7;

    private final TextView mboundView9;

    public final RelativeLayout rectView;

    private final ScrollView scrollView4;

    public final RelativeLayout titleBar;

    public final TextView visaAddr;

    public final LinearLayout visaCostContainer;

    public final TextView visaCostText;

    public final TextView visaCostTotalText;

    public final TextView visaDivider;

    public final TextView visaPhone;

    public final ImageView visaResultCodeImg;

    public final TextView visaResultCodeText;

    public final TextView visaTime;

    public final TextView visaWork;

    public final TextView visaWorkText;

    /**
     * Read once into a local at the start of each bind pass and each click, so a concurrent
     * setViewModel does not change it midway.
     */
    @Nullable
    private VisaResultViewModel viewModel;

    /**
     * Created once and attached to btnInfoSend only when the full-rebind bit is set.
     */
    @Nullable
    private final View.OnClickListener clickCallback;

    // bits 0-10: observable fields of the view model, bit 11: view model, bit 12: full rebind
    private long dirtyFlags = -1;

    /**
     * The 11 passed to super is the number of observable local fields, which matches ids 0 to 10
     * handled in onFieldChange. The 24 passed to mapBindings is the size of the bindings array,
     * covering slots 0 to 23.
     */
    public ActivityVisaResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 11);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includes, viewsWithIds);
        this.btnBack = (ImageButton) bindings[16];
        this.btnInfoSend = (Button) bindings[12];
        // Clearing the tag after capture leaves only the root carrying a layout tag. Views from
        // the id map (titleBar, btnBack and the others) keep theirs.
        this.btnInfoSend.setTag(null);
        this.loading = (IndeterminateLoadingView) bindings[14];
        this.loading.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rectView = (RelativeLayout) bindings[11];
        this.rectView.setTag(null);
        this.scrollView4 = (ScrollView) bindings[1];
        this.scrollView4.setTag(null);
        this.titleBar = (RelativeLayout) bindings[15];
        this.visaAddr = (TextView) bindings[4];
        this.visaAddr.setTag(null);
        this.visaCostContainer = (LinearLayout) bindings[23];
        this.visaCostText = (TextView) bindings[22];
        this.visaCostTotalText = (TextView) bindings[10];
        this.visaCostTotalText.setTag(null);
        this.visaDivider = (TextView) bindings[17];
        this.visaPhone = (TextView) bindings[20];
        this.visaResultCodeImg = (ImageView) bindings[8];
        this.visaResultCodeImg.setTag(null);
        this.visaResultCodeText = (TextView) bindings[21];
        this.visaTime = (TextView) bindings[19];
        this.visaWork = (TextView) bindings[18];
        this.visaWorkText = (TextView) bindings[5];
        this.visaWorkText.setTag(null);
        // Marks the root so DataBindingUtil can find this binding from the root view later.
        setRootTag(root);
        // The source id 1 reaches _internalCallbackOnClick as sourceId, which that method does not
        // inspect.
        this.clickCallback = new OnClickListener(this, 1);
        // Replaces the initial -1 flag value with the full-rebind bit, so the first
        // executeBindings writes every view.
        invalidateAll();
    }

    @NonNull
    public static ActivityVisaResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVisaResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's expected tag, such as a view inflated from
        // another layout, by throwing a RuntimeException instead of returning a misbound object.
        if (!"layout/activity_visa_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVisaResultBinding(bindingComponent, view);
    }

    @NonNull
    public static ActivityVisaResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVisaResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching. The resulting root is then checked and
        // bound like any other view.
        return bind(inflater.inflate(R.layout.activity_visa_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVisaResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVisaResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the base ViewDataBinding type. The cast holds because
        // R.layout.activity_visa_result maps to this class.
        return (ActivityVisaResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_visa_result, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1000 alone already matches every mask in
                // executeBindings and forces all fields to be reread.
                dirtyFlags = 0x1000L;
        }
        // Schedules executeBindings through the base class instead of running it on the caller's
        // thread immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the full-rebind bit left by the constructor, so a new
            // binding reports pending work until its first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((VisaResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 appears in every read mask, so a new model, or null, makes each block re-read its
     * observable and move its listener registration to the new object.
     */
    public void setViewModel(@Nullable VisaResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable id 2 changed, then requests a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public VisaResultViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        VisaResultViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onWatchProcess();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrl((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelCode((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelWork((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelPhone((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelCost((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelEms((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelFail((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelAddr((ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelSuccess((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelTime((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler acts only when fieldId is 0. Any other fieldId returns false and
     * leaves the flags untouched. Url maps to bit 0x1, and each later handler uses the next bit up
     * to time at 0x400.
     */
    private boolean onChangeViewModelUrl(ObservableField<String> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWork(ObservableField<String> ViewModelWork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only int-valued field. Its bit 0x10 drives the formatted cost text, not a raw number.
     */
    private boolean onChangeViewModelCost(ObservableInt ViewModelCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEms(ObservableBoolean ViewModelEms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFail(ObservableBoolean ViewModelFail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddr(ObservableField<String> ViewModelAddr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(ObservableBoolean ViewModelSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a field change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelUrl = null;
        String viewModelCode = null;
        String viewModelWork = null;
        String viewModelPhone = null;
        String costText = null;
        int loadingVisibility = 0;
        String tipText = null;
        int tipContainerVisibility = 0;
        Drawable failDrawable = null;
        String failText = null;
        String viewModelAddr = null;
        int successVisibility = 0;
        int failVisibility = 0;
        String viewModelTime = null;
        VisaResultViewModel viewModel = this.viewModel;

        // 0x1fff covers bits 0 to 12, meaning every field bit plus the view-model and full-rebind
        // bits. With none set, no value is read.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each mask is the field's own bit plus 0x800 and 0x1000. For example, a url change
            // sets only 0x1, which matches this block and the loadImage call at the end and
            // nothing else.
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableField<String> url = null;
                if (viewModel != null) {
                    url = viewModel.url;
                }
                // Moves the listener for local id 0 onto the current url observable, or drops it
                // when url is null. This is why a later url.set reaches onChangeViewModelUrl.
                updateRegistration(0, url);
                if (url != null) {
                    viewModelUrl = url.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<String> code = null;
                if (viewModel != null) {
                    code = viewModel.code;
                }
                updateRegistration(1, code);
                if (code != null) {
                    viewModelCode = code.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<String> work = null;
                if (viewModel != null) {
                    work = viewModel.work;
                }
                updateRegistration(2, work);
                if (work != null) {
                    viewModelWork = work.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<String> phone = null;
                if (viewModel != null) {
                    phone = viewModel.phone;
                }
                updateRegistration(3, phone);
                if (phone != null) {
                    viewModelPhone = phone.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableInt cost = null;
                if (viewModel != null) {
                    cost = viewModel.cost;
                }
                updateRegistration(4, cost);
                // A missing view model or cost field yields 0 instead of failing.
                int viewModelCost = cost != null ? cost.get() : 0;
                // The integer is formatted through R.string.yuan using visaCostTotalText's
                // resources, e.g. cost 150 is passed as the format argument 150.
                costText = visaCostTotalText.getResources().getString(R.string.yuan, Integer.valueOf(viewModelCost));
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(5, viewModelLoading);
                boolean isLoading = false;
                if (viewModelLoading != null) {
                    isLoading = viewModelLoading.get();
                }
                if((dirtyFlags & 0x1820L) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // A missing view model counts as not loading, so the loading view is GONE.
                loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableBoolean ems = null;
                if (viewModel != null) {
                    ems = viewModel.ems;
                }
                updateRegistration(6, ems);
                boolean isEms = false;
                if (ems != null) {
                    isEms = ems.get();
                }
                if((dirtyFlags & 0x1840L) != 0) {
                    if(isEms) {
                            dirtyFlags |= 0x4000L | 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L | 0x200000L;
                    }
                }
                // When ems is true, the tip container mboundView3 is hidden and tip2 is picked.
                // When ems is false or missing, the container shows with tip1.
                tipContainerVisibility = isEms ? View.GONE : View.VISIBLE;
                tipText = isEms ? mboundView2.getResources().getString(R.string.visa_result_tip2) : mboundView2.getResources().getString(R.string.visa_result_tip1);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableBoolean fail = null;
                if (viewModel != null) {
                    fail = viewModel.fail;
                }
                updateRegistration(7, fail);
                boolean isFail = false;
                if (fail != null) {
                    isFail = fail.get();
                }
                if((dirtyFlags & 0x1880L) != 0) {
                    if(isFail) {
                            dirtyFlags |= 0x40000L | 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L | 0x2000000L;
                    }
                }
                // The top drawable is visa_fail when fail is true and visa_fail2 otherwise, using
                // mboundView13's resources.
                failDrawable = isFail ? getDrawableFromResource(mboundView13, R.drawable.visa_fail) : getDrawableFromResource(mboundView13, R.drawable.visa_fail2);
                failText = isFail ? mboundView13.getResources().getString(R.string.visa_fail) : mboundView13.getResources().getString(R.string.visa_fail);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<String> addr = null;
                if (viewModel != null) {
                    addr = viewModel.addr;
                }
                updateRegistration(8, addr);
                if (addr != null) {
                    viewModelAddr = addr.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableBoolean success = null;
                if (viewModel != null) {
                    success = viewModel.success;
                }
                updateRegistration(9, success);
                boolean isSuccess = false;
                if (success != null) {
                    isSuccess = success.get();
                }
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(isSuccess) {
                            dirtyFlags |= 0x10000L | 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L | 0x80000L;
                    }
                }
                // The two visibilities are always opposite. success true shows scrollView4 and
                // rectView and hides mboundView13, and false or a missing view model does the
                // reverse.
                successVisibility = isSuccess ? View.VISIBLE : View.GONE;
                failVisibility = isSuccess ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<String> time = null;
                if (viewModel != null) {
                    time = viewModel.time;
                }
                // Time is the last observable, at local id 10, the highest id the constructor's
                // count of 11 allows.
                updateRegistration(10, time);
                if (time != null) {
                    viewModelTime = time.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // Only the full-rebind bit sets the listener. clickCallback never changes, so setting
            // it again on field changes would be redundant.
            this.btnInfoSend.setOnClickListener(this.clickCallback);
        }
        // Write phase: each view is touched only when its read block ran in this pass, which keeps
        // unchanged views untouched.
        if ((dirtyFlags & 0x1820L) != 0) {
            this.loading.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // One success-derived value drives both the scroll content and rectView, so they
            // always show or hide together.
            this.scrollView4.setVisibility(successVisibility);
            this.mboundView13.setVisibility(failVisibility);
            this.rectView.setVisibility(successVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // The drawable and the text both come from the fail block and are always written
            // together.
            TextViewBindingAdapter.setDrawableTop(this.mboundView13, failDrawable);
            TextViewBindingAdapter.setText(this.mboundView13, failText);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, tipText);
            // The tip text and its container's visibility share the ems mask, so they always
            // change together.
            this.mboundView3.setVisibility(tipContainerVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTime);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPhone);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelCode);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.visaAddr, viewModelAddr);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.visaCostTotalText, costText);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // When the view model or its url field is missing, the URL passed to the shared
            // ViewBindingAdapters.loadImage adapter is null.
            ViewBindingAdapters.loadImage(this.visaResultCodeImg, viewModelUrl);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // Work text is the last write. Field order here does not matter because each view has
            // one source.
            TextViewBindingAdapter.setText(this.visaWorkText, viewModelWork);
        }
    }
}
