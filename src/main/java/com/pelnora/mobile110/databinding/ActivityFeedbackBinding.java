/*
 * Binds the feedback screen's views to a FeedbackViewModel. It looks the views up once, copies
 * view-model values into them, and sends text edits and clicks back to the view model. Changes
 * arrive through setViewModel, invalidateAll or onFieldChange, and each of these ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. The two EditTexts write their text
 * back into viewModel.call and viewModel.content. The photo row shows up to three images from
 * viewModel.imagePaths, plus an add-photo view while fewer than three are present.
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
import android.databinding.ObservableArrayList;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.FeedbackViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;

/**
 * Implements OnClickListener.Listener so that the two OnClickListener objects made in the
 * constructor pass their clicks back to _internalCallbackOnClick, tagged with a source id.
 */
public class ActivityFeedbackBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    /**
     * Stays null because the layout has no included sub-layouts; it is passed straight to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to their slots in the
     * bindings array. These are slots 11 to 23, after slots 0 to 10, which hold the views found
     * through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.btn_back, 12);
        sViewsWithIds.put(R.id.feedback_type_layout, 13);
        sViewsWithIds.put(R.id.feedback_type_tip, 14);
        sViewsWithIds.put(R.id.feedback_type_txt, 15);
        sViewsWithIds.put(R.id.feedback_reason_container, 16);
        sViewsWithIds.put(R.id.feedback_reason_layout, 17);
        sViewsWithIds.put(R.id.feedback_content_layout, 18);
        sViewsWithIds.put(R.id.feedback_pic_layout, 19);
        sViewsWithIds.put(R.id.feedback_pic_title, 20);
        sViewsWithIds.put(R.id.tv_guest_tip1, 21);
        sViewsWithIds.put(R.id.tv_guest_tip3, 22);
        sViewsWithIds.put(R.id.feedback_btn_layout, 23);
    }
    // views
    @NonNull
    public final ImageButton btnBack;
    /**
     * Plain layout reference with no binding; it is filled from slot 23.
     */
    @NonNull
    public final RelativeLayout feedbackBtnLayout;
    /**
     * Two-way bound to viewModel.call: executeBindings sets its text, and
     * feedbackCallandroidTextAttrChanged copies user edits back.
     */
    @NonNull
    public final EditText feedbackCall;
    @NonNull
    public final RelativeLayout feedbackContentLayout;
    @NonNull
    public final RelativeLayout feedbackPicLayout;
    @NonNull
    public final TextView feedbackPicTitle;
    @NonNull
    public final LinearLayout feedbackReasonContainer;
    @NonNull
    public final LinearLayout feedbackReasonLayout;
    @NonNull
    public final RelativeLayout feedbackTypeLayout;
    @NonNull
    public final TextView feedbackTypeTip;
    @NonNull
    public final TextView feedbackTypeTxt;
    /**
     * Shown or hidden according to viewModel.loading.
     */
    @NonNull
    public final IndeterminateLoadingView loading;
    /**
     * Root of the layout, slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Two-way bound to viewModel.content in the same way that feedbackCall is bound to call.
     */
    @NonNull
    final EditText mboundView1;
    /**
     * Shows the character counter built from the length of viewModel.content, such as "5/200".
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * First photo slot; it shows imagePaths.get(0) and hands clicks to onDeletePhoto.
     */
    @NonNull
    private final ImageView mboundView3;
    /**
     * Second photo slot; it shows imagePaths.get(1).
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Third photo slot; it shows imagePaths.get(2).
     */
    @NonNull
    private final ImageView mboundView5;
    /**
     * Add-photo view; it stays visible while fewer than three paths exist, and clicks go to
     * onAddPhoto.
     */
    @NonNull
    private final ImageView mboundView6;
    /**
     * Button whose clicks reach viewModel.onCommit through mCallback20.
     */
    @NonNull
    private final Button mboundView9;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView tvGuestTip1;
    /**
     * Text whose clicks reach viewModel.onCall through mCallback19.
     */
    @NonNull
    public final TextView tvGuestTip2;
    @NonNull
    public final TextView tvGuestTip3;
    // variables
    @Nullable
    FeedbackViewModel mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback19;
    /**
     * Source id 2; it is attached to mboundView9 in the constructor's listener setup.
     */
    @Nullable
    private final View.OnClickListener mCallback20;
    /**
     * Cached listener reused on every rebind; setValue only points it at the current view model
     * instead of building a new object.
     */
    private OnClickListenerImpl1 mViewModelOnAddPhotoAndroidViewViewOnClickListener;
    /**
     * Cached listener for onDeletePhoto; the three photo views share this one instance.
     */
    private OnClickListenerImpl mViewModelOnDeletePhotoAndroidViewViewOnClickListener;
    /**
     * Called by the TextWatcher on feedbackCall after each text change, and copies the text into
     * viewModel.call. It does nothing when the view model or its call field is null.
     */
    private InverseBindingListener feedbackCallandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse binding: viewModel.call.set(text of feedbackCall)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(feedbackCall);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FeedbackViewModel viewModel = mViewModel;
            // viewModel.call != null
            boolean viewModelCallJavaLangObjectNull = false;
            // viewModel.call
            ObservableField<java.lang.String> viewModelCall = null;

            // mViewModel was read once into a local, so a setViewModel(null) on another thread
            // cannot null it between this check and the set below.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCall = viewModel.call;

                viewModelCallJavaLangObjectNull = (viewModelCall) != (null);
                if (viewModelCallJavaLangObjectNull) {

                    viewModelCall.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path for the content EditText (mboundView1): each edit is stored into
     * viewModel.content, and null view models or fields are skipped.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse binding: viewModel.content.set(text of mboundView1)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FeedbackViewModel viewModel = mViewModel;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel.content
            ObservableField<java.lang.String> viewModelContent = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {

                    // Setting the field fires onChangeViewModelContent, which marks bit 0x4 dirty,
                    // so the counter in mboundView2 is recomputed on the next rebind.
                    viewModelContent.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // local field ids of the observed view model fields
    private static final int VIEW_MODEL_CALL = 0;
    /**
     * Each id is the index given to updateRegistration and handed back to onFieldChange. Field n
     * also owns dirty bit 1 << n, so ids 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8.
     */
    private static final int VIEW_MODEL_LOADING = 1;
    private static final int VIEW_MODEL_CONTENT = 2;
    /**
     * In mDirtyFlags, bit 0x10 means a new view model and 0x20 means a full rebind. Every section
     * mask in executeBindings (0x31, 0x32, 0x34, 0x38) includes both bits, so either one refreshes
     * all four fields.
     */
    private static final int VIEW_MODEL_IMAGE_PATHS = 3;
    // Dirty flags
    private  long mDirtyFlags = -1L;

    /**
     * The 4 passed to super is the number of observable fields tracked, matching the four
     * VIEW_MODEL_* ids. mapBindings walks the root once and fills all 24 slots.
     */
    public ActivityFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[12];
        this.feedbackBtnLayout = (RelativeLayout) bindings[23];
        this.feedbackCall = (EditText) bindings[7];
        // Clears the marker tag that mapBindings used to find this bound view, once the reference
        // is held.
        this.feedbackCall.setTag(null);
        this.feedbackContentLayout = (RelativeLayout) bindings[18];
        this.feedbackPicLayout = (RelativeLayout) bindings[19];
        this.feedbackPicTitle = (TextView) bindings[20];
        this.feedbackReasonContainer = (LinearLayout) bindings[16];
        this.feedbackReasonLayout = (LinearLayout) bindings[17];
        this.feedbackTypeLayout = (RelativeLayout) bindings[13];
        this.feedbackTypeTip = (TextView) bindings[14];
        this.feedbackTypeTxt = (TextView) bindings[15];
        this.loading = (IndeterminateLoadingView) bindings[10];
        this.loading.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        // The three photo views get the tags "0", "1" and "2", matching the imagePaths index each
        // one displays. One delete listener serves all three, so the view passed to onDeletePhoto
        // is what tells them apart.
        this.mboundView3.setTag("0");
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag("1");
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag("2");
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.titleBar = (RelativeLayout) bindings[11];
        this.tvGuestTip1 = (TextView) bindings[21];
        this.tvGuestTip2 = (TextView) bindings[8];
        this.tvGuestTip2.setTag(null);
        this.tvGuestTip3 = (TextView) bindings[22];
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings attaches the text watchers and
        // click listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The 0x20 bit alone satisfies every section mask, so for
            // example 0x20 & 0x31 is nonzero and all sections run.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one still waiting from the -1 start value, means a rebind is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the view model, belongs to this layout. Other ids return false so
        // the caller knows the variable was not taken. A value of the wrong type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed: the rebind then unregisters every field observer, drops the photo click
     * listeners and shows default values.
     */
    public void setViewModel(@Nullable FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls in every section mask, so the listeners and all four observed fields
            // are re-read from the new view model.
            mDirtyFlags |= 0x10L;
        }
        // 2 is the id of the viewModel variable (see setVariable)
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable changes. A true result tells the base class that a
        // rebind is needed; ids not listed here return false.
        switch (localFieldId) {
            case VIEW_MODEL_CALL :
                return onChangeViewModelCall((ObservableField<java.lang.String>) object, fieldId);
            case VIEW_MODEL_LOADING :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case VIEW_MODEL_CONTENT :
                return onChangeViewModelContent((ObservableField<java.lang.String>) object, fieldId);
            case VIEW_MODEL_IMAGE_PATHS :
                return onChangeViewModelImagePaths((ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCall(ObservableField<java.lang.String> ViewModelCall, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the field dirty; any other property
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImagePaths(ObservableArrayList<java.lang.String> ViewModelImagePaths, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // (viewModel.content.get().length()) + "/200"
        java.lang.String viewModelContentGetLengthStringViewModel200 = null;
        // viewModel.content.get()
        java.lang.String viewModelContentGet = null;
        // viewModel.loading.get() ? View.VISIBLE : View.GONE
        int viewModelLoadingVisibility = 0;
        // viewModel.call.get()
        java.lang.String viewModelCallGet = null;
        // viewModel
        FeedbackViewModel viewModel = mViewModel;
        // viewModel.imagePaths
        ObservableArrayList<java.lang.String> viewModelImagePaths = null;
        // viewModel::onAddPhoto
        OnClickListenerImpl1 viewModelOnAddPhotoListener;
        // viewModel::onDeletePhoto
        OnClickListenerImpl viewModelOnDeletePhotoListener;
        // visibility of the add-photo view: viewModel.imagePaths.size() < 3
        int addPhotoVisibility;
        // visibility of the first, second and third photo
        int photo1Visibility;
        int photo2Visibility;
        int photo3Visibility;
        // viewModel.imagePaths.size() > 0
        boolean intViewModelImagePathsSize0;
        // viewModel.imagePaths.size() > 1
        boolean intViewModelImagePathsSize1;
        // viewModel.imagePaths.size() > 2
        boolean intViewModelImagePathsSize2;

        // 0x3f covers all six input bits. When none is set, the else branch only fills defaults
        // that no later section applies.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Listeners are rebuilt only on a full rebind or a new view model. A null view model
            // yields null listeners, which removes click handling from the photo views.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                OnClickListenerImpl deletePhotoListener;
                if (mViewModelOnDeletePhotoAndroidViewViewOnClickListener == null) {
                    deletePhotoListener = new OnClickListenerImpl();
                    mViewModelOnDeletePhotoAndroidViewViewOnClickListener = deletePhotoListener;
                } else {
                    deletePhotoListener = mViewModelOnDeletePhotoAndroidViewViewOnClickListener;
                }
                // setValue returns the cached instance itself here, because viewModel is non-null
                // in this branch.
                viewModelOnDeletePhotoListener = deletePhotoListener.setValue(viewModel);
                OnClickListenerImpl1 addPhotoListener;
                if (mViewModelOnAddPhotoAndroidViewViewOnClickListener == null) {
                    addPhotoListener = new OnClickListenerImpl1();
                    mViewModelOnAddPhotoAndroidViewViewOnClickListener = addPhotoListener;
                } else {
                    addPhotoListener = mViewModelOnAddPhotoAndroidViewViewOnClickListener;
                }
                viewModelOnAddPhotoListener = addPhotoListener.setValue(viewModel);
            } else {
                viewModelOnDeletePhotoListener = null;
                viewModelOnAddPhotoListener = null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // viewModel.call
                ObservableField<java.lang.String> viewModelCall = null;
                if (viewModel != null) {
                    viewModelCall = viewModel.call;
                }
                // Moves the observer from any earlier call field to this one; null just
                // unregisters it. Without this, later changes to call would not trigger
                // onFieldChange.
                updateRegistration(VIEW_MODEL_CALL, viewModelCall);
                if (viewModelCall != null) {
                    viewModelCallGet = viewModelCall.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // viewModel.loading
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(VIEW_MODEL_LOADING, viewModelLoading);
                // viewModel.loading.get()
                boolean viewModelLoadingGet = false;
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelLoadingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // For example, loading true makes the loading view VISIBLE and false makes it
                // GONE, so it takes no space in the layout.
                viewModelLoadingVisibility = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // viewModel.content
                ObservableField<java.lang.String> viewModelContent = null;
                if (viewModel != null) {
                    viewModelContent = viewModel.content;
                }
                updateRegistration(VIEW_MODEL_CONTENT, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
                // The counter shows the length only. For example, content "hello" gives "5/200",
                // and a null view model or content gives "0/200".
                viewModelContentGetLengthStringViewModel200 =
                        (viewModelContentGet != null ? viewModelContentGet.length() : 0) + "/200";
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelImagePaths = viewModel.imagePaths;
                }
                updateRegistration(VIEW_MODEL_IMAGE_PATHS, viewModelImagePaths);
                // viewModel.imagePaths.size()
                int viewModelImagePathsSize = 0;
                if (viewModelImagePaths != null) {
                    viewModelImagePathsSize = viewModelImagePaths.size();
                }
                // Slot k (0-based) is visible when size > k. The add view needs size < 3.
                boolean intViewModelImagePathsSizeLess1 = viewModelImagePathsSize < 1;
                intViewModelImagePathsSize1 = viewModelImagePathsSize > 1;
                boolean intViewModelImagePathsSizeLess2 = viewModelImagePathsSize < 2;
                intViewModelImagePathsSize0 = viewModelImagePathsSize > 0;
                boolean intViewModelImagePathsSizeLess3 = viewModelImagePathsSize < 3;
                intViewModelImagePathsSize2 = viewModelImagePathsSize > 2;
                // Bits 0x2000, 0x80000 and 0x20000 record size > 0, > 1 and > 2. The get(0),
                // get(1) and get(2) calls after this block check them, so no index beyond size - 1
                // is read.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (intViewModelImagePathsSizeLess1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (intViewModelImagePathsSize1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (intViewModelImagePathsSizeLess2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (intViewModelImagePathsSize0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (intViewModelImagePathsSizeLess3) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (intViewModelImagePathsSize2) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Example with size 2: photos 1 and 2 are VISIBLE, photo 3 is GONE, and the add
                // view is VISIBLE. With size 3 or more, all three photos show and the add view is
                // GONE. Paths beyond the third are never displayed.
                addPhotoVisibility = intViewModelImagePathsSizeLess3 ? View.VISIBLE : View.GONE;
                photo2Visibility = intViewModelImagePathsSizeLess2 ? View.GONE : View.VISIBLE;
                photo3Visibility = intViewModelImagePathsSizeLess3 ? View.GONE : View.VISIBLE;
                photo1Visibility = intViewModelImagePathsSizeLess1 ? View.GONE : View.VISIBLE;
            } else {
                // These defaults (0 is View.VISIBLE) are never applied, because the visibility
                // updates need bit 0x38, which is clear on this path.
                intViewModelImagePathsSize2 = false;
                photo3Visibility = 0;
                photo1Visibility = 0;
                intViewModelImagePathsSize0 = false;
                photo2Visibility = 0;
                addPhotoVisibility = 0;
                intViewModelImagePathsSize1 = false;
            }
        } else {
            intViewModelImagePathsSize2 = false;
            photo3Visibility = 0;
            photo1Visibility = 0;
            viewModelOnAddPhotoListener = null;
            intViewModelImagePathsSize1 = false;
            viewModelOnDeletePhotoListener = null;
            intViewModelImagePathsSize0 = false;
            photo2Visibility = 0;
            addPhotoVisibility = 0;
        }
        // viewModel.imagePaths.get(1)
        java.lang.String viewModelImagePathsGet1 = (dirtyFlags & 0x80000L) != 0 && viewModelImagePaths != null
                ? viewModelImagePaths.get(1) : null;
        // viewModel.imagePaths.get(2)
        java.lang.String viewModelImagePathsGet2 = (dirtyFlags & 0x20000L) != 0 && viewModelImagePaths != null
                ? viewModelImagePaths.get(2) : null;
        // viewModel.imagePaths.get(0)
        java.lang.String viewModelImagePathsGet0 = (dirtyFlags & 0x2000L) != 0 && viewModelImagePaths != null
                ? viewModelImagePaths.get(0) : null;
        // Example with size 1: only 0x2000 is set, so get(0) is fetched and the second and third
        // paths stay null.
        java.lang.String photo3Path;
        java.lang.String photo1Path;
        java.lang.String photo2Path;
        // A slot with no image gets a null path, which is handed to loadImage below for its hidden
        // view.
        if ((dirtyFlags & 0x38L) != 0) {
            photo3Path = intViewModelImagePathsSize2 ? viewModelImagePathsGet2 : null;
            photo1Path = intViewModelImagePathsSize0 ? viewModelImagePathsGet0 : null;
            photo2Path = intViewModelImagePathsSize1 ? viewModelImagePathsGet1 : null;
        } else {
            photo2Path = null;
            photo3Path = null;
            photo1Path = null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs on changes to call, a new view model or a full rebind, and pushes the model's
            // text into the field.
            TextViewBindingAdapter.setText(this.feedbackCall, viewModelCallGet);
        }
        // Text watchers and the two click callbacks are attached only on a full rebind. They read
        // mViewModel when the event fires, so swapping the view model does not require attaching
        // them again.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.feedbackCall, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, feedbackCallandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView9.setOnClickListener(mCallback20);
            this.tvGuestTip2.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Applied on the same mask (0x32) that computed viewModelLoadingVisibility, so the
            // value is always fresh here.
            this.loading.setVisibility(viewModelLoadingVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The text and its length counter are written together so they always describe the
            // same content.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelContentGet);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelContentGetLengthStringViewModel200);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Re-applied whenever the view model changes, so the photo views always forward to the
            // current model, or to nothing when it is null.
            this.mboundView3.setOnClickListener(viewModelOnDeletePhotoListener);
            this.mboundView4.setOnClickListener(viewModelOnDeletePhotoListener);
            this.mboundView5.setOnClickListener(viewModelOnDeletePhotoListener);
            this.mboundView6.setOnClickListener(viewModelOnAddPhotoListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Each photo view gets its visibility and image path in the same pass, both derived
            // from one size reading.
            this.mboundView3.setVisibility(photo1Visibility);
            ViewBindingAdapters.loadImage(this.mboundView3, photo1Path);
            this.mboundView4.setVisibility(photo2Visibility);
            ViewBindingAdapters.loadImage(this.mboundView4, photo2Path);
            this.mboundView5.setVisibility(photo3Visibility);
            ViewBindingAdapters.loadImage(this.mboundView5, photo3Path);
            this.mboundView6.setVisibility(addPhotoVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId ,android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        FeedbackViewModel viewModel = mViewModel;

        // Source 1 comes from tvGuestTip2 (mCallback19) and source 2 from mboundView9
        // (mCallback20). In both cases a click with no view model is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel == null
                boolean viewModelJavaLangObjectNull1 = (viewModel) == (null);
                // The argument for onCall is the string resource feedback_call_tip7, looked up at
                // click time through tvGuestTip2's resources.
                if (viewModelJavaLangObjectNull1) {
                    return;
                }
                // viewModel.onCall(tvGuestTip2.getResources().getString(R.string.feedback_call_tip7))
                viewModel.onCall(tvGuestTip2.getResources().getString(R.string.feedback_call_tip7));
                break;
            }
            case 2: {
                // viewModel == null
                boolean viewModelJavaLangObjectNull2 = (viewModel) == (null);
                if (viewModelJavaLangObjectNull2) {
                    return;
                }
                // viewModel.onCommit()
                viewModel.onCommit();
                break;
            }
        }
    }
    /**
     * Uses the process-wide default DataBindingComponent.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it, attached to root
        // when attachToRoot is true.
        return (ActivityFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and then goes through bind, so the root-tag check still applies.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_feedback_0". Any other view fails here with
        // a RuntimeException that shows its actual tag.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }

    // forwards clicks to viewModel.onDeletePhoto
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Set by setValue on each rebind; onClick forwards to whichever view model was set most
         * recently.
         */
        private FeedbackViewModel viewModel;
        @Override
        public void onClick(View arg0) {
            this.viewModel.onDeletePhoto(arg0);
        }
        public OnClickListenerImpl setValue(FeedbackViewModel value) {
            this.viewModel = value;
            // Returns null for a null view model, so the caller gets no listener instead of one
            // with no target.
            return value == null ? null : this;
        }
    }

    // forwards clicks to viewModel.onAddPhoto
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        /**
         * Holds the view model that the add-photo click is forwarded to; it is replaced on each
         * rebind.
         */
        private FeedbackViewModel viewModel;
        @Override
        public void onClick(View arg0) {
            this.viewModel.onAddPhoto(arg0);
        }
        public OnClickListenerImpl1 setValue(FeedbackViewModel value) {
            this.viewModel = value;
            // Same contract as OnClickListenerImpl.setValue: the instance itself for a real view
            // model, null otherwise.
            return value == null ? null : this;
        }
    }
}
