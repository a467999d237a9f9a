/*
 * Binds the activity_visa_post layout to a VisaPostViewModel. It finds the layout's views and
 * listens to 28 observable fields of the model. It writes their values, and the colors,
 * backgrounds and visibilities derived from them, into the views, and it turns taps into model
 * calls. Each field change sets one bit of mDirtyFlags through onFieldChange and its
 * onChangeViewModel handler; setViewModel and invalidateAll set two more bits. The rebind they
 * request runs executeBindings, which takes and clears the flags under the lock and rewrites only
 * the views whose inputs changed. The send button is enabled only while a place is chosen and
 * either ems is 1 or four address and phone fields are non-empty.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.VisaPostViewModel;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;

/**
 * Implements OnClickListener.Listener so that every per-view listener built in the constructor
 * calls back into this object's _internalCallbackOnClick with its own id.
 */
public class ActivityVisaPostBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so null is passed to mapBindings as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 40 to 52 of the bindings
     * array. It is filled once in the static block at the end of the class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Found by id (slot 41). This class attaches no listener or value to it.
     */
    @NonNull
    public final ImageButton btnBack;
    /**
     * Its enabled state and alpha follow the send rule computed in executeBindings. A tap calls
     * onCommit through callback id 15.
     */
    @NonNull
    public final Button btnInfoSend;
    /**
     * Found by id (slot 52). It receives nothing from this class.
     */
    @NonNull
    public final View btnInfoSendStub;
    /**
     * Shown while the model's loading field is true. It is GONE otherwise, including when there is
     * no model.
     */
    @NonNull
    public final IndeterminateLoadingView loading;
    /**
     * Root of the layout, held in slot 0 of the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    /**
     * Container that is visible only while showMacau is true, and GONE otherwise.
     */
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    /**
     * Shown and hidden together with mboundView15, following showEms.
     */
    @NonNull
    private final View mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final View mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    /**
     * Visible only while the ems value is 0.
     */
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView31;
    /**
     * Visible only while the ems value is 1.
     */
    @NonNull
    private final RelativeLayout mboundView32;
    @NonNull
    private final TextView mboundView33;
    @NonNull
    private final TextView mboundView36;
    @NonNull
    private final TextView mboundView37;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Pending-change bits, read and cleared by executeBindings under synchronized (this). Bit n
     * (1L << n) marks a change in the observable registered under local id n, for n from 0 to 27.
     * Bit 0x10000000 marks a new view model and 0x20000000 a full invalidate. Masks such as
     * 0x300000xx therefore mean "this input changed, the model was replaced, or everything is
     * stale". Higher bits appear only on executeBindings' local copy, where they record which
     * branch a later step needs.
     */
    private long mDirtyFlags;
    /**
     * Second word of branch bits. It is private, and apart from the constructor's -1, which
     * invalidateAll replaces at once, it is only ever set to 0. executeBindings therefore builds
     * its local copy from scratch on each pass.
     */
    private long mDirtyFlags_1;
    /**
     * Each callback is created once in the constructor with a fixed id and attached only on a full
     * invalidate. None of them holds the model, so replacing the model needs no new listeners.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    public final RelativeLayout rectView;
    @NonNull
    public final RelativeLayout titleBar;
    /**
     * Slot 34. Receives the winAddr text.
     */
    @NonNull
    public final TextView visaAddr;
    @NonNull
    public final View visaDivider;
    @NonNull
    public final TextView visaPhone;
    /**
     * visaPostBirth, visaPostCard, visaPostName, visaPostSex and visaPostTime are found by id and
     * receive no values here. The model's birth, card, name, sex and time go to mboundView3,
     * mboundView4, mboundView1, mboundView2 and mboundView5.
     */
    @NonNull
    public final TextView visaPostBirth;
    @NonNull
    public final TextView visaPostCard;
    @NonNull
    public final TextView visaPostName;
    /**
     * Slot 24. Shows sendAddr, or the visa_default_addr resource when sendAddr is null.
     */
    @NonNull
    public final TextView visaPostSendAddr;
    @NonNull
    public final TextView visaPostSex;
    @NonNull
    public final TextView visaPostTime;
    /**
     * Slot 27. Shows the receiver value formatted into the visa_ems_receiver string resource.
     */
    @NonNull
    public final TextView visaReceiver;
    @NonNull
    public final TextView visaReceiverAddr;
    @NonNull
    public final TextView visaReceiverAddr2;
    /**
     * Slot 22. Shows the sender value formatted into the visa_ems_sender string resource.
     */
    @NonNull
    public final TextView visaSender;
    @NonNull
    public final TextView visaTime;
    /**
     * Found by id and unbound. The winWork text goes to visaWorkText, winTime to mboundView36 and
     * winPhone to mboundView37, not to visaWork, visaTime or visaPhone.
     */
    @NonNull
    public final TextView visaWork;
    @NonNull
    public final TextView visaWorkText;
    /**
     * Current model, or null. Every click and every executeBindings pass reads it afresh, so a
     * swap takes effect on the next tap or rebind.
     */
    @Nullable
    private VisaPostViewModel mViewModel;

    /**
     * Maps the views of an already inflated root. The static bind and inflate methods check the
     * root's tag before reaching here.
     */
    public ActivityVisaPostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the number of observable listener slots. It matches local ids 0 to 27, used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 28);
        // These all-ones values do not last: invalidateAll at the end of the constructor resets
        // both words.
        mDirtyFlags = -1L;
        mDirtyFlags_1 = -1L;
        // Fills a 53-slot array. Slots 0 to 39 come from the tagged views of the layout, and slots
        // 40 to 52 from the ids listed in sViewsWithIds.
        Object bindings[] = mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds);
        btnBack = (ImageButton)bindings[41];
        btnInfoSend = (Button)bindings[38];
        // Clears the marker tag on views found by tag. Views found by id, such as btnBack and
        // btnInfoSendStub, keep theirs.
        btnInfoSend.setTag(null);
        btnInfoSendStub = (View)bindings[52];
        loading = (IndeterminateLoadingView)bindings[39];
        loading.setTag(null);
        mboundView0 = (RelativeLayout)bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView)bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (TextView)bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (TextView)bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (LinearLayout)bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (TextView)bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (TextView)bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (TextView)bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (View)bindings[16];
        mboundView16.setTag(null);
        mboundView17 = (TextView)bindings[17];
        mboundView17.setTag(null);
        mboundView18 = (View)bindings[18];
        mboundView18.setTag(null);
        mboundView19 = (TextView)bindings[19];
        mboundView19.setTag(null);
        mboundView2 = (TextView)bindings[2];
        mboundView2.setTag(null);
        mboundView20 = (LinearLayout)bindings[20];
        mboundView20.setTag(null);
        mboundView21 = (TextView)bindings[21];
        mboundView21.setTag(null);
        mboundView23 = (TextView)bindings[23];
        mboundView23.setTag(null);
        mboundView25 = (TextView)bindings[25];
        mboundView25.setTag(null);
        mboundView26 = (TextView)bindings[26];
        mboundView26.setTag(null);
        mboundView28 = (TextView)bindings[28];
        mboundView28.setTag(null);
        mboundView3 = (TextView)bindings[3];
        mboundView3.setTag(null);
        mboundView31 = (TextView)bindings[31];
        mboundView31.setTag(null);
        mboundView32 = (RelativeLayout)bindings[32];
        mboundView32.setTag(null);
        mboundView33 = (TextView)bindings[33];
        mboundView33.setTag(null);
        mboundView36 = (TextView)bindings[36];
        mboundView36.setTag(null);
        mboundView37 = (TextView)bindings[37];
        mboundView37.setTag(null);
        mboundView4 = (TextView)bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView)bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView)bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView)bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (TextView)bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (TextView)bindings[9];
        mboundView9.setTag(null);
        rectView = (RelativeLayout)bindings[51];
        titleBar = (RelativeLayout)bindings[40];
        visaAddr = (TextView)bindings[34];
        visaAddr.setTag(null);
        visaDivider = (View)bindings[47];
        visaPhone = (TextView)bindings[50];
        visaPostBirth = (TextView)bindings[44];
        visaPostCard = (TextView)bindings[45];
        visaPostName = (TextView)bindings[42];
        visaPostSendAddr = (TextView)bindings[24];
        visaPostSendAddr.setTag(null);
        visaPostSex = (TextView)bindings[43];
        visaPostTime = (TextView)bindings[46];
        visaReceiver = (TextView)bindings[27];
        visaReceiver.setTag(null);
        visaReceiverAddr = (TextView)bindings[29];
        visaReceiverAddr.setTag(null);
        visaReceiverAddr2 = (TextView)bindings[30];
        visaReceiverAddr2.setTag(null);
        visaSender = (TextView)bindings[22];
        visaSender.setTag(null);
        visaTime = (TextView)bindings[49];
        visaWork = (TextView)bindings[48];
        visaWorkText = (TextView)bindings[35];
        visaWorkText.setTag(null);
        // Links the root view to this binding object, so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Each OnClickListener passes its id to _internalCallbackOnClick. Every field suffix is that id
        // plus 2, so mCallback3 carries id 1 and mCallback17 carries id 15. Changing an id here
        // changes which model method the view calls.
        mCallback15 = new OnClickListener(this, 13);
        mCallback16 = new OnClickListener(this, 14);
        mCallback9 = new OnClickListener(this, 7);
        mCallback13 = new OnClickListener(this, 11);
        mCallback8 = new OnClickListener(this, 6);
        mCallback14 = new OnClickListener(this, 12);
        mCallback7 = new OnClickListener(this, 5);
        mCallback11 = new OnClickListener(this, 9);
        mCallback12 = new OnClickListener(this, 10);
        mCallback10 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 3);
        mCallback17 = new OnClickListener(this, 15);
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Sets only the full-invalidate bit and requests the first rebind. That pass attaches
        // every click listener and writes every bound view.
        invalidateAll();
    }

    /**
     * Uses whatever default component DataBindingUtil holds, which is null when none was set.
     */
    @NonNull
    public static ActivityVisaPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVisaPostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for this layout. A view from another layout, or one with
        // no tag, throws a RuntimeException that includes the tag it found.
        if (!"layout/activity_visa_post_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new ActivityVisaPostBinding(bindingComponent, view);
        }
    }

    /**
     * Reached through onFieldChange case 15. Only field id 0, the id an observable reports when
     * its value changes, counts. It sets bit 0x8000 and returns true so the base class schedules a
     * rebind. Any other id returns false and changes nothing. On the next pass only mboundView3's
     * text is rewritten.
     */
    private boolean onChangeViewModelBirth(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 10, with the same id-0 rule. Bit 0x400 makes the next pass rewrite only mboundView4's
     * text.
     */
    private boolean onChangeViewModelCard(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 4. Bit 0x10 restyles both ems tags (mboundView15 and mboundView17) and toggles
     * mboundView20 and mboundView32. Because the send mask 0x390012d0 contains 0x10, it also
     * re-runs the send-button rule.
     */
    private boolean onChangeViewModelEms(ObservableInt observableInt, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 14. Bit 0x4000 recomputes the disabled state that grays mboundView10, mboundView11 and
     * mboundView14. It lies outside 0x390012d0, so the send button is not recomputed.
     */
    private boolean onChangeViewModelEnable(ObservableBoolean observableBoolean, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 9. Bit 0x200 restyles all four hk tags, mboundView8 to mboundView11, and re-runs the
     * send-button rule.
     */
    private boolean onChangeViewModelHk(ObservableInt observableInt, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 2. Bit 4 only toggles the loading view's visibility.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean observableBoolean, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 6. Bit 0x40 restyles both macau tags, mboundView13 and mboundView14, and re-runs the
     * send-button rule, where macau is the fallback place.
     */
    private boolean onChangeViewModelMacau(ObservableInt observableInt, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 18. Bit 0x40000 refreshes mboundView1's text.
     */
    private boolean onChangeViewModelName(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 20. Bit 0x100000 rebuilds visaReceiver's formatted text.
     */
    private boolean onChangeViewModelReceiver(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 24. Bit 0x1000000 refreshes visaReceiverAddr and re-runs the send-button rule, because
     * the receiver address is its second check.
     */
    private boolean onChangeViewModelReceiverAddr(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 25. Bit 0x2000000 refreshes visaReceiverAddr2 only; this field plays no part in the
     * send rule.
     */
    private boolean onChangeViewModelReceiverAddr2(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 12. Bit 0x1000 refreshes mboundView28 and re-runs the send-button rule, because the
     * receiver phone is its last check.
     */
    private boolean onChangeViewModelReceiverPhone(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 3. Bit 8 swaps the checked and unchecked drawable on mboundView31.
     */
    private boolean onChangeViewModelSameAddr(ObservableBoolean observableBoolean, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 27. Bit 0x8000000 refreshes visaPostSendAddr and re-runs the send-button rule, because
     * the send address is its first check.
     */
    private boolean onChangeViewModelSendAddr(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 8. Bit 0x100 refreshes mboundView25 only; this field plays no part in the send rule.
     */
    private boolean onChangeViewModelSendAddr2(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 16. Bit 0x10000 rebuilds visaSender's formatted text.
     */
    private boolean onChangeViewModelSender(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 7. Bit 0x80 refreshes mboundView23 and re-runs the send-button rule, because the sender
     * phone is its third check.
     */
    private boolean onChangeViewModelSenderPhone(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 26. Bit 0x4000000 refreshes mboundView2's text.
     */
    private boolean onChangeViewModelSex(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 22. Bit 0x400000 changes the visibility of mboundView15, mboundView16, mboundView18 and
     * mboundView19 and restyles mboundView17. It is not in the send mask 0x390012d0.
     */
    private boolean onChangeViewModelShowEms(ObservableBoolean observableBoolean, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 0. Bit 1 toggles the container mboundView12.
     */
    private boolean onChangeViewModelShowMacau(ObservableBoolean observableBoolean, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 23. Bit 0x800000 switches mboundView7 between visible and invisible.
     */
    private boolean onChangeViewModelShowPerson(ObservableBoolean observableBoolean, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 1. Bit 2 restyles the two team tags, mboundView6 and mboundView7.
     */
    private boolean onChangeViewModelTeam(ObservableInt observableInt, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 11. Bit 0x800 refreshes mboundView5's text.
     */
    private boolean onChangeViewModelTime(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 17. Bit 0x20000 refreshes visaAddr's text.
     */
    private boolean onChangeViewModelWinAddr(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 21. Bit 0x200000 refreshes mboundView33, whose text falls back to a fixed literal when
     * winName is null.
     */
    private boolean onChangeViewModelWinName(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 5. Bit 0x20 refreshes mboundView37's text.
     */
    private boolean onChangeViewModelWinPhone(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 19. Bit 0x80000 refreshes mboundView36's text.
     */
    private boolean onChangeViewModelWinTime(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Case 13. Bit 0x2000 refreshes visaWorkText.
     */
    private boolean onChangeViewModelWinWork(ObservableField<String> field, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Receives the id each OnClickListener was built with. Clicks that arrive while no view model is
     * set are ignored, so the model may be cleared at any time without breaking the views.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Ids 1 and 2 pick team 0 or 1 (mboundView6, mboundView7). Ids 3 to 6 pick hk 0 to 3
        // (mboundView8 to mboundView11). Ids 7 and 8 pick macau 0 or 1 (mboundView13,
        // mboundView14), and ids 9 and 10 pick ems 0 or 1 (mboundView15, mboundView17). Ids 11 and
        // 12 call onEdit(true) or onEdit(false) (mboundView21, mboundView26). Ids 13, 14 and 15
        // belong to mboundView31, mboundView33 and btnInfoSend. Any other id does nothing.
        switch (i) {
            case 1: {
                // The field is copied once into a local, so the null check and the call act on the
                // same object even if setViewModel runs in between.
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onSelectTeam(0);
                break;
            }

            case 2: {
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onSelectTeam(1);
                break;
            }

            case 3: {
                VisaPostViewModel viewModel = mViewModel;
                // The second argument is true for hk 0 and 1 and false for hk 2 and 3. Those two
                // are exactly the hk options executeBindings grays while disabled, and macau
                // follows the same split at ids 7 and 8.
                if (viewModel != null)
                    viewModel.onSelectHK(0, true);
                break;
            }

            case 4: {
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onSelectHK(1, true);
                break;
            }

            case 5: {
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onSelectHK(2, false);
                break;
            }

            case 6: {
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onSelectHK(3, false);
                break;
            }

            case 7: {
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onSelectMacau(0, true);
                break;
            }

            case 8: {
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onSelectMacau(1, false);
                break;
            }

            case 9: {
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onSelectEms(0);
                break;
            }

            case 10: {
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onSelectEms(1);
                break;
            }

            case 11: {
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onEdit(true);
                break;
            }

            case 12: {
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onEdit(false);
                break;
            }

            case 13: {
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onSameAddr();
                break;
            }

            case 14: {
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onWinSelectAddr();
                break;
            }

            case 15: {
                VisaPostViewModel viewModel = mViewModel;
                if (viewModel != null)
                    viewModel.onCommit();
                break;
            }

            default:
                break;
        }
    }

    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static ActivityVisaPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the root receives no layout params from a
     * parent. The result then goes through bind's tag check.
     */
    @NonNull
    public static ActivityVisaPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_visa_post, null, false), bindingComponent);
    }

    /**
     * Same as the next overload, using the default component.
     */
    @NonNull
    public static ActivityVisaPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate into parent. With attachToParent true, the root is added to
     * parent during inflation.
     */
    @NonNull
    public static ActivityVisaPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVisaPostBinding)DataBindingUtil.inflate(inflater, R.layout.activity_visa_post, parent, attachToParent, bindingComponent);
    }

    /**
     * Each pass has three stages. First, the per-field sections read the changed observables,
     * re-register listeners, and compute plain values plus branch bits. Next, later steps use
     * those bits to compute only the derived values the chosen branches need, re-reading any field
     * whose own section was skipped. Last, each view setter runs only when its mask contains a set
     * bit, and setters are gated by the masks of their inputs, so defaults left by skipped
     * sections are not written to views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // Takes and clears both words under the lock. A change reported while this method runs
        // sets a fresh bit for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        ObservableBoolean showMacau = null;
        int macauValue = 0;
        int loadingVisibility = 0;
        String senderPhoneText = null;
        // Read once. With no model every field below resolves to null, and its default of 0, false
        // or null is used.
        VisaPostViewModel viewModel = mViewModel;
        int emsValue = 0;
        Drawable team1Background = null;
        ObservableBoolean showEms = null;
        int macauLayoutVisibility = 0;
        int team0TextColor = 0;
        ObservableField<String> receiverAddr = null;
        Drawable sameAddrDrawable = null;
        Drawable ems0Background = null;
        String receiverPhoneText;
        int disabled;
        int sendAddrMissing;
        String senderText;
        String nameText;
        String receiverAddr2Text;
        Drawable team0Background;
        String sexText;
        int team1Visibility;
        String cardText;
        String winPhoneText;
        int emsAddrVisibility;
        String winNameText;
        String receiverText;
        int hkValue;
        int emsHintVisibility;
        String birthText;
        String winTimeText;
        String timeText;
        String sendAddr2Text;
        int receiverAddrMissing;
        Drawable hk1Background;
        int team1TextColor;
        String winWorkText;
        Drawable macau0Background;
        int hk0TextColor;
        int hkSelected;
        int showEmsVisibility;
        int macau0TextColor;
        int ems0TextColor;
        Drawable hk0Background;
        int hk1TextColor;
        int ems0Visibility;
        String winAddrText;
        int winNameMissing;
        ObservableInt macau;
        ObservableInt hk;
        String receiverAddrText;
        String sendAddrText;
        ObservableInt ems;
        int ems1Selected;
        boolean showEmsValue;
        ObservableField<String> sendAddr;
        int emsHidden;
        ObservableField<String> senderPhone;
        ObservableField<String> receiverPhone;
        // 0x3fffffff covers bits 0 to 29: any observable, a new model, or a full invalidate. When
        // none is set, the else branch zeroes every value, and the setters below are skipped as
        // well.
        if ((0x3fffffffL & dirtyFlags) != 0L) {
            // Each section tests its field's own bit plus 0x30000000, so it runs when that field
            // changed, when the model was replaced, or on a full invalidate. Example: if only sex
            // changed, mDirtyFlags is 0x4000000. Only the 0x34000000 checks match, and mboundView2
            // alone is rewritten.
            if ((0x30000001L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    showMacau = viewModel.showMacau;
                }
                // Points listener slot 0 at the current model's field. When the model or field is
                // null the slot is cleared, so a replaced model stops reporting changes here.
                updateRegistration(0, showMacau);
                boolean showMacauValue;
                if (showMacau != null) {
                    showMacauValue = showMacau.get();
                } else {
                    showMacauValue = false;
                }
                if ((0x30000001L & dirtyFlags) != 0L) {
                    if (showMacauValue) {
                        dirtyFlags1 |= 0x80000000000L;
                    } else {
                        dirtyFlags1 |= 0x40000000000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                macauLayoutVisibility = showMacauValue ? 0 : 8;
            }
            // team picks which of mboundView6 (value 0) and mboundView7 (value 1) is highlighted.
            // Any other value leaves both in the plain style.
            if ((0x30000002L & dirtyFlags) != 0L) {
                ObservableInt team;
                if (viewModel != null) {
                    team = viewModel.team;
                } else {
                    team = null;
                }
                updateRegistration(1, team);
                int teamValue;
                if (team != null) {
                    teamValue = team.get();
                } else {
                    // With no model the value is 0, so mboundView6 shows as chosen.
                    teamValue = 0;
                }
                int team1Selected;
                if (teamValue == 1) {
                    team1Selected = 1;
                } else {
                    team1Selected = 0;
                }
                int team0Selected;
                if (teamValue == 0) {
                    team0Selected = 1;
                } else {
                    team0Selected = 0;
                }
                if ((0x30000002L & dirtyFlags) != 0L) {
                    if (team1Selected != 0) {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags1 |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags1 |= 0x10000000L;
                    }
                }
                if ((0x30000002L & dirtyFlags) != 0L) {
                    if (team0Selected != 0) {
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags1 |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags1 |= 0x400000000000L;
                    }
                }
                // A chosen tag gets white text on tag_green_bg2; the other gets green text on
                // tag_green_bg. Example: team 1 gives mboundView7 white on tag_green_bg2 and
                // mboundView6 green on tag_green_bg. Team 5 gives both tags the plain style.
                if (team1Selected != 0) {
                    team1TextColor = getColorFromResource(mboundView7, R.color.white);
                } else {
                    team1TextColor = getColorFromResource(mboundView7, R.color.green);
                }
                if (team1Selected != 0) {
                    team1Background = getDrawableFromResource(mboundView7, R.drawable.tag_green_bg2);
                } else {
                    team1Background = getDrawableFromResource(mboundView7, R.drawable.tag_green_bg);
                }
                if (team0Selected != 0) {
                    team0Background = getDrawableFromResource(mboundView6, R.drawable.tag_green_bg2);
                } else {
                    team0Background = getDrawableFromResource(mboundView6, R.drawable.tag_green_bg);
                }
                team0TextColor = team0Selected != 0 ? getColorFromResource(mboundView6, R.color.white)
                        : getColorFromResource(mboundView6, R.color.green);
            } else {
                // These defaults are never written to a view, because the team setters use the
                // same 0x30000002 mask.
                team1TextColor = 0;
                team0Background = null;
            }
            if ((0x30000004L & dirtyFlags) != 0L) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(2, viewModelLoading);
                boolean loadingValue;
                if (viewModelLoading != null) {
                    loadingValue = viewModelLoading.get();
                } else {
                    loadingValue = false;
                }
                if ((0x30000004L & dirtyFlags) != 0L) {
                    if (loadingValue) {
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                // The loading view is VISIBLE while loading is true and GONE otherwise.
                loadingVisibility = loadingValue ? 0 : 8;
            }
            // sameAddr picks the check_select or check_unselect drawable shown to the left of
            // mboundView31's text.
            if ((0x30000008L & dirtyFlags) != 0L) {
                ObservableBoolean sameAddr;
                if (viewModel != null) {
                    sameAddr = viewModel.sameAddr;
                } else {
                    sameAddr = null;
                }
                updateRegistration(3, sameAddr);
                boolean sameAddrValue;
                if (sameAddr != null) {
                    sameAddrValue = sameAddr.get();
                } else {
                    sameAddrValue = false;
                }
                if ((0x30000008L & dirtyFlags) != 0L) {
                    if (sameAddrValue) {
                        dirtyFlags1 |= 0x20000000000000L;
                    } else {
                        dirtyFlags1 |= 0x10000000000000L;
                    }
                }
                sameAddrDrawable = sameAddrValue ? getDrawableFromResource(mboundView31, R.drawable.check_select)
                        : getDrawableFromResource(mboundView31, R.drawable.check_unselect);
            } else {
                sameAddrDrawable = null;
            }
            // Also runs when only showEms changed (0x400000), because mboundView17's style depends
            // on both fields. With no model, emsValue stays 0.
            if ((0x30400010L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    ems = viewModel.ems;
                } else {
                    ems = null;
                }
                updateRegistration(4, ems);
                if (ems != null) {
                    emsValue = ems.get();
                }
                if (emsValue == 1) {
                    ems1Selected = 1;
                } else {
                    ems1Selected = 0;
                }
                if ((0x30000010L & dirtyFlags) != 0L) {
                    if (ems1Selected != 0) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // When ems is not 1, bit 0x1000000000 tells the step after the place check to read
                // showEms, which mboundView17's style needs.
                if ((0x30400010L & dirtyFlags) != 0L) {
                    if (ems1Selected != 0) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((0x8000000000L & dirtyFlags1) != 0L) {
                    if (ems1Selected != 0) {
                        dirtyFlags1 |= 0x2000000L;
                    } else {
                        dirtyFlags1 |= 0x1000000L;
                    }
                }
                if ((0x30000010L & dirtyFlags) != 0L) {
                    // mboundView32 is visible only for ems 1, and mboundView20 below only for ems
                    // 0. Any other value hides both with GONE.
                    emsAddrVisibility = ems1Selected != 0 ? 0 : 8;
                } else {
                    emsAddrVisibility = 0;
                }
                if ((0x30000010L & dirtyFlags) != 0L) {
                    int ems0Selected;
                    if (emsValue == 0) {
                        ems0Selected = 1;
                    } else {
                        ems0Selected = 0;
                    }
                    if ((0x30000010L & dirtyFlags) != 0L) {
                        if (ems0Selected != 0) {
                            dirtyFlags1 = 0x80000000000000L | (0x200000L | dirtyFlags1 | 0x200000000000L);
                        } else {
                            dirtyFlags1 = 0x40000000000000L | (0x100000L | dirtyFlags1 | 0x100000000000L);
                        }
                    }
                    // ems 0 highlights mboundView15 in the same white or green scheme as the other
                    // tags.
                    ems0TextColor = ems0Selected != 0 ? getColorFromResource(mboundView15, R.color.white)
                            : getColorFromResource(mboundView15, R.color.green);
                    ems0Visibility = ems0Selected != 0 ? 0 : 8;
                    ems0Background = ems0Selected != 0 ? getDrawableFromResource(mboundView15, R.drawable.tag_green_bg2)
                            : getDrawableFromResource(mboundView15, R.drawable.tag_green_bg);
                } else {
                    ems0Background = null;
                    ems0Visibility = 0;
                    ems0TextColor = 0;
                }
            } else {
                ems0Background = null;
                ems1Selected = 0;
                emsAddrVisibility = 0;
                ems = null;
                ems0Visibility = 0;
                emsValue = 0;
                ems0TextColor = 0;
            }
            // Plain text fields like this one are read with a null default and passed as is to
            // TextViewBindingAdapter.setText at the end.
            if ((0x30000020L & dirtyFlags) != 0L) {
                ObservableField<String> winPhone;
                if (viewModel != null) {
                    winPhone = viewModel.winPhone;
                } else {
                    winPhone = null;
                }
                updateRegistration(5, winPhone);
                if (winPhone != null) {
                    winPhoneText = winPhone.get();
                } else {
                    winPhoneText = null;
                }
            } else {
                winPhoneText = null;
            }
            // macau 0 highlights mboundView13 here. macau 1 on mboundView14 is styled later, and
            // only while the options are enabled.
            if ((0x30000040L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    macau = viewModel.macau;
                } else {
                    macau = null;
                }
                updateRegistration(6, macau);
                if (macau != null) {
                    macauValue = macau.get();
                }
                int macau0Selected;
                if (macauValue == 0) {
                    macau0Selected = 1;
                } else {
                    macau0Selected = 0;
                }
                if ((0x30000040L & dirtyFlags) != 0L) {
                    if (macau0Selected != 0) {
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags1 |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags1 |= 0x10000000000L;
                    }
                }
                if (macau0Selected != 0) {
                    macau0TextColor = getColorFromResource(mboundView13, R.color.white);
                } else {
                    macau0TextColor = getColorFromResource(mboundView13, R.color.green);
                }
                macau0Background = macau0Selected != 0 ? getDrawableFromResource(mboundView13, R.drawable.tag_green_bg2)
                        : getDrawableFromResource(mboundView13, R.drawable.tag_green_bg);
            } else {
                macau0Background = null;
                macau0TextColor = 0;
                macau = null;
            }
            // senderPhone and senderPhoneText are declared outside this section because the
            // send-button chain may read them again.
            if ((0x30000080L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    senderPhone = viewModel.senderPhone;
                } else {
                    senderPhone = null;
                }
                updateRegistration(7, senderPhone);
                if (senderPhone != null) {
                    senderPhoneText = senderPhone.get();
                }
            } else {
                senderPhone = null;
            }
            if ((0x30000100L & dirtyFlags) != 0L) {
                ObservableField<String> sendAddr2;
                if (viewModel != null) {
                    sendAddr2 = viewModel.sendAddr2;
                } else {
                    sendAddr2 = null;
                }
                updateRegistration(8, sendAddr2);
                if (sendAddr2 != null) {
                    sendAddr2Text = sendAddr2.get();
                } else {
                    sendAddr2Text = null;
                }
            } else {
                sendAddr2Text = null;
            }
            // 0x390012d0 is the set of inputs to the send-button rule: hk, macau, ems,
            // senderPhone, receiverPhone, receiverAddr and sendAddr, plus the two model bits. This
            // section runs for any of them because the rule starts from hk.
            if ((0x390012d0L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    hk = viewModel.hk;
                } else {
                    hk = null;
                }
                updateRegistration(9, hk);
                if (hk != null) {
                    hkValue = hk.get();
                } else {
                    hkValue = 0;
                }
                // Any non-negative hk counts as a chosen place. With no model hk reads 0, which
                // also counts.
                if (hkValue >= 0) {
                    hkSelected = 1;
                } else {
                    hkSelected = 0;
                }
                // A negative hk sets 0x10000000000000. That bit makes the second stage test macau
                // >= 0 as the fallback place.
                if ((0x390012d0L & dirtyFlags) != 0L) {
                    if (hkSelected != 0) {
                        dirtyFlags = 0x20000000000000L | dirtyFlags;
                    } else {
                        dirtyFlags = 0x10000000000000L | dirtyFlags;
                    }
                }
                // hk 0 and hk 1 (mboundView8, mboundView9) are styled whatever the enable field
                // says. hk 2 and hk 3 get their styles only after the disabled check.
                if ((0x30000200L & dirtyFlags) != 0L) {
                    int hk0Selected;
                    if (hkValue == 0) {
                        hk0Selected = 1;
                    } else {
                        hk0Selected = 0;
                    }
                    int hk1Selected;
                    if (hkValue == 1) {
                        hk1Selected = 1;
                    } else {
                        hk1Selected = 0;
                    }
                    if ((0x30000200L & dirtyFlags) != 0L) {
                        if (hk0Selected != 0) {
                            dirtyFlags = 0x8000000000L | (dirtyFlags | 0x800000000L);
                        } else {
                            dirtyFlags = 0x4000000000L | (dirtyFlags | 0x400000000L);
                        }
                    }
                    if ((0x30000200L & dirtyFlags) != 0L) {
                        if (hk1Selected != 0) {
                            dirtyFlags1 = 0x80L | dirtyFlags1 | 0x20000L;
                        } else {
                            dirtyFlags1 = 0x40L | dirtyFlags1 | 0x10000L;
                        }
                    }
                    hk0Background = hk0Selected != 0 ? getDrawableFromResource(mboundView8, R.drawable.tag_green_bg2)
                            : getDrawableFromResource(mboundView8, R.drawable.tag_green_bg);
                    hk0TextColor = hk0Selected != 0 ? getColorFromResource(mboundView8, R.color.white)
                            : getColorFromResource(mboundView8, R.color.green);
                    hk1Background = hk1Selected != 0 ? getDrawableFromResource(mboundView9, R.drawable.tag_green_bg2)
                            : getDrawableFromResource(mboundView9, R.drawable.tag_green_bg);
                    hk1TextColor = hk1Selected != 0 ? getColorFromResource(mboundView9, R.color.white)
                            : getColorFromResource(mboundView9, R.color.green);
                } else {
                    hk1TextColor = 0;
                    hk1Background = null;
                    hk0TextColor = 0;
                    hk0Background = null;
                }
            } else {
                hk1TextColor = 0;
                hkValue = 0;
                hk1Background = null;
                hk0TextColor = 0;
                hk0Background = null;
                hk = null;
                hkSelected = 0;
            }
            if ((0x30000400L & dirtyFlags) != 0L) {
                ObservableField<String> card;
                if (viewModel != null) {
                    card = viewModel.card;
                } else {
                    card = null;
                }
                updateRegistration(10, card);
                if (card != null) {
                    cardText = card.get();
                } else {
                    cardText = null;
                }
            } else {
                cardText = null;
            }
            if ((0x30000800L & dirtyFlags) != 0L) {
                ObservableField<String> time;
                if (viewModel != null) {
                    time = viewModel.time;
                } else {
                    time = null;
                }
                updateRegistration(11, time);
                if (time != null) {
                    timeText = time.get();
                } else {
                    timeText = null;
                }
            } else {
                timeText = null;
            }
            // Kept in a wider-scoped local like senderPhone, since the chain may fetch it again.
            if ((0x30001000L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    receiverPhone = viewModel.receiverPhone;
                } else {
                    receiverPhone = null;
                }
                updateRegistration(12, receiverPhone);
                if (receiverPhone != null) {
                    receiverPhoneText = receiverPhone.get();
                } else {
                    receiverPhoneText = null;
                }
            } else {
                receiverPhoneText = null;
                receiverPhone = null;
            }
            if ((0x30002000L & dirtyFlags) != 0L) {
                ObservableField<String> winWork;
                if (viewModel != null) {
                    winWork = viewModel.winWork;
                } else {
                    winWork = null;
                }
                updateRegistration(13, winWork);
                if (winWork != null) {
                    winWorkText = winWork.get();
                } else {
                    winWorkText = null;
                }
            } else {
                winWorkText = null;
            }
            // Runs for enable, hk or macau, because the gray override covers hk 2, hk 3 and macau
            // 1.
            if ((0x30004240L & dirtyFlags) != 0L) {
                ObservableBoolean enable;
                if (viewModel != null) {
                    enable = viewModel.enable;
                } else {
                    enable = null;
                }
                updateRegistration(14, enable);
                // A missing enable field counts as disabled, so with no model the three tags
                // appear gray.
                if (enable != null ? !enable.get() : true) {
                    disabled = 1;
                } else {
                    disabled = 0;
                }
                // Bits for the macau 1 tag. When enabled, 0x100000000 and the second word's
                // 0x4000000000000 ask the second stage for its normal selection colors.
                if ((0x30004040L & dirtyFlags) != 0L) {
                    if (disabled != 0) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags1 |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags1 |= 0x4000000000000L;
                    }
                }
                // Bits for the hk 2 and hk 3 tags. When enabled, the four bits ask for their
                // normal text colors and backgrounds. When disabled, the gray drawable and grayc
                // color replace them later.
                if ((0x30004200L & dirtyFlags) != 0L) {
                    if (disabled != 0) {
                        dirtyFlags = 0x80000000000000L | dirtyFlags | 0x8000000000000000L;
                        dirtyFlags1 = 0x80000000L | dirtyFlags1 | 0x200000000L;
                    } else {
                        dirtyFlags = 0x40000000000000L | dirtyFlags | 0x4000000000000000L;
                        dirtyFlags1 = 0x40000000L | dirtyFlags1 | 0x100000000L;
                    }
                }
            } else {
                disabled = 0;
            }
            if ((0x30008000L & dirtyFlags) != 0L) {
                ObservableField<String> birth;
                if (viewModel != null) {
                    birth = viewModel.birth;
                } else {
                    birth = null;
                }
                updateRegistration(15, birth);
                if (birth != null) {
                    birthText = birth.get();
                } else {
                    birthText = null;
                }
            } else {
                birthText = null;
            }
            if ((0x30010000L & dirtyFlags) != 0L) {
                ObservableField<String> sender;
                if (viewModel != null) {
                    sender = viewModel.sender;
                } else {
                    sender = null;
                }
                updateRegistration(16, sender);
                String senderValue = sender != null ? sender.get() : null;
                // The sender value is formatted into the visa_ems_sender resource, so the label is
                // rebuilt even when the value is null.
                senderText = visaSender.getResources().getString(R.string.visa_ems_sender, senderValue);
            } else {
                senderText = null;
            }
            if ((0x30020000L & dirtyFlags) != 0L) {
                ObservableField<String> winAddr;
                if (viewModel != null) {
                    winAddr = viewModel.winAddr;
                } else {
                    winAddr = null;
                }
                updateRegistration(17, winAddr);
                if (winAddr != null) {
                    winAddrText = winAddr.get();
                } else {
                    winAddrText = null;
                }
            } else {
                winAddrText = null;
            }
            if ((0x30040000L & dirtyFlags) != 0L) {
                ObservableField<String> name;
                if (viewModel != null) {
                    name = viewModel.name;
                } else {
                    name = null;
                }
                updateRegistration(18, name);
                if (name != null) {
                    nameText = name.get();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }
            if ((0x30080000L & dirtyFlags) != 0L) {
                ObservableField<String> winTime;
                if (viewModel != null) {
                    winTime = viewModel.winTime;
                } else {
                    winTime = null;
                }
                updateRegistration(19, winTime);
                if (winTime != null) {
                    winTimeText = winTime.get();
                } else {
                    winTimeText = null;
                }
            } else {
                winTimeText = null;
            }
            if ((0x30100000L & dirtyFlags) != 0L) {
                ObservableField<String> receiver;
                if (viewModel != null) {
                    receiver = viewModel.receiver;
                } else {
                    receiver = null;
                }
                updateRegistration(20, receiver);
                String receiverValue = receiver != null ? receiver.get() : null;
                // Same formatting as the sender label, using visa_ems_receiver.
                receiverText = visaReceiver.getResources().getString(R.string.visa_ems_receiver, receiverValue);
            } else {
                receiverText = null;
            }
            if ((0x30200000L & dirtyFlags) != 0L) {
                ObservableField<String> winName;
                if (viewModel != null) {
                    winName = viewModel.winName;
                } else {
                    winName = null;
                }
                updateRegistration(21, winName);
                if (winName != null) {
                    winNameText = winName.get();
                } else {
                    winNameText = null;
                }
                // A null winName is replaced by a fixed literal at the display step. An empty
                // string is shown as is.
                if (winNameText == null) {
                    winNameMissing = 1;
                } else {
                    winNameMissing = 0;
                }
                if ((0x30200000L & dirtyFlags) != 0L) {
                    if (winNameMissing != 0) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            } else {
                winNameMissing = 0;
                winNameText = null;
            }
            // showEms false makes mboundView15 and mboundView16 GONE and mboundView18 and
            // mboundView19 INVISIBLE. showEms true shows the first two and makes the other two
            // GONE.
            if ((0x30400000L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    showEms = viewModel.showEms;
                } else {
                    showEms = null;
                }
                updateRegistration(22, showEms);
                if (showEms != null) {
                    showEmsValue = showEms.get();
                } else {
                    showEmsValue = false;
                }
                if ((0x30400000L & dirtyFlags) != 0L) {
                    if (showEmsValue) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                if (!showEmsValue) {
                    emsHidden = 1;
                } else {
                    emsHidden = 0;
                }
                if (showEmsValue) {
                    showEmsVisibility = 0;
                } else {
                    showEmsVisibility = 8;
                }
                if ((0x30400000L & dirtyFlags) != 0L) {
                    if (emsHidden != 0) {
                        dirtyFlags1 |= 2L;
                    } else {
                        dirtyFlags1 |= 1L;
                    }
                }
                // 4 is View.INVISIBLE and 8 is View.GONE. emsHidden is reused later for
                // mboundView17's style.
                emsHintVisibility = emsHidden != 0 ? 4 : 8;
            } else {
                emsHintVisibility = 0;
                showEmsValue = false;
                emsHidden = 0;
                showEmsVisibility = 0;
            }
            if ((0x30800000L & dirtyFlags) != 0L) {
                ObservableBoolean showPerson;
                if (viewModel != null) {
                    showPerson = viewModel.showPerson;
                } else {
                    showPerson = null;
                }
                updateRegistration(23, showPerson);
                boolean showPersonValue;
                if (showPerson != null) {
                    showPersonValue = showPerson.get();
                } else {
                    showPersonValue = false;
                }
                if ((0x30800000L & dirtyFlags) != 0L) {
                    if (showPersonValue) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                // mboundView7 becomes INVISIBLE (4), not GONE, when showPerson is false, so it
                // keeps its space in the layout.
                team1Visibility = showPersonValue ? 0 : 4;
            } else {
                team1Visibility = 0;
            }
            if ((0x31000000L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    receiverAddr = viewModel.receiverAddr;
                } else {
                    receiverAddr = null;
                }
                updateRegistration(24, receiverAddr);
                if (receiverAddr != null) {
                    receiverAddrText = receiverAddr.get();
                } else {
                    receiverAddrText = null;
                }
                // A null receiver address is replaced by visa_default_addr at the display step; an
                // empty one is shown as is.
                if (receiverAddrText == null) {
                    receiverAddrMissing = 1;
                } else {
                    receiverAddrMissing = 0;
                }
                if ((0x31000000L & dirtyFlags) != 0L) {
                    if (receiverAddrMissing != 0) {
                        dirtyFlags1 |= 0x2000000000000L;
                    } else {
                        dirtyFlags1 |= 0x1000000000000L;
                    }
                }
            } else {
                receiverAddrMissing = 0;
                receiverAddrText = null;
            }
            if ((0x32000000L & dirtyFlags) != 0L) {
                ObservableField<String> receiverAddr2;
                if (viewModel != null) {
                    receiverAddr2 = viewModel.receiverAddr2;
                } else {
                    receiverAddr2 = null;
                }
                updateRegistration(25, receiverAddr2);
                if (receiverAddr2 != null) {
                    receiverAddr2Text = receiverAddr2.get();
                } else {
                    receiverAddr2Text = null;
                }
            } else {
                receiverAddr2Text = null;
            }
            if ((0x34000000L & dirtyFlags) != 0L) {
                ObservableField<String> sex;
                if (viewModel != null) {
                    sex = viewModel.sex;
                } else {
                    sex = null;
                }
                updateRegistration(26, sex);
                if (sex != null) {
                    sexText = sex.get();
                } else {
                    sexText = null;
                }
            } else {
                sexText = null;
            }
            if ((0x38000000L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    sendAddr = viewModel.sendAddr;
                } else {
                    sendAddr = null;
                }
                updateRegistration(27, sendAddr);
                if (sendAddr != null) {
                    sendAddrText = sendAddr.get();
                } else {
                    sendAddrText = null;
                }
                // The same null rule as the receiver address, with visa_default_addr as the
                // replacement text.
                if (sendAddrText == null) {
                    sendAddrMissing = 1;
                } else {
                    sendAddrMissing = 0;
                }
                if ((0x38000000L & dirtyFlags) != 0L) {
                    if (sendAddrMissing != 0) {
                        dirtyFlags = 0x2000000000000000L | dirtyFlags;
                    } else {
                        dirtyFlags = 0x1000000000000000L | dirtyFlags;
                    }
                }
            } else {
                sendAddrMissing = 0;
                sendAddrText = null;
                sendAddr = null;
            }
        } else {
            // Nothing observed changed, so all values get defaults. Every setter below is gated on
            // bits that are also clear.
            receiverPhoneText = null;
            receiverAddr = null;
            winNameMissing = 0;
            emsValue = 0;
            winNameText = null;
            hkSelected = 0;
            hkValue = 0;
            receiverPhone = null;
            hk = null;
            senderPhone = null;
            macau = null;
            sendAddrText = null;
            showEmsValue = false;
            ems = null;
            macauValue = 0;
            ems1Selected = 0;
            sendAddrMissing = 0;
            winAddrText = null;
            winTimeText = null;
            senderPhoneText = null;
            macauLayoutVisibility = 0;
            loadingVisibility = 0;
            showEms = null;
            sendAddr = null;
            receiverAddrText = null;
            emsHidden = 0;
            hk1TextColor = 0;
            nameText = null;
            hk1Background = null;
            macau0TextColor = 0;
            team1Background = null;
            timeText = null;
            team0TextColor = 0;
            senderText = null;
            sexText = null;
            team1Visibility = 0;
            showEmsVisibility = 0;
            hk0TextColor = 0;
            ems0TextColor = 0;
            sendAddr2Text = null;
            cardText = null;
            winWorkText = null;
            emsAddrVisibility = 0;
            ems0Visibility = 0;
            macau0Background = null;
            birthText = null;
            receiverAddrMissing = 0;
            team0Background = null;
            team1TextColor = 0;
            disabled = 0;
            emsHintVisibility = 0;
            receiverText = null;
            receiverAddr2Text = null;
            winPhoneText = null;
            hk0Background = null;
        }
        // Shows a fixed literal in place of a null winName. The value is computed only when
        // winName's bit or a model bit is set.
        String winNameDisplay = (0x30200000L & dirtyFlags) != 0L ? winNameMissing != 0 ? "\u9009\u62e9\u5730\u70b9" : winNameText : null;
        int macau1TextColor;
        Drawable hk3Background;
        int hk2TextColor;
        Drawable hk2Background;
        int hk3TextColor;
        Drawable macau1Background;
        int placeSelected;
        // Second stage. It runs only when the first stage set branch bits asking for one of three
        // things: the hk-negative fallback, the enabled styles of hk 2, hk 3 or macau 1, or a
        // reload of a non-null address.
        if ((0x5050000100000000L & dirtyFlags) == 0L && (0x5000140000000L & dirtyFlags1) == 0L) {
            placeSelected = 0;
            macau1TextColor = 0;
            hk2Background = null;
            macau1Background = null;
            hk3TextColor = 0;
            hk3Background = null;
            hk2TextColor = 0;
        } else {
            if ((0x10000100000000L & dirtyFlags) == 0L && (0x4000000000000L & dirtyFlags1) == 0L) {
                placeSelected = 0;
                macau1TextColor = 0;
                macau1Background = null;
            } else {
                // Re-reads macau, because its own section may have been skipped when only hk or
                // enable changed.
                if (viewModel != null) {
                    macau = viewModel.macau;
                }
                updateRegistration(6, macau);
                if (macau != null) {
                    macauValue = macau.get();
                }
                if ((0x100000000L & dirtyFlags) == 0L && (0x4000000000000L & dirtyFlags1) == 0L) {
                    macau1TextColor = 0;
                    macau1Background = null;
                } else {
                    int macau1Selected;
                    if (macauValue == 1) {
                        macau1Selected = 1;
                    } else {
                        macau1Selected = 0;
                    }
                    if ((0x4000000000000L & dirtyFlags1) != 0L) {
                        if (macau1Selected != 0) {
                            dirtyFlags1 = 0x8000L | dirtyFlags1;
                        } else {
                            dirtyFlags1 = 0x4000L | dirtyFlags1;
                        }
                    }
                    if ((0x100000000L & dirtyFlags) != 0L) {
                        if (macau1Selected != 0) {
                            dirtyFlags1 |= 0x800000000L;
                        } else {
                            dirtyFlags1 |= 0x400000000L;
                        }
                    }
                    if ((0x4000000000000L & dirtyFlags1) != 0L) {
                        macau1Background = macau1Selected != 0 ? getDrawableFromResource(mboundView14, R.drawable.tag_green_bg2)
                                : getDrawableFromResource(mboundView14, R.drawable.tag_green_bg);
                    } else {
                        macau1Background = null;
                    }
                    macau1TextColor = (0x100000000L & dirtyFlags) != 0L
                            ? macau1Selected != 0 ? getColorFromResource(mboundView14, R.color.white)
                            : getColorFromResource(mboundView14, R.color.green) : 0;
                }
                // Fallback place check for a negative hk. Example: hk -1 and macau 1 give
                // placeSelected 1. hk -1 and macau -1 give 0, which keeps the send button
                // disabled.
                placeSelected = (0x10000000000000L & dirtyFlags) != 0L ? macauValue >= 0 ? 1 : 0 : 0;
            }
            if ((0x4040000000000000L & dirtyFlags) == 0L && (0x140000000L & dirtyFlags1) == 0L) {
                hk2Background = null;
                hk2TextColor = 0;
                hk3TextColor = 0;
                hk3Background = null;
            } else {
                // Re-reads hk, because only enable may have changed on this pass.
                if (viewModel != null) {
                    hk = viewModel.hk;
                }
                updateRegistration(9, hk);
                int hk3Selected;
                // Uses the live hk value when the field exists, and the earlier default otherwise.
                if ((hk != null ? hk.get() : hkValue) == 3) {
                    hk3Selected = 1;
                } else {
                    hk3Selected = 0;
                }
                if ((0x4000000000000000L & dirtyFlags) != 0L) {
                    if (hk3Selected != 0) {
                        dirtyFlags1 |= 0x800L;
                    } else {
                        dirtyFlags1 |= 0x400L;
                    }
                }
                if ((0x100000000L & dirtyFlags1) != 0L) {
                    if (hk3Selected != 0) {
                        dirtyFlags1 |= 0x2000L;
                    } else {
                        dirtyFlags1 |= 0x1000L;
                    }
                }
                if ((0x40000000L & dirtyFlags1) != 0L) {
                    if (hk3Selected != 0) {
                        dirtyFlags1 |= 0x800000L;
                    } else {
                        dirtyFlags1 |= 0x400000L;
                    }
                }
                if ((0x40000000000000L & dirtyFlags) != 0L) {
                    if (hk3Selected != 0) {
                        dirtyFlags1 |= 0x8000000L;
                    } else {
                        dirtyFlags1 |= 0x4000000L;
                    }
                }
                // hk 3 (mboundView11) and hk 2 (mboundView10) use the same white or green
                // selection scheme.
                hk3Background = (0x4000000000000000L & dirtyFlags) != 0L
                        ? hk3Selected != 0 ? getDrawableFromResource(mboundView11, R.drawable.tag_green_bg2)
                        : getDrawableFromResource(mboundView11, R.drawable.tag_green_bg) : null;
                if ((0x100000000L & dirtyFlags1) != 0L) {
                    hk3TextColor = hk3Selected != 0 ? getColorFromResource(mboundView11, R.color.white)
                            : getColorFromResource(mboundView11, R.color.green);
                } else {
                    hk3TextColor = 0;
                }
                hk2TextColor = (0x40000000L & dirtyFlags1) != 0L
                        ? (hk != null ? hk.get() : hkValue) == 2 ? getColorFromResource(mboundView10, R.color.white)
                        : getColorFromResource(mboundView10, R.color.green) : 0;
                hk2Background = (0x40000000000000L & dirtyFlags) != 0L
                        ? (hk != null ? hk.get() : hkValue) == 2 ? getDrawableFromResource(mboundView10, R.drawable.tag_green_bg2)
                        : getDrawableFromResource(mboundView10, R.drawable.tag_green_bg) : null;
            }
            // Runs only when the receiver address was found non-null above. It reads the same
            // field again into receiverAddrText.
            if ((0x1000000000000L & dirtyFlags1) != 0L) {
                if (viewModel != null) {
                    receiverAddr = viewModel.receiverAddr;
                }
                updateRegistration(24, receiverAddr);
                if (receiverAddr != null) {
                    receiverAddrText = receiverAddr.get();
                }
            }
            // Same reload for a non-null send address.
            if ((0x1000000000000000L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    sendAddr = viewModel.sendAddr;
                }
                updateRegistration(27, sendAddr);
                if (sendAddr != null) {
                    sendAddrText = sendAddr.get();
                }
            }
        }
        Drawable macau1DisplayBackground;
        int macau1DisplayTextColor;
        // While disabled, macau 1 gets grayc text on tag_gray_bg4 in place of its selection style.
        if ((0x30004040L & dirtyFlags) != 0L) {
            macau1DisplayTextColor = disabled != 0 ? getColorFromResource(mboundView14, R.color.grayc) : macau1TextColor;
            macau1DisplayBackground = disabled != 0 ? getDrawableFromResource(mboundView14, R.drawable.tag_gray_bg4) : macau1Background;
        } else {
            macau1DisplayBackground = null;
            macau1DisplayTextColor = 0;
        }
        // placeSelected is now hk >= 0, or macau >= 0 when hk is negative. When true, bit
        // 0x8000000000 of the second word opens the send-button chain below.
        if ((0x390012d0L & dirtyFlags) != 0L) {
            if (hkSelected != 0) {
                placeSelected = 1;
            }
            if ((0x390012d0L & dirtyFlags) != 0L) {
                if (placeSelected != 0) {
                    dirtyFlags1 |= 0x8000000000L;
                } else {
                    dirtyFlags1 |= 0x4000000000L;
                }
            }
        } else {
            placeSelected = 0;
        }
        int hk2DisplayTextColor;
        Drawable hk3DisplayBackground;
        Drawable hk2DisplayBackground;
        int hk3DisplayTextColor;
        // The same gray override applies to hk 2 (mboundView10) and hk 3 (mboundView11).
        if ((0x30004200L & dirtyFlags) != 0L) {
            hk2DisplayBackground = disabled != 0 ? getDrawableFromResource(mboundView10, R.drawable.tag_gray_bg4) : hk2Background;
            hk3DisplayBackground = disabled != 0 ? getDrawableFromResource(mboundView11, R.drawable.tag_gray_bg4) : hk3Background;
            hk2DisplayTextColor = disabled != 0 ? getColorFromResource(mboundView10, R.color.grayc) : hk2TextColor;
            hk3DisplayTextColor = disabled != 0 ? getColorFromResource(mboundView11, R.color.grayc) : hk3TextColor;
        } else {
            hk3DisplayTextColor = 0;
            hk2DisplayTextColor = 0;
            hk3DisplayBackground = null;
            hk2DisplayBackground = null;
        }
        // A null send or receiver address shows the visa_default_addr resource. Any non-null text,
        // an empty one included, is shown as is.
        String sendAddrDisplay = (0x38000000L & dirtyFlags) != 0L
                ? sendAddrMissing != 0 ? visaPostSendAddr.getResources().getString(R.string.visa_default_addr) : sendAddrText : null;
        String receiverAddrDisplay = (0x31000000L & dirtyFlags) != 0L
                ? receiverAddrMissing != 0 ? visaReceiverAddr.getResources().getString(R.string.visa_default_addr) : receiverAddrText : null;
        // Runs only when a place is chosen. It re-reads ems, whose own section may have been
        // skipped, and sets the second word's 0x1000000 when ems is not 1, which starts the field
        // checks.
        if ((0x8000000000L & dirtyFlags1) != 0L) {
            if (viewModel != null) {
                ems = viewModel.ems;
            }
            updateRegistration(4, ems);
            if ((ems != null ? ems.get() : emsValue) == 1) {
                ems1Selected = 1;
            } else {
                ems1Selected = 0;
            }
            if ((0x30000010L & dirtyFlags) != 0L) {
                if (ems1Selected != 0) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((0x30400010L & dirtyFlags) != 0L) {
                if (ems1Selected != 0) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((0x8000000000L & dirtyFlags1) != 0L) {
                if (ems1Selected != 0) {
                    dirtyFlags1 = 0x2000000L | dirtyFlags1;
                } else {
                    dirtyFlags1 = 0x1000000L | dirtyFlags1;
                }
            }
        }
        int sendAddrFilled;
        // Entered for the mboundView17 style (first bit), for the send-button chain (second bit),
        // or both.
        if ((0x1000000000L & dirtyFlags) == 0L && (0x1000000L & dirtyFlags1) == 0L) {
            sendAddrFilled = 0;
        } else {
            // Re-reads showEms when ems is not 1, since mboundView17's style needs it even when
            // only ems changed.
            if ((0x1000000000L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    showEms = viewModel.showEms;
                }
                updateRegistration(22, showEms);
                if (showEms != null) {
                    showEmsValue = showEms.get();
                }
                if ((0x30400000L & dirtyFlags) != 0L) {
                    if (showEmsValue) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                if (!showEmsValue) {
                    emsHidden = 1;
                } else {
                    emsHidden = 0;
                }
                if ((0x30400000L & dirtyFlags) != 0L) {
                    if (emsHidden != 0) {
                        dirtyFlags1 |= 2L;
                    } else {
                        dirtyFlags1 |= 1L;
                    }
                }
            }
            // First link of the chain: the send address must be non-empty, and TextUtils.isEmpty
            // treats null and "" alike. Bit 8 of the second word lets the receiver address be
            // checked next.
            if ((0x1000000L & dirtyFlags1) != 0L) {
                if (viewModel != null) {
                    sendAddr = viewModel.sendAddr;
                }
                updateRegistration(27, sendAddr);
                if (!TextUtils.isEmpty(sendAddr != null ? sendAddr.get() : sendAddrText)) {
                    sendAddrFilled = 1;
                } else {
                    sendAddrFilled = 0;
                }
                if ((0x1000000L & dirtyFlags1) != 0L) {
                    if (sendAddrFilled != 0) {
                        dirtyFlags1 = 8L | dirtyFlags1;
                    } else {
                        dirtyFlags1 = 4L | dirtyFlags1;
                    }
                }
            } else {
                sendAddrFilled = 0;
            }
        }
        Drawable ems1Background;
        int ems1TextColor;
        // mboundView17 is highlighted when ems is 1 or when showEms is false. Example: showEms
        // true and ems 0 gives green text on tag_green_bg. showEms false gives white on
        // tag_green_bg2 whatever ems is.
        if ((0x30400010L & dirtyFlags) != 0L) {
            if (ems1Selected != 0) {
                emsHidden = 1;
            }
            if ((0x30400010L & dirtyFlags) != 0L) {
                if (emsHidden != 0) {
                    dirtyFlags = 0x200000000000000L | dirtyFlags;
                    dirtyFlags1 |= 0x80000L;
                } else {
                    dirtyFlags = 0x100000000000000L | dirtyFlags;
                    dirtyFlags1 |= 0x40000L;
                }
            }
            ems1TextColor = emsHidden != 0 ? getColorFromResource(mboundView17, R.color.white)
                    : getColorFromResource(mboundView17, R.color.green);
            ems1Background = emsHidden != 0 ? getDrawableFromResource(mboundView17, R.drawable.tag_green_bg2)
                    : getDrawableFromResource(mboundView17, R.drawable.tag_green_bg);
        } else {
            ems1Background = null;
            ems1TextColor = 0;
        }
        int receiverAddrFilled;
        // Second link: the receiver address, read only when the send address was filled. It may be
        // fetched here for the first time when only sendAddr changed.
        if ((8L & dirtyFlags1) != 0L) {
            if (viewModel != null) {
                receiverAddr = viewModel.receiverAddr;
            }
            updateRegistration(24, receiverAddr);
            if (!TextUtils.isEmpty(receiverAddr != null ? receiverAddr.get() : receiverAddrText)) {
                receiverAddrFilled = 1;
            } else {
                receiverAddrFilled = 0;
            }
        } else {
            receiverAddrFilled = 0;
        }
        // ANDs the result with the first link. Bit 0x200 lets the sender phone be checked next.
        if ((0x1000000L & dirtyFlags1) != 0L) {
            if (sendAddrFilled == 0) {
                receiverAddrFilled = 0;
            }
            if ((0x1000000L & dirtyFlags1) != 0L) {
                if (receiverAddrFilled != 0) {
                    dirtyFlags1 = 0x200L | dirtyFlags1;
                } else {
                    dirtyFlags1 = 0x100L | dirtyFlags1;
                }
            }
        } else {
            receiverAddrFilled = 0;
        }
        int senderPhoneFilled;
        // Third link: the sender phone must be non-empty.
        if ((0x200L & dirtyFlags1) != 0L) {
            if (viewModel != null) {
                senderPhone = viewModel.senderPhone;
            }
            updateRegistration(7, senderPhone);
            if (senderPhone != null) {
                senderPhoneText = senderPhone.get();
            }
            senderPhoneFilled = !TextUtils.isEmpty(senderPhoneText) ? 1 : 0;
        } else {
            senderPhoneFilled = 0;
        }
        // ANDs with the earlier links. Bit 0x2000000000 lets the receiver phone be checked.
        if ((0x1000000L & dirtyFlags1) != 0L) {
            if (receiverAddrFilled == 0) {
                senderPhoneFilled = 0;
            }
            if ((0x1000000L & dirtyFlags1) != 0L) {
                if (senderPhoneFilled != 0) {
                    dirtyFlags1 |= 0x2000000000L;
                } else {
                    dirtyFlags1 |= 0x1000000000L;
                }
            }
        } else {
            senderPhoneFilled = 0;
        }
        boolean receiverPhoneFilled;
        // Fourth link: the receiver phone must be non-empty.
        if ((0x2000000000L & dirtyFlags1) != 0L) {
            if (viewModel != null) {
                receiverPhone = viewModel.receiverPhone;
            }
            updateRegistration(12, receiverPhone);
            if (receiverPhone != null) {
                receiverPhoneText = receiverPhone.get();
            }
            receiverPhoneFilled = !TextUtils.isEmpty(receiverPhoneText);
        } else {
            receiverPhoneFilled = false;
        }
        // After this step, receiverPhoneFilled is true only when all four fields are non-empty.
        // Later fields are never read once an earlier one is empty.
        if ((0x1000000L & dirtyFlags1) != 0L) {
            if (senderPhoneFilled == 0) {
                receiverPhoneFilled = false;
            }
        } else {
            receiverPhoneFilled = false;
        }
        boolean commitEnabled;
        // With a place chosen, ems 1 enables the button without any field check. Otherwise the
        // four-field result decides.
        if ((0x8000000000L & dirtyFlags1) != 0L) {
            commitEnabled = ems1Selected != 0 ? true : receiverPhoneFilled;
        } else {
            commitEnabled = false;
        }
        float commitAlpha;
        // Example: hk 0, ems 0, both addresses set, sender phone empty. The chain stops at the
        // third link, so commitEnabled is false and the alpha is 0.5. With ems 1 instead, it is
        // true and 1.0.
        if ((0x390012d0L & dirtyFlags) != 0L) {
            if (placeSelected == 0) {
                commitEnabled = false;
            }
            if ((0x390012d0L & dirtyFlags) != 0L) {
                if (commitEnabled) {
                    dirtyFlags1 |= 0x20L;
                } else {
                    dirtyFlags1 |= 0x10L;
                }
            }
            commitAlpha = commitEnabled ? 1.0F : 0.5F;
        } else {
            commitEnabled = false;
            commitAlpha = 0.0F;
        }
        // Runs only on a full invalidate, which the constructor always requests. The listeners are
        // attached once and stay valid across model swaps, because each tap reads mViewModel.
        if ((0x20000000L & dirtyFlags) != 0L) {
            btnInfoSend.setOnClickListener(mCallback17);
            mboundView10.setOnClickListener(mCallback7);
            mboundView11.setOnClickListener(mCallback8);
            mboundView13.setOnClickListener(mCallback9);
            mboundView14.setOnClickListener(mCallback10);
            mboundView15.setOnClickListener(mCallback11);
            mboundView17.setOnClickListener(mCallback12);
            mboundView21.setOnClickListener(mCallback13);
            mboundView26.setOnClickListener(mCallback14);
            mboundView31.setOnClickListener(mCallback15);
            mboundView33.setOnClickListener(mCallback16);
            mboundView6.setOnClickListener(mCallback3);
            mboundView7.setOnClickListener(mCallback4);
            mboundView8.setOnClickListener(mCallback5);
            mboundView9.setOnClickListener(mCallback6);
        }
        if ((0x390012d0L & dirtyFlags) != 0L) {
            btnInfoSend.setEnabled(commitEnabled);
            // View.setAlpha exists from API 11, so older builds get only the enabled state.
            if (getBuildSdkInt() >= 11) {
                btnInfoSend.setAlpha(commitAlpha);
            }
        }
        if ((0x30000004L & dirtyFlags) != 0L) {
            loading.setVisibility(loadingVisibility);
        }
        if ((0x30040000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView1, nameText);
        }
        // Written together with the gray override, so these setters fire for enable, hk or model
        // changes.
        if ((0x30004200L & dirtyFlags) != 0L) {
            mboundView10.setTextColor(hk2DisplayTextColor);
            ViewBindingAdapter.setBackground(mboundView10, hk2DisplayBackground);
            mboundView11.setTextColor(hk3DisplayTextColor);
            ViewBindingAdapter.setBackground(mboundView11, hk3DisplayBackground);
        }
        if ((0x30000001L & dirtyFlags) != 0L) {
            mboundView12.setVisibility(macauLayoutVisibility);
        }
        if ((0x30000040L & dirtyFlags) != 0L) {
            mboundView13.setTextColor(macau0TextColor);
            ViewBindingAdapter.setBackground(mboundView13, macau0Background);
        }
        if ((0x30004040L & dirtyFlags) != 0L) {
            mboundView14.setTextColor(macau1DisplayTextColor);
            ViewBindingAdapter.setBackground(mboundView14, macau1DisplayBackground);
        }
        if ((0x30400000L & dirtyFlags) != 0L) {
            mboundView15.setVisibility(showEmsVisibility);
            mboundView16.setVisibility(showEmsVisibility);
            mboundView18.setVisibility(emsHintVisibility);
            mboundView19.setVisibility(emsHintVisibility);
        }
        // Runs only on ems or model changes. A change to showEms alone leaves mboundView20 and
        // mboundView32 as they were.
        if ((0x30000010L & dirtyFlags) != 0L) {
            mboundView15.setTextColor(ems0TextColor);
            ViewBindingAdapter.setBackground(mboundView15, ems0Background);
            mboundView20.setVisibility(ems0Visibility);
            mboundView32.setVisibility(emsAddrVisibility);
        }
        if ((0x30400010L & dirtyFlags) != 0L) {
            mboundView17.setTextColor(ems1TextColor);
            ViewBindingAdapter.setBackground(mboundView17, ems1Background);
        }
        if ((0x34000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView2, sexText);
        }
        if ((0x30000080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView23, senderPhoneText);
        }
        if ((0x30000100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView25, sendAddr2Text);
        }
        if ((0x30001000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView28, receiverPhoneText);
        }
        if ((0x30008000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView3, birthText);
        }
        if ((0x30000008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(mboundView31, sameAddrDrawable);
        }
        if ((0x30200000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView33, winNameDisplay);
        }
        if ((0x30080000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView36, winTimeText);
        }
        if ((0x30000020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView37, winPhoneText);
        }
        if ((0x30000400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView4, cardText);
        }
        if ((0x30000800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView5, timeText);
        }
        if ((0x30000002L & dirtyFlags) != 0L) {
            mboundView6.setTextColor(team0TextColor);
            ViewBindingAdapter.setBackground(mboundView6, team0Background);
            mboundView7.setTextColor(team1TextColor);
            ViewBindingAdapter.setBackground(mboundView7, team1Background);
        }
        // Separate from the team styling, so a change to showPerson alone does not touch
        // mboundView7's colors.
        if ((0x30800000L & dirtyFlags) != 0L) {
            mboundView7.setVisibility(team1Visibility);
        }
        if ((0x30000200L & dirtyFlags) != 0L) {
            mboundView8.setTextColor(hk0TextColor);
            ViewBindingAdapter.setBackground(mboundView8, hk0Background);
            mboundView9.setTextColor(hk1TextColor);
            ViewBindingAdapter.setBackground(mboundView9, hk1Background);
        }
        if ((0x30020000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(visaAddr, winAddrText);
        }
        if ((0x38000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(visaPostSendAddr, sendAddrDisplay);
        }
        if ((0x30100000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(visaReceiver, receiverText);
        }
        if ((0x31000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(visaReceiverAddr, receiverAddrDisplay);
        }
        if ((0x32000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(visaReceiverAddr2, receiverAddr2Text);
        }
        if ((0x30010000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(visaSender, senderText);
        }
        if ((0x30002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(visaWorkText, winWorkText);
        }
    }

    @Nullable
    public VisaPostViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L || mDirtyFlags_1 != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the words to the full-invalidate bit alone. Dropping pending single bits
            // loses nothing, because every section mask includes 0x20000000.
            mDirtyFlags = 0x20000000L;
            mDirtyFlags_1 = 0L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowMacau((ObservableBoolean) object, fieldId);

            case 1:
                return onChangeViewModelTeam((ObservableInt) object, fieldId);

            case 2:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);

            case 3:
                return onChangeViewModelSameAddr((ObservableBoolean) object, fieldId);

            case 4:
                return onChangeViewModelEms((ObservableInt) object, fieldId);

            case 5:
                return onChangeViewModelWinPhone((ObservableField) object, fieldId);

            case 6:
                return onChangeViewModelMacau((ObservableInt) object, fieldId);

            case 7:
                return onChangeViewModelSenderPhone((ObservableField) object, fieldId);

            case 8:
                return onChangeViewModelSendAddr2((ObservableField) object, fieldId);

            case 9:
                return onChangeViewModelHk((ObservableInt) object, fieldId);

            case 10:
                return onChangeViewModelCard((ObservableField) object, fieldId);

            case 11:
                return onChangeViewModelTime((ObservableField) object, fieldId);

            case 12:
                return onChangeViewModelReceiverPhone((ObservableField) object, fieldId);

            case 13:
                return onChangeViewModelWinWork((ObservableField) object, fieldId);

            case 14:
                return onChangeViewModelEnable((ObservableBoolean) object, fieldId);

            case 15:
                return onChangeViewModelBirth((ObservableField) object, fieldId);

            case 16:
                return onChangeViewModelSender((ObservableField) object, fieldId);

            case 17:
                return onChangeViewModelWinAddr((ObservableField) object, fieldId);

            case 18:
                return onChangeViewModelName((ObservableField) object, fieldId);

            case 19:
                return onChangeViewModelWinTime((ObservableField) object, fieldId);

            case 20:
                return onChangeViewModelReceiver((ObservableField) object, fieldId);

            case 21:
                return onChangeViewModelWinName((ObservableField) object, fieldId);

            case 22:
                return onChangeViewModelShowEms((ObservableBoolean) object, fieldId);

            case 23:
                return onChangeViewModelShowPerson((ObservableBoolean) object, fieldId);

            case 24:
                return onChangeViewModelReceiverAddr((ObservableField) object, fieldId);

            case 25:
                return onChangeViewModelReceiverAddr2((ObservableField) object, fieldId);

            case 26:
                return onChangeViewModelSex((ObservableField) object, fieldId);

            case 27:
                return onChangeViewModelSendAddr((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return false;

            case 2:
                setViewModel((VisaPostViewModel) variable);
                break;
        }
        return true;
    }

    public void setViewModel(@Nullable VisaPostViewModel viewModel) {
        // Old listener registrations are not cleared here. The next executeBindings points every
        // slot at the new model's fields, or clears the slots for null.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000000L;
        }
        // Reports property id 2, the id setVariable accepts, then schedules the rebind that
        // applies bit 0x10000000.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    static {
        // Ids of views with no binding expression, mapped to slots 40 to 52 of mapBindings' array.
        // The constructor casts each of these slots to its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 40);
        sViewsWithIds.put(R.id.btn_back, 41);
        sViewsWithIds.put(R.id.visa_post_name, 42);
        sViewsWithIds.put(R.id.visa_post_sex, 43);
        sViewsWithIds.put(R.id.visa_post_birth, 44);
        sViewsWithIds.put(R.id.visa_post_card, 45);
        sViewsWithIds.put(R.id.visa_post_time, 46);
        sViewsWithIds.put(R.id.visa_divider, 47);
        sViewsWithIds.put(R.id.visa_work, 48);
        sViewsWithIds.put(R.id.visa_time, 49);
        sViewsWithIds.put(R.id.visa_phone, 50);
        sViewsWithIds.put(R.id.rect_view, 51);
        sViewsWithIds.put(R.id.btn_info_send_stub, 52);
    }
}
