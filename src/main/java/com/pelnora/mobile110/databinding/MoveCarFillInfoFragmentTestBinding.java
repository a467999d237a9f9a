/*
 * Binds a car-moving form layout to a MoveCarInfoViewModel. It shows the model's province, plate
 * number, address, next-button state and up to three photo paths, and it sends clicks and plate
 * edits back to the model. Setting the view model, or a change in any of its five observed fields,
 * ORs a bit into mDirtyFlags under a lock. executeBindings later takes and clears those bits,
 * re-reads only the matching fields, re-registers on the observables it reads and updates only the
 * affected views. Clicks on the province, location and next views return through
 * _internalCallbackOnClick; photo clicks go to two small listener objects holding the view model.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.MoveCarInfoViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;
import com.pelnora.mobile110.widget.ReSizeScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MoveCarFillInfoFragmentTestBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    MoveCarInfoViewModel mViewModel;
    /**
     * Created on first need and reused on later passes; setValue repoints each one at the current
     * view model.
     */
    private MoveCarFillInfoFragmentTestBinding$OnClickListenerImpl1 mAddPhotoClickListener;
    private MoveCarFillInfoFragmentTestBinding$OnClickListenerImpl mDeletePhotoClickListener;
    // Writes the edited plate number back into the view model (two-way binding).
    private InverseBindingListener carNumTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in carNumText, through the text watcher installed under bit
        // 64 in executeBindings.
        @Override
        public void onChange() {
            String plateNoText = TextViewBindingAdapter.getTextString(carNumText);
            MoveCarInfoViewModel viewModel = mViewModel;
            // With no view model, or no plateNo field, the typed text is not stored; storing it
            // sets bit 4 through onChangeViewModelPlateNo, so the next pass re-reads the plate.
            if (viewModel != null) {
                ObservableField<String> plateNo = viewModel.getPlateNo();
                if (plateNo != null) {
                    plateNo.set(plateNoText);
                }
            }
        }
    };
    /**
     * Pending work bits: 1 pro, 2 address, 4 plateNo, 8 enable, 16 imagePaths, 32 view model
     * replaced, 64 everything including one-time listener setup. It starts as all ones and is set
     * to 64 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout addCarInfo;
    @NonNull
    public final TextView addCarText;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnInfoNext;
    @NonNull
    public final TextView carAddress;
    @NonNull
    public final TextView carGetAddress;
    @NonNull
    public final RelativeLayout carNumColor;
    @NonNull
    public final TextView carNumColorText;
    @NonNull
    public final RelativeLayout carNumPro;
    @NonNull
    public final TextView carNumProText;
    @NonNull
    public final EditText carNumText;
    @NonNull
    public final RelativeLayout carNumTextBag;
    @NonNull
    public final RelativeLayout carNumberLayout;
    @NonNull
    public final TextView carYellowType;
    @NonNull
    public final RelativeLayout carYellowTypeLayout;
    @NonNull
    public final RelativeLayout helpView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final View line7;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    @NonNull
    public final RelativeLayout moveCarInfoContentLayout;
    @NonNull
    public final LinearLayout moveCarInfoLocationLayout;
    @NonNull
    public final LinearLayout moveCarInfoNumberLayout;
    @NonNull
    public final TextView moveCarTips;
    @NonNull
    public final TextView moveCarTryoutBtn;
    @NonNull
    public final EditText moveCarWord;
    @NonNull
    public final TextView moveCarWordNum;
    @NonNull
    public final ReSizeScrollView scrollView;
    @NonNull
    public final TagFlowLayout tagLayout;
    @NonNull
    public final TextView textView37;
    @NonNull
    public final TextView textView38;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Click relays that call _internalCallbackOnClick with source ids 1, 2 and 3; each is assigned
     * once in the constructor and attached under bit 64.
     */
    @Nullable
    private final View.OnClickListener mCallback88;
    @Nullable
    private final View.OnClickListener mCallback89;
    @Nullable
    private final View.OnClickListener mCallback90;

    static {
        // Each slot must match the index the constructor casts from; a mismatch hands the wrong
        // view to a field or fails the cast with ClassCastException.
        sViewsWithIds.put(R.id.car_num_pro, 23);
        sViewsWithIds.put(R.id.car_num_text_bag, 24);
        sViewsWithIds.put(R.id.car_address, 25);
        sViewsWithIds.put(R.id.move_car_info_content_layout, 26);
        sViewsWithIds.put(R.id.move_car_word_num, 27);
        sViewsWithIds.put(R.id.move_car_word, 28);
        sViewsWithIds.put(R.id.tag_layout, 29);
        sViewsWithIds.put(R.id.textView38, 30);
        sViewsWithIds.put(R.id.textView37, 31);
        sViewsWithIds.put(R.id.add_car_info, 32);
        sViewsWithIds.put(R.id.add_car_text, 33);
        sViewsWithIds.put(R.id.move_car_tips, 34);
        sViewsWithIds.put(R.id.move_car_tryout_btn, 35);
        sViewsWithIds.put(R.id.line_7, 36);
        sViewsWithIds.put(R.id.help_view, 37);
        sViewsWithIds.put(R.id.title_layout, 11);
        sViewsWithIds.put(R.id.title_bar, 12);
        sViewsWithIds.put(R.id.btn_back, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.car_number_layout, 16);
        sViewsWithIds.put(R.id.info_layout, 17);
        sViewsWithIds.put(R.id.car_num_color, 18);
        sViewsWithIds.put(R.id.car_num_color_text, 19);
        sViewsWithIds.put(R.id.car_yellow_type_layout, 20);
        sViewsWithIds.put(R.id.car_yellow_type, 21);
        sViewsWithIds.put(R.id.move_car_info_number_layout, 22);
    }

    /**
     * Called when the address observable reports a change. fieldId 0 means the whole value
     * changed, and other ids are ignored. Setting bit 2 makes the next pass re-read only the
     * address text.
     */
    private boolean onChangeViewModelAddress(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 8 re-reads enable and refreshes both the enabled state and the alpha of the next button.
     */
    private boolean onChangeViewModelEnable(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 recomputes the size of the photo list, the visibility and image of each slot, and the
     * visibility of the add button.
     */
    private boolean onChangeViewModelImagePaths(ObservableList<String> observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 4 re-reads plateNo into carNumText, including values written back by the inverse
     * listener.
     */
    private boolean onChangeViewModelPlateNo(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 1 re-reads pro into carNumProText.
     */
    private boolean onChangeViewModelPro(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings (0 pro, 1 address, 2
     * plateNo, 3 enable, 4 imagePaths); returning true tells the base class that a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPro((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelAddress((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelPlateNo((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelEnable((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelImagePaths((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    public MoveCarFillInfoFragmentTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // Collects the 38 views of the layout into one array indexed as in sViewsWithIds for 11 to
        // 37, with 0 to 10 being the views that bindings write to.
        Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.addCarInfo = (RelativeLayout) bindings[32];
        this.addCarText = (TextView) bindings[33];
        this.btnBack = (ImageButton) bindings[13];
        this.btnInfoNext = (Button) bindings[10];
        this.btnInfoNext.setTag(null);
        this.carAddress = (TextView) bindings[25];
        this.carGetAddress = (TextView) bindings[5];
        this.carGetAddress.setTag(null);
        this.carNumColor = (RelativeLayout) bindings[18];
        this.carNumColorText = (TextView) bindings[19];
        this.carNumPro = (RelativeLayout) bindings[23];
        this.carNumProText = (TextView) bindings[1];
        this.carNumProText.setTag(null);
        this.carNumText = (EditText) bindings[2];
        this.carNumText.setTag(null);
        this.carNumTextBag = (RelativeLayout) bindings[24];
        this.carNumberLayout = (RelativeLayout) bindings[16];
        this.carYellowType = (TextView) bindings[21];
        this.carYellowTypeLayout = (RelativeLayout) bindings[20];
        this.helpView = (RelativeLayout) bindings[37];
        this.infoLayout = (LinearLayout) bindings[17];
        this.line7 = (View) bindings[36];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        // Unlike the other bound views, the three photo slots get tags "0", "1" and "2"; they
        // share one delete listener, which receives the clicked view.
        this.mboundView6.setTag("0");
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag("1");
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag("2");
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.moveCarInfoContentLayout = (RelativeLayout) bindings[26];
        this.moveCarInfoLocationLayout = (LinearLayout) bindings[4];
        this.moveCarInfoLocationLayout.setTag(null);
        this.moveCarInfoNumberLayout = (LinearLayout) bindings[22];
        this.moveCarTips = (TextView) bindings[34];
        this.moveCarTryoutBtn = (TextView) bindings[35];
        this.moveCarWord = (EditText) bindings[28];
        this.moveCarWordNum = (TextView) bindings[27];
        this.scrollView = (ReSizeScrollView) bindings[15];
        this.tagLayout = (TagFlowLayout) bindings[29];
        this.textView37 = (TextView) bindings[31];
        this.textView38 = (TextView) bindings[30];
        this.titleBar = (RelativeLayout) bindings[12];
        this.titleLayout = (RelativeLayout) bindings[11];
        this.titleText = (TextView) bindings[14];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Source ids route clicks: 1 is the province text, 2 the location row, 3 the next button;
        // they are attached only when bit 64 is set.
        this.mCallback88 = new OnClickListener(this, 1);
        this.mCallback90 = new OnClickListener(this, 3);
        this.mCallback89 = new OnClickListener(this, 2);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 alone is enough: every mask tested in executeBindings includes 64, so every
            // section runs on the next pass.
            this.mDirtyFlags = 64;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over, including one set by a change during the last pass, means another
            // pass is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 2:
                setViewModel((MoveCarInfoViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable MoveCarInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every per-field mask, so a new view model re-reads and re-registers all
            // five fields and rebuilds the photo listeners.
            this.mDirtyFlags |= 32;
        }
        // Tells observers of this binding that its viewModel variable (id 2) changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public MoveCarInfoViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so changes arriving during this pass set fresh
        // bits and cause another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int viewModelImagePathsSize = 0;
        float viewBtnDis = 0.0f;
        ObservableField<String> viewModelPro = null;
        MoveCarFillInfoFragmentTestBinding$OnClickListenerImpl viewModelDeletePhotoListener = null;
        MoveCarFillInfoFragmentTestBinding$OnClickListenerImpl1 viewModelAddPhotoListener = null;
        boolean noImage = false;
        boolean hasFirstImage = false;
        boolean hasSecondImage = false;
        boolean lessThanTwoImages = false;
        boolean hasThirdImage = false;
        boolean lessThanThreeImages = false;
        int viewModelImagePaths0ViewGone = 0;
        int viewModelImagePathsSize1ViewGone = 0;
        int viewModelImagePaths2ViewGone = 0;
        int viewModelImagePathsSizeAddImageViewGone = 0;
        String viewModelPlateNoGet = null;
        String viewModelAddressGet = null;
        String viewModelProGet = null;
        boolean viewModelEnableGet = false;
        ObservableField<String> viewModelPlateNo = null;
        ObservableList<String> viewModelImagePaths = null;
        ObservableField<String> viewModelAddress = null;
        ObservableBoolean viewModelEnable = null;
        MoveCarInfoViewModel viewModel = this.mViewModel;
        String viewModelImagePaths0Path = null;
        String viewModelImagePaths1Path = null;
        String viewModelImagePaths2Path = null;
        String viewModelImage0 = null;
        String viewModelImage1 = null;
        String viewModelImage2 = null;
        // 127 covers bits 1 through 64, the only bits ever stored in mDirtyFlags; bits from 128 up
        // are added to this local copy below to record which way each test went.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 97) != 0) {
                if (viewModel != null) {
                    viewModelPro = viewModel.getPro();
                }
                // Runs even when viewModelPro is null: that drops the listener on the old
                // observable in slot 0, otherwise the new one is observed so its changes reach
                // case 0 of onFieldChange.
                updateRegistration(0, viewModelPro);
                if (viewModelPro != null) {
                    viewModelProGet = viewModelPro.get();
                }
            }
            // The photo listeners are rebuilt only when the view model is replaced or all is
            // invalidated (mask 96). With a null view model both stay null, and the image views
            // lose their click listeners below.
            if ((dirtyFlags & 96) != 0 && viewModel != null) {
                if (this.mDeletePhotoClickListener == null) {
                    this.mDeletePhotoClickListener = new MoveCarFillInfoFragmentTestBinding$OnClickListenerImpl();
                }
                viewModelDeletePhotoListener = this.mDeletePhotoClickListener.setValue(viewModel);
                if (this.mAddPhotoClickListener == null) {
                    this.mAddPhotoClickListener = new MoveCarFillInfoFragmentTestBinding$OnClickListenerImpl1();
                }
                viewModelAddPhotoListener = this.mAddPhotoClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 98) != 0) {
                if (viewModel != null) {
                    viewModelAddress = viewModel.getAddress();
                }
                updateRegistration(1, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            if ((dirtyFlags & 100) != 0) {
                if (viewModel != null) {
                    viewModelPlateNo = viewModel.getPlateNo();
                }
                updateRegistration(2, viewModelPlateNo);
                if (viewModelPlateNo != null) {
                    viewModelPlateNoGet = viewModelPlateNo.get();
                }
            }
            // Enable sets both the enabled state and the alpha of the next button: true gives
            // alpha 1.0, false gives 0.5.
            if ((dirtyFlags & 104) != 0) {
                if (viewModel != null) {
                    viewModelEnable = viewModel.getEnable();
                }
                updateRegistration(3, viewModelEnable);
                // A missing ObservableBoolean reads as false, so the button ends up disabled at
                // half alpha.
                if (viewModelEnable != null) {
                    viewModelEnableGet = viewModelEnable.get();
                }
                if ((dirtyFlags & 104) != 0) {
                    if (viewModelEnableGet) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                // The next button is dimmed while disabled.
                viewBtnDis = viewModelEnableGet ? 1.0f : 0.5f;
            }
            // Changes reported on slot 4 set bit 16 and land here; a missing list counts as size
            // 0, which hides all three slots and shows the add button.
            if ((dirtyFlags & 112) != 0) {
                if (viewModel != null) {
                    viewModelImagePaths = viewModel.getImagePaths();
                }
                updateRegistration(4, viewModelImagePaths);
                if (viewModelImagePaths != null) {
                    viewModelImagePathsSize = viewModelImagePaths.size();
                }
                // Example with two paths: noImage false, hasFirstImage and hasSecondImage true,
                // lessThanTwoImages false, lessThanThreeImages true, hasThirdImage false, so slots
                // 0 and 1 show, slot 2 is gone and the add button shows.
                noImage = viewModelImagePathsSize < 1;
                hasSecondImage = viewModelImagePathsSize > 1;
                lessThanTwoImages = viewModelImagePathsSize < 2;
                hasFirstImage = viewModelImagePathsSize > 0;
                lessThanThreeImages = viewModelImagePathsSize < 3;
                hasThirdImage = viewModelImagePathsSize > 2;
                if ((dirtyFlags & 112) != 0) {
                    if (noImage) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if ((dirtyFlags & 112) != 0) {
                    if (hasSecondImage) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                if ((dirtyFlags & 112) != 0) {
                    if (lessThanTwoImages) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if ((dirtyFlags & 112) != 0) {
                    if (hasFirstImage) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                if ((dirtyFlags & 112) != 0) {
                    if (lessThanThreeImages) {
                        dirtyFlags = (dirtyFlags | 256) | 4194304;
                    } else {
                        dirtyFlags = (dirtyFlags | 128) | 2097152;
                    }
                }
                if ((dirtyFlags & 112) != 0) {
                    if (hasThirdImage) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                // Each photo slot is hidden until it has an image; the add button hides once three are set.
                viewModelImagePathsSize1ViewGone = lessThanTwoImages ? 8 : 0;
                // 8 is View.GONE and 0 is View.VISIBLE; the third slot and the add button switch
                // at the same size, 3, so exactly one of the two is visible.
                viewModelImagePathsSizeAddImageViewGone = lessThanThreeImages ? 0 : 8;
                viewModelImagePaths2ViewGone = lessThanThreeImages ? 8 : 0;
                viewModelImagePaths0ViewGone = noImage ? 8 : 0;
            }
        }
        // Only indices that exist are read: bits 1048576, 262144 and 16384 are set above only when
        // the size is over 1, 2 and 0, so get(1), get(2) and get(0) stay inside the list.
        if ((dirtyFlags & 1048576) != 0 && viewModelImagePaths != null) {
            viewModelImagePaths1Path = viewModelImagePaths.get(1);
        }
        if ((dirtyFlags & 262144) != 0 && viewModelImagePaths != null) {
            viewModelImagePaths2Path = viewModelImagePaths.get(2);
        }
        if ((dirtyFlags & 16384) != 0 && viewModelImagePaths != null) {
            viewModelImagePaths0Path = viewModelImagePaths.get(0);
        }
        if ((dirtyFlags & 112) != 0) {
            // An empty slot passes null to loadImage instead of a path.
            viewModelImage2 = hasThirdImage ? viewModelImagePaths2Path : null;
            viewModelImage0 = hasFirstImage ? viewModelImagePaths0Path : null;
            viewModelImage1 = hasSecondImage ? viewModelImagePaths1Path : null;
        }
        // Bit 64 alone runs the one-time wiring: the fixed click relays, and the text watcher that
        // sends carNumText edits to the inverse listener.
        if ((dirtyFlags & 64) != 0) {
            this.btnInfoNext.setOnClickListener(this.mCallback90);
            this.carNumProText.setOnClickListener(this.mCallback88);
            TextViewBindingAdapter.setTextWatcher(this.carNumText, null, null, null, this.carNumTextandroidTextAttrChanged);
            this.moveCarInfoLocationLayout.setOnClickListener(this.mCallback89);
        }
        if ((dirtyFlags & 104) != 0) {
            // setAlpha exists only from API 11, so older builds skip the dimming but still disable
            // the button.
            if (getBuildSdkInt() >= 11) {
                this.btnInfoNext.setAlpha(viewBtnDis);
            }
            this.btnInfoNext.setEnabled(viewModelEnableGet);
        }
        if ((98 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.carGetAddress, viewModelAddressGet);
        }
        if ((97 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.carNumProText, viewModelProGet);
        }
        if ((100 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.carNumText, viewModelPlateNoGet);
        }
        if ((96 & dirtyFlags) != 0) {
            // The three photo slots share the delete listener, and mboundView9 gets the add
            // listener; both are null when there is no view model.
            this.mboundView6.setOnClickListener(viewModelDeletePhotoListener);
            this.mboundView7.setOnClickListener(viewModelDeletePhotoListener);
            this.mboundView8.setOnClickListener(viewModelDeletePhotoListener);
            this.mboundView9.setOnClickListener(viewModelAddPhotoListener);
        }
        if ((112 & dirtyFlags) != 0) {
            // Visibility and image are set together for each slot, so a hidden slot also has its
            // path cleared to null.
            this.mboundView6.setVisibility(viewModelImagePaths0ViewGone);
            ViewBindingAdapters.loadImage(this.mboundView6, viewModelImage0);
            this.mboundView7.setVisibility(viewModelImagePathsSize1ViewGone);
            ViewBindingAdapters.loadImage(this.mboundView7, viewModelImage1);
            this.mboundView8.setVisibility(viewModelImagePaths2ViewGone);
            ViewBindingAdapters.loadImage(this.mboundView8, viewModelImage2);
            this.mboundView9.setVisibility(viewModelImagePathsSizeAddImageViewGone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelLoactionGet = false;
        boolean viewModelMoveCarGet = false;
        switch (sourceId) {
            case 1:
                // Source 1, the province text, calls onClickPro.
                MoveCarInfoViewModel viewModelPro = this.mViewModel;
                if (viewModelPro != null) {
                    viewModelLoactionGet = true;
                }
                if (viewModelLoactionGet) {
                    viewModelPro.onClickPro();
                    return;
                }
                return;
            case 2:
                // Source 2, the location row, calls onClickLoaction.
                MoveCarInfoViewModel viewModelLoaction = this.mViewModel;
                if (viewModelLoaction != null) {
                    viewModelLoactionGet = true;
                }
                if (viewModelLoactionGet) {
                    viewModelLoaction.onClickLoaction();
                    return;
                }
                return;
            case 3:
                // Source 3, the next button, calls onClickMoveCar; while enable is false the
                // button is disabled, so this click does not arrive.
                MoveCarInfoViewModel viewModelMoveCar = this.mViewModel;
                if (viewModelMoveCar != null) {
                    viewModelMoveCarGet = true;
                }
                if (viewModelMoveCarGet) {
                    viewModelMoveCar.onClickMoveCar();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static MoveCarFillInfoFragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoveCarFillInfoFragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout, adding it to root only when attachToRoot is true,
        // and returns the binding built for it.
        return (MoveCarFillInfoFragmentTestBinding) DataBindingUtil.inflate(inflater, R.layout.move_car_fill_info_fragment_test, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MoveCarFillInfoFragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoveCarFillInfoFragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the new root through bind.
        return bind(inflater.inflate(R.layout.move_car_fill_info_fragment_test, null, false), bindingComponent);
    }

    @NonNull
    public static MoveCarFillInfoFragmentTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoveCarFillInfoFragmentTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws an exception that
        // reports the tag it found.
        if ("layout/move_car_fill_info_fragment_test_0".equals(view.getTag())) {
            return new MoveCarFillInfoFragmentTestBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
