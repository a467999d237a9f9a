/*
 * Connects the address-entry screen's views to a VisaAddrViewModel in both directions. Six
 * observable fields on the view model (sender, phone, addr, name, addr2, enable) are watched, and
 * each change sets one bit in mDirtyFlags through onFieldChange. executeBindings later takes and
 * clears those bits and rewrites only the views whose bits are set. Text typed into the three
 * EditTexts goes back into name, addr2 and phone through inverse binding listeners, and taps on
 * the address text and the button reach onSelectAddr and onSave through _internalCallbackOnClick.
 * Static inflate and bind methods build an instance from the activity_visa_addr layout.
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
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.VisaAddrViewModel;

/**
 * Implements OnClickListener.Listener so that the two numbered click callbacks created in the
 * constructor come back to _internalCallbackOnClick.
 */
public class ActivityVisaAddrBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by a binding
     * tag; slots 8 and 9 sit after the tagged slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.btn_back, 9);
    }
    // views
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1 and mboundView2 show the heading and text that executeBindings picks from the
     * sender flag.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Name input, two-way bound to viewModel.name, with a hint chosen by the sender flag.
     */
    @NonNull
    final EditText mboundView3;
    /**
     * Shows viewModel.addr, or the select-address prompt when addr is null or empty; tapping it
     * calls onSelectAddr.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Second address line, two-way bound to viewModel.addr2.
     */
    @NonNull
    final EditText mboundView6;
    /**
     * Button that calls onSave; its enabled state and opacity follow viewModel.enable.
     */
    @NonNull
    private final Button mboundView7;
    @NonNull
    public final RelativeLayout titleBar;
    /**
     * This EditText is bound to viewModel.phone, not to an address field, and gets the sender or
     * receiver phone hint.
     */
    @NonNull
    public final EditText visaAddrText;
    // variables
    @Nullable
    VisaAddrViewModel mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback57;
    /**
     * Click callbacks with source ids 1 (mCallback57, the address text) and 2 (mCallback58, the
     * button); both dispatch to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback58;
    // Inverse Binding Event Handlers

    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the name EditText once executeBindings has attached the
        // watcher. It copies the text into viewModel.name, which fires onChangeViewModelName and
        // sets bit 0x8 for the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) childInstance)
            String childInstance = TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            ObservableField<String> viewModelName = null;
            // viewModel
            VisaAddrViewModel viewModel = mViewModel;


            // mViewModel is read when the edit happens, so a view model set later through
            // setViewModel still receives edits without the watcher being reattached; with no view
            // model or a null name field the edit is dropped.
            viewModelNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNameJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(((String) (childInstance)));
                }
            }
        }
    };
    /**
     * Same round trip for the second address line: typed text is written into viewModel.addr2,
     * which sets bit 0x10.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addr2.get()
            //         is viewModel.addr2.set((java.lang.String) childInstance)
            String childInstance = TextViewBindingAdapter.getTextString(mboundView6);
            // viewModel.addr2
            ObservableField<String> viewModelAddr2 = null;
            // viewModel.addr2 != null
            boolean viewModelAddr2JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            VisaAddrViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAddr2 = viewModel.addr2;

                viewModelAddr2JavaLangObjectNull = (viewModelAddr2) != (null);
                if (viewModelAddr2JavaLangObjectNull) {




                    viewModelAddr2.set(((String) (childInstance)));
                }
            }
        }
    };
    /**
     * Same round trip for visaAddrText, whose text is written into viewModel.phone, which sets bit
     * 0x2.
     */
    private InverseBindingListener visaAddrTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) childInstance)
            String childInstance = TextViewBindingAdapter.getTextString(visaAddrText);
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            ObservableField<String> viewModelPhone = null;
            // viewModel
            VisaAddrViewModel viewModel = mViewModel;



            viewModelPhoneJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((String) (childInstance)));
                }
            }
        }
    };
    // pending dirty flags
    private long mDirtyFlags = -1L;

    public ActivityVisaAddrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, matching the localFieldId values 0 to 5 used
        // with updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 6);
        // mapBindings fills a 10-slot array: slots 0 to 7 come from binding tags in the layout,
        // and slots 8 and 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Views found by tag have the tag cleared once they are held; titleBar and btnBack, found
        // by id, keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.titleBar = (RelativeLayout) bindings[8];
        this.visaAddrText = (EditText) bindings[4];
        this.visaAddrText.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback57 = new OnClickListener(this, 1);
        mCallback58 = new OnClickListener(this, 2);
        // mDirtyFlags starts at -1, with every bit set, and invalidateAll replaces it with 0x80
        // before the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit. Every mask tested in executeBindings contains it
                // (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), and only this bit causes the listeners to
                // be attached.
                mDirtyFlags = 0x80L;
        }
        // Schedules a run of executeBindings instead of binding at once, so several changes can be
        // handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new view model or a full invalidation,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding accepts; any other id returns false and
        // changes nothing.
        if (2 == variableId) {
            setViewModel((VisaAddrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x40, which every field block in executeBindings also
     * tests, so all six fields are re-read and re-registered against the new object. With null,
     * the views fall back to their empty defaults.
     */
    public void setViewModel(@Nullable VisaAddrViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 2 changed, then schedules a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public VisaAddrViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 sender, 1
        // phone, 2 addr, 3 name, 4 addr2, 5 enable. Returning true reports that a bit was set and
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSender((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAddr((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelAddr2((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelEnable((ObservableBoolean) object, fieldId);
        }
        // Unknown slots are ignored and request no rebind.
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableBoolean and ObservableField report from
     * set(); any other id leaves the flags unchanged.
     */
    private boolean onChangeViewModelSender(ObservableBoolean ViewModelSender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The following handlers use the same pattern, each with its own bit: phone 0x2, addr 0x4,
     * name 0x8, addr2 0x10, enable 0x20.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddr(ObservableField<String> ViewModelAddr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddr2(ObservableField<String> ViewModelAddr2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnable(ObservableBoolean ViewModelEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is the number each OnClickListener received in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is the address text; the tap is ignored while no view model is set.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                VisaAddrViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSelectAddr();
                }
                break;
            }
            // Source 2 is the save button; it calls onSave under the same null check.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                VisaAddrViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSave();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a new bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.name
        ObservableField<String> viewModelName = null;
        // viewModel.name.get()
        String viewModelNameGet = null;
        // viewModel.phone
        ObservableField<String> viewModelPhone = null;
        // viewModel.phone.get()
        String viewModelPhoneGet = null;
        // viewModel.addr
        ObservableField<String> viewModelAddr = null;
        // viewModel.addr.get()
        String viewModelAddrGet = null;
        // viewModel.addr2
        ObservableField<String> viewModelAddr2 = null;
        // viewModel.addr2.get()
        String viewModelAddr2Get = null;
        // viewModel.enable
        ObservableBoolean viewModelEnable = null;
        // viewModel.enable.get()
        boolean viewModelEnableGet = false;
        // viewModel.sender
        ObservableBoolean viewModelSender = null;
        // viewModel.sender.get()
        boolean viewModelSenderGet = false;
        // TextUtils.isEmpty(viewModel.addr.get())
        boolean textUtilsIsEmptyViewModelAddrGet = false;
        // TextUtils.isEmpty(viewModel.addr.get()) ? str_visa_addr_select : viewModel.addr.get()
        String textutilisemptyviewmodeladdrgetViewmodeladdrgetStrSelect = null;
        // viewModel.enable.get() ? 1.0f : 0.5f
        float viewModelEnableGetZero1Zero0f = 0f;
        // viewModel.sender.get() ? str_visa_sender_addr : str_visa_receiver_addr
        String viewModelSenderGetStrVisaSenderAddrStrVisaReceiverAddr = null;
        // viewModel.sender.get() ? str_visa_sender_phone_hint : str_visa_receiver_phone_hint
        String strVisaSenderPhoneHintStrVisaReceiverPhoneHint = null;
        // viewModel.sender.get() ? str_visa_sender_hint : str_visa_receiver_hint
        String strVisaSenderHintStrVisaReceiverHint = null;
        // viewModel.sender.get() ? str_visa_sender_text : str_visa_receiver_text
        String viewModelSenderGetStrVisaSenderTextStrVisaReceiverText = null;

        // mViewModel is read once per pass; when it is null every field stays null and every
        // boolean stays false below.
        VisaAddrViewModel viewModel = mViewModel;

        // 0xff covers the eight bits 0x1 to 0x80; if none is set, no field is read.
        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0xc1 is the sender bit 0x1 plus the view-model bit 0x40 plus the full bit 0x80.
            // For example, sender.set(true) sets only 0x1, so this block re-reads sender while the
            // other field blocks are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sender
                    viewModelSender = viewModel.sender;
                }
                // Re-registers slot 0 on the current sender field, so the field being watched is
                // the one on the current view model.
                updateRegistration(0, viewModelSender);
                if (viewModelSender != null) {
                    // read viewModel.sender.get()
                    viewModelSenderGet = viewModelSender.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelSenderGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                }

                // read viewModel.sender.get() ? str_visa_sender_phone_hint : str_visa_receiver_phone_hint
                strVisaSenderPhoneHintStrVisaReceiverPhoneHint = viewModelSenderGet ? visaAddrText.getResources().getString(R.string.visa_sender_phone_hint) : visaAddrText.getResources().getString(R.string.visa_receiver_phone_hint);
                // read viewModel.sender.get() ? str_visa_sender_addr : str_visa_receiver_addr
                viewModelSenderGetStrVisaSenderAddrStrVisaReceiverAddr = viewModelSenderGet ? mboundView1.getResources().getString(R.string.visa_sender_addr) : mboundView1.getResources().getString(R.string.visa_receiver_addr);
                // read viewModel.sender.get() ? str_visa_sender_hint : str_visa_receiver_hint
                strVisaSenderHintStrVisaReceiverHint = viewModelSenderGet ? mboundView3.getResources().getString(R.string.visa_sender_hint) : mboundView3.getResources().getString(R.string.visa_receiver_hint);
                // read viewModel.sender.get() ? str_visa_sender_text : str_visa_receiver_text
                viewModelSenderGetStrVisaSenderTextStrVisaReceiverText = viewModelSenderGet ? mboundView2.getResources().getString(R.string.visa_sender_text) : mboundView2.getResources().getString(R.string.visa_receiver_text);
            }
            // Phone block under 0xc2, which is 0x2 plus 0x40 and 0x80; the value becomes
            // visaAddrText's text.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(1, viewModelPhone);
                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            // Address block under 0xc4. For example, when addr is null or empty, TextUtils.isEmpty
            // returns true and mboundView5 shows the select-address string; any other value is
            // shown as it is.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addr
                    viewModelAddr = viewModel.addr;
                }
                updateRegistration(2, viewModelAddr);
                if (viewModelAddr != null) {
                    // read viewModel.addr.get()
                    viewModelAddrGet = viewModelAddr.get();
                }
                // read TextUtils.isEmpty(viewModel.addr.get())
                textUtilsIsEmptyViewModelAddrGet = TextUtils.isEmpty(viewModelAddrGet);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (textUtilsIsEmptyViewModelAddrGet) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            // Name block under 0xc8, which supplies mboundView3's text.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(3, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            // Second-address block under 0xd0, which is 0x10, 0x40 and 0x80 combined.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addr2
                    viewModelAddr2 = viewModel.addr2;
                }
                updateRegistration(4, viewModelAddr2);
                if (viewModelAddr2 != null) {
                    // read viewModel.addr2.get()
                    viewModelAddr2Get = viewModelAddr2.get();
                }
            }
            // Enable block under 0xe0. For example, enable false gives a disabled button at alpha
            // 0.5, and true gives an enabled button at alpha 1.0.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enable
                    viewModelEnable = viewModel.enable;
                }
                updateRegistration(5, viewModelEnable);
                if (viewModelEnable != null) {
                    // read viewModel.enable.get()
                    viewModelEnableGet = viewModelEnable.get();
                }
                // read viewModel.enable.get() ? 1.0f : 0.5f
                viewModelEnableGetZero1Zero0f = viewModelEnableGet ? 1.0f : 0.5f;
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelEnableGet) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
        }
        // an empty address shows the "select address" prompt instead
        textutilisemptyviewmodeladdrgetViewmodeladdrgetStrSelect = (dirtyFlags & 0xc4L) != 0 ? (textUtilsIsEmptyViewModelAddrGet ? mboundView5.getResources().getString(R.string.visa_addr_select) : viewModelAddrGet) : null;
        // The sender-dependent texts and hints are written only when sender, the view model or
        // everything changed; with sender false or no view model, the receiver strings are used.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelSenderGetStrVisaSenderAddrStrVisaReceiverAddr);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSenderGetStrVisaSenderTextStrVisaReceiverText);
            this.mboundView3.setHint(strVisaSenderHintStrVisaReceiverHint);
            this.visaAddrText.setHint(strVisaSenderPhoneHintStrVisaReceiverPhoneHint);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGet);
        }
        // Only a full invalidation (0x80) attaches the click listeners and text watchers.
        // setViewModel sets only 0x40, which is enough because the watchers and callbacks read
        // mViewModel when they fire.
        if ((dirtyFlags & 0x80L) != 0) {
            // Only the after-change slot is filled, so each edit reaches the matching inverse
            // listener.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback57);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback58);
            TextViewBindingAdapter.setTextWatcher(this.visaAddrText, null, null, null, visaAddrTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, textutilisemptyviewmodeladdrgetViewmodeladdrgetStrSelect);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelAddr2Get);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView7.setEnabled(viewModelEnableGet);
            // setAlpha exists only from API 11, so on older builds only the enabled state changes.
            if(getBuildSdkInt() >= 11) { 
                this.mboundView7.setAlpha(viewModelEnableGetZero1Zero0f);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.visaAddrText, viewModelPhoneGet);
        }
    }
    @NonNull
    public static ActivityVisaAddrBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisaAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and then binds the result, so the tag check in
        // bind applies.
        return bind(inflater.inflate(R.layout.activity_visa_addr, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVisaAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisaAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked, and returns the
        // binding for that layout.
        return (ActivityVisaAddrBinding)DataBindingUtil.inflate(inflater, R.layout.activity_visa_addr, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVisaAddrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisaAddrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag, so a wrong view fails here
        // rather than in the constructor's casts.
        if (!"layout/activity_visa_addr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVisaAddrBinding(bindingComponent, view);
    }
}
