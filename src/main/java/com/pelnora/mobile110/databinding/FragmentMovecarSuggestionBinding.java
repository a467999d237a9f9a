/*
 * Binds a screen's views to a MoveCarSuggestionViewModel: three photo slots with delete buttons,
 * an add-photo button, a tag flow layout, a text field with a "count/100" counter, and close and
 * commit buttons. The viewModel setter, the callbacks for the two observed fields and
 * invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings then takes
 * those bits and refreshes only the views that depend on them. Typing in the EditText goes the
 * other way, through ExtraTextChangeListener, and writes into viewModel.extra. That change marks
 * the field dirty again, so the counter follows the typed text.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.MoveCarSuggestionViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the eleven views found by mapBindings as final fields, plus the current view model and one
 * reused click-listener object per view-model action.
 */
public class FragmentMovecarSuggestionBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts; mapBindings is passed this as sIncludes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is looked up by id; every bound view is found by its binding tag
     * instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final ImageView mboundView1;

    @NonNull
    private final TextView mboundView10;

    @NonNull
    private final LinearLayout mboundView2;

    @NonNull
    private final ImageView mboundView3;

    @NonNull
    private final ImageView mboundView4;

    @NonNull
    private final ImageView mboundView5;

    @NonNull
    private final ImageView mboundView6;

    @NonNull
    private final TagFlowLayout mboundView7;

    /**
     * Not private, unlike the other views, because ExtraTextChangeListener reads this EditText's
     * text through the binding reference.
     */
    @NonNull
    final EditText mboundView8;

    @NonNull
    private final TextView mboundView9;

    // variables
    private InverseBindingListener mboundView8androidTextAttrChanged = new ExtraTextChangeListener(this);

    /**
     * Package-visible so ExtraTextChangeListener can read the current view model when the user
     * edits the text; it may be null, and every reader checks for that.
     */
    @Nullable
    MoveCarSuggestionViewModel mViewModel;

    /**
     * Each of these four listener objects is created on the first bind with a non-null view model,
     * then reused by calling setValue on later binds.
     */
    private OnClickListenerImpl2 mViewModelOnCloseAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnAddPhotoAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnDeletePhotoAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelOnCommitAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 means extra changed, 0x2 means imagePaths changed, 0x4 means a new view model was
     * set and 0x8 means a full invalidation; starting at -1 reports every bit as pending.
     */
    private long mDirtyFlags = -1;
    /**
     * Passing 2 to super reserves two observable slots: slot 0 for viewModel.extra and slot 1 for
     * viewModel.imagePaths, matching the indexes in onFieldChange and updateRegistration.
     */
    public FragmentMovecarSuggestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // mapBindings walks the root and returns the eleven tagged views in array positions 0 to
        // 10; the casts below rely on the layout keeping those types at those positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        // The three delete-photo images share one listener, so these tags "0", "1" and "2" are the
        // only per-view difference a handler can read; the other views have their lookup tags
        // cleared to null.
        this.mboundView3.setTag("0");
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag("1");
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag("2");
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TagFlowLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get their listeners and text even before any
        // view model is set.
        invalidateAll();
    }
    /**
     * Assigns 0x8 instead of OR-ing it, because 0x8 alone passes every mask tested in
     * executeBindings (0xc, 0xd, 0xe and 0x8) and so forces a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen here.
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
            setViewModel((MoveCarSuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x4 under the lock; 0x4 is part of masks 0xc, 0xd and
     * 0xe, so the next pass rebuilds the listeners, the text and the photo slots together.
     */
    public void setViewModel(@Nullable MoveCarSuggestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MoveCarSuggestionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExtra((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelImagePaths((ObservableArrayList<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the field's whole value, marks bit 0x1; any other id returns false
     * and leaves the views alone.
     */
    private boolean onChangeViewModelExtra(ObservableField<String> ViewModelExtra, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way for the path list, setting bit 0x2, which is part of mask 0xe and so
     * refreshes every photo slot and the commit button alpha.
     */
    private boolean onChangeViewModelImagePaths(ObservableArrayList<String> ViewModelImagePaths, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelImagePathsSizeGt0Alpha = 0f;
        java.lang.String viewModelExtraGetLengthJavaLangString100 = null;
        boolean viewModelImagePathsSizeGt1 = false;
        int viewModelImagePathsSizeLt3InverseVisibility = 0;
        java.lang.String viewModelExtraGet = null;
        int viewModelImagePathsSizeLt2Visibility = 0;
        boolean viewModelImagePathsSizeGt0 = false;
        int viewModelImagePathsSizeLt1Visibility = 0;
        int viewModelImagePathsSizeLt3Visibility = 0;
        com.pelnora.mobile110.viewmodel.MoveCarSuggestionViewModel viewModel = mViewModel;
        boolean viewModelImagePathsSizeGt2 = false;
        ObservableArrayList<java.lang.String> viewModelImagePaths = null;
        ObservableField<String> viewModelExtra = null;
        int viewModelExtraGetLength = 0;
        int viewModelImagePathsSize = 0;
        boolean viewModelImagePathsSizeLt1 = false;
        boolean viewModelImagePathsSizeLt2 = false;
        boolean viewModelImagePathsSizeLt3 = false;
        java.lang.String viewModelImagePathsGet0 = null;
        java.lang.String viewModelImagePathsGet1 = null;
        java.lang.String viewModelImagePathsGet2 = null;
        java.lang.String viewModelImagePathsSizeGt0ViewModelImagePathsGet0 = null;
        java.lang.String viewModelImagePathsSizeGt1ViewModelImagePathsGet1 = null;
        java.lang.String viewModelImagePathsSizeGt2ViewModelImagePathsGet2 = null;
        TagAdapter<String> viewModelTagAdapter = null;
        TagFlowLayout.OnTagClickListener viewModelClickListener = null;
        TagFlowLayout.OnSelectListener viewModelSelectListener = null;
        OnClickListenerImpl viewModelOnCommitAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnDeletePhotoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnCloseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelOnAddPhotoAndroidViewViewOnClickListener = null;

        // Skips all view-model reads when none of the four base bits is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // Listener objects take the model through setValue; when the model is null they stay
            // null, and the views are given null listeners below.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onCommit
                        viewModelOnCommitAndroidViewViewOnClickListener = ((mViewModelOnCommitAndroidViewViewOnClickListener == null) ? (mViewModelOnCommitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCommitAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel::onDeletePhoto
                        viewModelOnDeletePhotoAndroidViewViewOnClickListener = ((mViewModelOnDeletePhotoAndroidViewViewOnClickListener == null) ? (mViewModelOnDeletePhotoAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnDeletePhotoAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel.selectListener
                        viewModelSelectListener = viewModel.selectListener;
                        // read viewModel::onClose
                        viewModelOnCloseAndroidViewViewOnClickListener = ((mViewModelOnCloseAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnCloseAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.clickListener;
                        // read viewModel::onAddPhoto
                        viewModelOnAddPhotoAndroidViewViewOnClickListener = ((mViewModelOnAddPhotoAndroidViewViewOnClickListener == null) ? (mViewModelOnAddPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnAddPhotoAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel.tagAdapter
                        viewModelTagAdapter = viewModel.tagAdapter;
                    }

            }
            // Bit 0xd covers extra changes, a new view model and a full refresh. Example: extra
            // holding "hello" gives length 5 and counter text "5/100". A null model, null field or
            // null text gives "0/100".
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.extra
                        viewModelExtra = viewModel.extra;
                    }
                    // Called even when viewModelExtra is null, so observation of a previous
                    // model's field is replaced or dropped for slot 0.
                    updateRegistration(0, viewModelExtra);

                if (viewModelExtra != null) {
                    // read viewModel.extra.get()
                    viewModelExtraGet = viewModelExtra.get();
                }

                if (viewModelExtraGet != null) {
                    // read viewModel.extra.get().length()
                    viewModelExtraGetLength = viewModelExtraGet.length();
                }


                // read (viewModel.extra.get().length()) + ("/100")
                viewModelExtraGetLengthJavaLangString100 = (viewModelExtraGetLength) + ("/100");
            }
            // From here on, the count of image paths decides everything the photo row shows; a
            // null list or model counts as size 0.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.imagePaths
                        viewModelImagePaths = viewModel.imagePaths;
                    }
                    updateRegistration(1, viewModelImagePaths);

                if (viewModelImagePaths != null) {
                    // read viewModel.imagePaths.size()
                    viewModelImagePathsSize = viewModelImagePaths.size();
                }


                // read viewModel.imagePaths.size() < 1
                viewModelImagePathsSizeLt1 = (viewModelImagePathsSize) < (1);
                // read viewModel.imagePaths.size() > 1
                viewModelImagePathsSizeGt1 = (viewModelImagePathsSize) > (1);
                // read viewModel.imagePaths.size() < 2
                viewModelImagePathsSizeLt2 = (viewModelImagePathsSize) < (2);
                // read viewModel.imagePaths.size() > 0
                viewModelImagePathsSizeGt0 = (viewModelImagePathsSize) > (0);
                // read viewModel.imagePaths.size() < 3
                viewModelImagePathsSizeLt3 = (viewModelImagePathsSize) < (3);
                // read viewModel.imagePaths.size() > 2
                viewModelImagePathsSizeGt2 = (viewModelImagePathsSize) > (2);
                // Bits from 0x10 upward are set only in this local copy and never stored; they
                // record which branch each comparison took, so only the list entries that exist
                // are read below.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelImagePathsSizeLt1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelImagePathsSizeGt1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelImagePathsSizeLt2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Example with size 2: Gt0 sets 0x800 and Gt1 sets 0x20000, so get(0) and get(1)
                // run below, while Gt2 is false and sets only 0x4000, so get(2) is skipped and
                // slot three gets null.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelImagePathsSizeGt0) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelImagePathsSizeLt3) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelImagePathsSizeGt2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.imagePaths.size() > 0 ? 1.0f : 0.5f
                    viewModelImagePathsSizeGt0Alpha = viewModelImagePathsSizeGt0 ? 1.0f : 0.5f;
                    // read viewModel.imagePaths.size() < 2 ? 8 : 0
                    viewModelImagePathsSizeLt2Visibility = viewModelImagePathsSizeLt2 ? 8 : 0;
                    // read viewModel.imagePaths.size() < 3 ? 0 : 8
                    viewModelImagePathsSizeLt3InverseVisibility = viewModelImagePathsSizeLt3 ? 0 : 8;
                    // read viewModel.imagePaths.size() < 3 ? 8 : 0
                    viewModelImagePathsSizeLt3Visibility = viewModelImagePathsSizeLt3 ? 8 : 0;
                    // read viewModel.imagePaths.size() < 1 ? 8 : 0
                    viewModelImagePathsSizeLt1Visibility = viewModelImagePathsSizeLt1 ? 8 : 0;
            }
        }
        // Index 1 is read only when the size-greater-than-1 branch set bit 0x20000, so get never
        // reaches past the end of the list.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModelImagePaths != null) {
                    // read viewModel.imagePaths.get(1)
                    viewModelImagePathsGet1 = viewModelImagePaths.get(1);
                }
        }
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModelImagePaths != null) {
                    // read viewModel.imagePaths.get(2)
                    viewModelImagePathsGet2 = viewModelImagePaths.get(2);
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModelImagePaths != null) {
                    // read viewModel.imagePaths.get(0)
                    viewModelImagePathsGet0 = viewModelImagePaths.get(0);
                }
        }

        // A slot with no photo gets a null path, so loadImage is called with null for every empty
        // slot.
        if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.imagePaths.size() > 1 ? viewModel.imagePaths.get(1) : null
                viewModelImagePathsSizeGt1ViewModelImagePathsGet1 = ((viewModelImagePathsSizeGt1) ? (viewModelImagePathsGet1) : (null));
                // read viewModel.imagePaths.size() > 2 ? viewModel.imagePaths.get(2) : null
                viewModelImagePathsSizeGt2ViewModelImagePathsGet2 = ((viewModelImagePathsSizeGt2) ? (viewModelImagePathsGet2) : (null));
                // read viewModel.imagePaths.size() > 0 ? viewModel.imagePaths.get(0) : null
                viewModelImagePathsSizeGt0ViewModelImagePathsGet0 = ((viewModelImagePathsSizeGt0) ? (viewModelImagePathsGet0) : (null));
        }
        // Runs on a new view model or a full refresh. The three delete images share one listener,
        // and the tag layout gets the model's adapter and its two listener fields, all null when
        // the model is null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnCloseAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewModelOnCommitAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnDeletePhotoAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnDeletePhotoAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnDeletePhotoAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnAddPhotoAndroidViewViewOnClickListener);
            ViewBindingAdapters.setTagAdapter(this.mboundView7, viewModelTagAdapter);
            ViewBindingAdapters.setOnSelectListener(this.mboundView7, viewModelClickListener);
            ViewBindingAdapters.setOnTagClickListener(this.mboundView7, viewModelSelectListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // View.setAlpha exists only from API level 11, so older devices skip the dimming of
            // the commit text.
            if(getBuildSdkInt() >= 11) {
                this.mboundView10.setAlpha(viewModelImagePathsSizeGt0Alpha);
            }
            this.mboundView3.setVisibility(viewModelImagePathsSizeLt1Visibility);
            ViewBindingAdapters.loadImage(this.mboundView3, viewModelImagePathsSizeGt0ViewModelImagePathsGet0);
            this.mboundView4.setVisibility(viewModelImagePathsSizeLt2Visibility);
            ViewBindingAdapters.loadImage(this.mboundView4, viewModelImagePathsSizeGt1ViewModelImagePathsGet1);
            this.mboundView5.setVisibility(viewModelImagePathsSizeLt3Visibility);
            ViewBindingAdapters.loadImage(this.mboundView5, viewModelImagePathsSizeGt2ViewModelImagePathsGet2);
            this.mboundView6.setVisibility(viewModelImagePathsSizeLt3InverseVisibility);
        }
        // The EditText and the counter are refreshed together, so the counter always reflects the
        // text that was just bound.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelExtraGet);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelExtraGetLengthJavaLangString100);
        }
        // Bit 0x8 comes only from invalidateAll, so the inverse text watcher is attached on the
        // first bind and on full refreshes, not on every text change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * The view model whose onAddPhoto receives each click; it is replaced on every bind that
         * has a non-null model.
         */
        private MoveCarSuggestionViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onAddPhoto(view); 
        }
        /**
         * Returns null for a null model, so executeBindings hands the view a null listener and
         * does not attach one that would call through a null reference.
         */
        public OnClickListenerImpl3 setValue(MoveCarSuggestionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on the close image to the view model's onClose; it is reused across binds in
     * the same way.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MoveCarSuggestionViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onClose(view); 
        }
        public OnClickListenerImpl2 setValue(MoveCarSuggestionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * One instance of this class serves all three delete images, so onDeletePhoto receives the
     * clicked view and can tell the slots apart by its tag.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MoveCarSuggestionViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onDeletePhoto(view); 
        }
        public OnClickListenerImpl1 setValue(MoveCarSuggestionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on the commit text to onCommit. That view is dimmed, not disabled, when
     * there are no photos, so it still fires.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MoveCarSuggestionViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onCommit(view); 
        }
        public OnClickListenerImpl setValue(MoveCarSuggestionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    // Inverse Binding Event Handlers
    private static class ExtraTextChangeListener implements InverseBindingListener {
        /**
         * Keeps the binding so that each text edit reads the binding's current EditText and
         * whatever view model is set at that moment.
         */
        final FragmentMovecarSuggestionBinding binding;
        ExtraTextChangeListener(FragmentMovecarSuggestionBinding viewBinding) {
            this.binding = viewBinding;
        }
        @Override
        public void onChange() {
            // Inverse of viewModel.extra
            //         is viewModel.extra.set((String) callbackArg_0)
            java.lang.String androidTextAttrChanged = TextViewBindingAdapter.getTextString(binding.mboundView8);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pelnora.mobile110.viewmodel.MoveCarSuggestionViewModel viewModel = binding.mViewModel;
            // viewModel.extra != null
            boolean viewModelExtraJavaLangObjectNull = false;
            // viewModel.extra
            ObservableField<String> viewModelExtra = null;



            // Both the model and the field are read fresh on each edit, so a swapped view model
            // receives the text from then on.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExtra = viewModel.extra;

                viewModelExtraJavaLangObjectNull = (viewModelExtra) != (null);
                if (viewModelExtraJavaLangObjectNull) {




                    viewModelExtra.set((java.lang.String) androidTextAttrChanged);
                }
            }
        }
    }



    @NonNull
    public static FragmentMovecarSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMovecarSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then passes the new view to bind,
        // which checks its tag.
        return bind(inflater.inflate(R.layout.fragment_movecar_suggestion, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMovecarSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMovecarSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so that the root and attach arguments are honored; the cast
        // assumes the layout maps to this binding class.
        return (FragmentMovecarSuggestionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_movecar_suggestion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMovecarSuggestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMovecarSuggestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_movecar_suggestion_0". A view inflated from
        // any other layout, or with no tag, throws a RuntimeException instead of being mapped with
        // the wrong view types.
        if (!"layout/fragment_movecar_suggestion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMovecarSuggestionBinding(bindingComponent, view);
    }
}
