/*
 * Connects the deblocking screen's views to a DeblockingViewModel. It pushes the view model's
 * observable numbers text, loading flag, image paths, selected car number and platform string into
 * the views, and routes clicks and text edits back to the view model. A new view model or a change
 * in any registered observable sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and updates only the views that depend on them. The commit and
 * add-photo buttons reach the view model through _internalCallbackOnClick, the photo views through
 * one shared DeletePhotoClickListener, and typing in the numbers input through
 * NumbersChangeListener.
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
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelnora.mobile110.BR;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.DeblockingViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 解封界面
 */
public class ActivityDeblockingBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Holds views that have an id but no bound expression, placed in slots 11 to 14 of the
        // array that mapBindings fills; slots 0 to 10 are found through the views' own binding
        // tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 11);
        viewsWithIds.put(R.id.btn_back, 12);
        viewsWithIds.put(R.id.scroll_view, 13);
        viewsWithIds.put(R.id.rect_view, 14);
    }

    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button deblockingCommit;
    @NonNull
    public final TagFlowLayout deblockingNumberLayout;
    @NonNull
    public final IndeterminateLoadingView loading;
    /**
     * Read on every rebind and every click. While it is null, adapters and listeners are bound as
     * null and clicks do nothing.
     */
    @Nullable
    DeblockingViewModel mViewModel;

    /**
     * Bit 0x20 is part of every mask in executeBindings except the 0x40-only listener step, so a
     * new view model re-reads all five observables, the adapters and the listeners. Id 2 is the
     * same id that setVariable accepts. Views change only when the scheduled rebind runs.
     */
    public void setViewModel(@Nullable DeblockingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public DeblockingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Reused across rebinds; setValue swaps in the current view model instead of allocating a new
     * listener.
     */
    private DeletePhotoClickListener mViewModelOnDeletePhotoListener;
    /**
     * Attached to the numbers input on full invalidation, so typed text flows back into the view
     * model's numbers field.
     */
    private InverseBindingListener numbersTextWatcher = new NumbersChangeListener(this);

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    final EditText numbersInput;
    @NonNull
    private final TextView numbersCount;
    @NonNull
    private final android.widget.ImageView photoView0;
    /**
     * Built in the constructor with source id 2, so a click lands in case 2 of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener commitClickListener;
    @NonNull
    private final android.widget.ImageView photoView1;
    @NonNull
    private final android.widget.ImageView photoView2;
    @NonNull
    private final android.widget.ImageView addPhotoView;
    /**
     * Built with source id 1, which routes to onAddPhoto.
     */
    @Nullable
    private final View.OnClickListener addPhotoClickListener;
    @NonNull
    private final TagFlowLayout platformLayout;
    @NonNull
    public final RelativeLayout rectView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RelativeLayout titleBar;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40. Bits 0x1
     * to 0x10 follow the five observables by registration slot, 0x20 marks a new view model and
     * 0x40 a full rebind. Higher bits appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityDeblockingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots (0 to 4) used by updateRegistration and
        // onFieldChange; 15 is the size of the bindings array.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.btnBack = (ImageButton) bindings[12];
        this.deblockingCommit = (Button) bindings[9];
        // Clearing the tag removes the binding marker that mapBindings used to find the view.
        this.deblockingCommit.setTag(null);
        this.deblockingNumberLayout = (TagFlowLayout) bindings[8];
        this.deblockingNumberLayout.setTag(null);
        this.loading = (IndeterminateLoadingView) bindings[10];
        this.loading.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numbersInput = (EditText) bindings[1];
        this.numbersInput.setTag(null);
        this.numbersCount = (TextView) bindings[2];
        this.numbersCount.setTag(null);
        this.photoView0 = (ImageView) bindings[3];
        // Unlike the other views, each photo view keeps its position as a string tag. The same
        // delete listener serves all three, so this tag is the only per-view value set here that
        // tells them apart when the view reaches onDeletePhoto.
        this.photoView0.setTag("0");
        this.photoView1 = (ImageView) bindings[4];
        this.photoView1.setTag("1");
        this.photoView2 = (ImageView) bindings[5];
        this.photoView2.setTag("2");
        this.addPhotoView = (ImageView) bindings[6];
        this.addPhotoView.setTag(null);
        this.platformLayout = (TagFlowLayout) bindings[7];
        this.platformLayout.setTag(null);
        this.rectView = (RelativeLayout) bindings[14];
        this.scrollView = (ScrollView) bindings[13];
        this.titleBar = (RelativeLayout) bindings[11];
        setRootTag(root);
        // listeners
        commitClickListener = new OnClickListener(this, 2);
        addPhotoClickListener = new OnClickListener(this, 1);
        // Schedules the first full bind; the views stay empty until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because every mask tested in executeBindings
            // contains 0x40, so this bit alone selects every update.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial -1, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2, the view model, is accepted. Other ids return false so the caller can tell
        // that the variable was not taken.
        if (2 == variableId) {
            setViewModel((DeblockingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 numbers, 1
        // loading, 2 selected car number, 3 platforms, 4 image paths. Returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNumbers((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelSelectedCarNumber((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelAllPlatforms((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelImagePaths((ObservableList<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNumbers(ObservableField<String> ViewModelNumbers, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; any other property id is ignored and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Bit 0x2 is left out of the 0x7d masks, so a loading change touches only the loading
        // view's visibility and not the photos or the commit alpha.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedCarNumber(ObservableField<String> ViewModelSelectedCarNumber, int fieldId) {
        // Bit 0x4 is inside 0x7d, so it reruns the commit chain. The selected value itself is read
        // only once photos and numbers are present.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAllPlatforms(ObservableField<String> ViewModelAllPlatforms, int fieldId) {
        // Bit 0x8 reruns the commit chain; the platform string is read only after the first three
        // conditions hold.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImagePaths(ObservableList<String> ViewModelImagePaths, int fieldId) {
        // Bit 0x10 is part of both 0x70 and 0x7d, so it refreshes photo visibility and images and
        // also reruns the commit chain.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Copying and clearing inside one lock means a change that arrives while the views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField<String> viewModelNumbers = null;
        String photo0Path = null;
        String photo2Path = null;
        String photo1Path = null;
        DeblockingViewModel viewModel = mViewModel;
        String numbersText = null;
        String numbersCountText;
        int loadingVisibility;
        DeletePhotoClickListener deletePhotoListener;
        com.zhy.view.flowlayout.TagFlowLayout.OnSelectListener platformSelectListener;
        TagAdapter<String> platformAdapter;
        boolean hasThirdPhoto;
        boolean hasSecondPhoto;
        int photo0Visibility;
        com.zhy.view.flowlayout.TagFlowLayout.OnTagClickListener platformClickListener;
        int addPhotoVisibility;
        int photo2Visibility;
        int photo1Visibility;
        com.zhy.view.flowlayout.TagFlowLayout.OnTagClickListener numberClickListener;
        TagAdapter<String> carNumberAdapter;
        ObservableList<String> imagePaths;
        boolean hasPhotos;

        // 0x7f covers every bit a caller can set. With none of them set, all values fall back to
        // null, false or 0.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Adapters and listeners are plain fields of the view model, not observables, so they
            // are read only when the view model is replaced or on full invalidation.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                DeletePhotoClickListener listener;
                if (mViewModelOnDeletePhotoListener == null) {
                    listener = new DeletePhotoClickListener();
                    mViewModelOnDeletePhotoListener = listener;
                } else {
                    listener = mViewModelOnDeletePhotoListener;
                }
                deletePhotoListener = listener.setValue(viewModel);
                platformAdapter = viewModel.platformAdapter;
                platformClickListener = viewModel.platformClickListener;
                numberClickListener = viewModel.numberClickListener;
                carNumberAdapter = viewModel.carNumberAdapter;
                platformSelectListener = viewModel.platformSelectListener;
            } else {
                deletePhotoListener = null;
                platformAdapter = null;
                platformClickListener = null;
                numberClickListener = null;
                carNumberAdapter = null;
                platformSelectListener = null;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // read ViewModel.numbers
                if (viewModel != null) {
                    viewModelNumbers = viewModel.numbers;
                }
                // Re-registers slot 0 on the current field, so the numbers field of a replaced
                // view model stops triggering rebinds.
                updateRegistration(0, viewModelNumbers);
                if (viewModelNumbers != null) {
                    numbersText = viewModelNumbers.get();
                }
                // read ViewModel.numbers.get().length() + "/100"
                numbersCountText = (numbersText != null ? numbersText.length() : 0) + "/100";
            } else {
                numbersText = null;
                viewModelNumbers = null;
                numbersCountText = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(1, viewModelLoading);
                boolean isLoading;
                if (viewModelLoading != null) {
                    isLoading = viewModelLoading.get();
                } else {
                    isLoading = false;
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (isLoading) {
                        // Bits above 0x40 are set only on this local copy to record which branch
                        // was taken. Later steps test some of them to decide whether a value must
                        // be read.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // GONE rather than INVISIBLE, so the loading view takes no space while idle.
                loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = 0;
            }
            // Image paths feed both the photo views (mask 0x70) and the commit chain, which also
            // depends on numbers, the selected car number and platforms; that is why this wider
            // mask is used.
            if ((dirtyFlags & 0x7dL) != 0) {
                if (viewModel != null) {
                    imagePaths = viewModel.imagePaths;
                } else {
                    imagePaths = null;
                }
                updateRegistration(4, imagePaths);
                int size;
                if (imagePaths != null) {
                    size = imagePaths.size();
                } else {
                    size = 0;
                }
                // With two paths, photo0 and photo1 are visible, photo2 is gone and the add button
                // shows. With three or more, photo2 shows and the add button is gone. With none,
                // only the add button shows.
                if ((dirtyFlags & 0x70L) != 0) {
                    boolean noPhoto = size < 1;
                    hasSecondPhoto = size > 1;
                    boolean lessThanTwoPhotos = size < 2;
                    boolean lessThanThreePhotos = size < 3;
                    hasThirdPhoto = size > 2;
                    if ((dirtyFlags & 0x70L) != 0) {
                        if (noPhoto) {
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    if ((dirtyFlags & 0x70L) != 0) {
                        if (hasSecondPhoto) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    if ((dirtyFlags & 0x70L) != 0) {
                        if (lessThanTwoPhotos) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x70L) != 0) {
                        if (lessThanThreePhotos) {
                            dirtyFlags |= 0x400L | 0x40000000L;
                        } else {
                            dirtyFlags |= 0x200L | 0x20000000L;
                        }
                    }
                    if ((dirtyFlags & 0x70L) != 0) {
                        if (hasThirdPhoto) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                    photo0Visibility = noPhoto ? View.GONE : View.VISIBLE;
                    photo1Visibility = lessThanTwoPhotos ? View.GONE : View.VISIBLE;
                    // the add button is shown until three photos are chosen
                    addPhotoVisibility = lessThanThreePhotos ? View.VISIBLE : View.GONE;
                    photo2Visibility = lessThanThreePhotos ? View.GONE : View.VISIBLE;
                } else {
                    hasThirdPhoto = false;
                    photo2Visibility = 0;
                    photo0Visibility = 0;
                    hasSecondPhoto = false;
                    addPhotoVisibility = 0;
                    photo1Visibility = 0;
                }
                // hasPhotos is the first link of the commit chain; bit 0x1000 lets the numbers be
                // read only when it holds.
                hasPhotos = size > 0;
                if ((dirtyFlags & 0x7dL) != 0) {
                    if (hasPhotos) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (hasPhotos) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                addPhotoVisibility = 0;
                photo1Visibility = 0;
                hasThirdPhoto = false;
                hasSecondPhoto = false;
                hasPhotos = false;
                photo0Visibility = 0;
                photo2Visibility = 0;
                imagePaths = null;
            }
        } else {
            numbersText = null;
            platformClickListener = null;
            platformAdapter = null;
            carNumberAdapter = null;
            addPhotoVisibility = 0;
            photo1Visibility = 0;
            hasThirdPhoto = false;
            loadingVisibility = 0;
            numbersCountText = null;
            deletePhotoListener = null;
            platformSelectListener = null;
            hasSecondPhoto = false;
            numberClickListener = null;
            hasPhotos = false;
            photo0Visibility = 0;
            photo2Visibility = 0;
            imagePaths = null;
        }
        // Bit 0x10000000 is set only when the size was above 1, so index 1 is in range for the
        // size counted above.
        String secondPath = (dirtyFlags & 0x10000000L) != 0 && imagePaths != null ? imagePaths.get(1) : null;
        // the commit button is enabled only when photos, numbers, a selected car number and platforms are all present
        boolean hasNumbers;
        // The chain stops at the first missing input, so numbers are re-read here only when photos
        // exist.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                viewModelNumbers = viewModel.numbers;
            }
            updateRegistration(0, viewModelNumbers);
            if (viewModelNumbers != null) {
                numbersText = viewModelNumbers.get();
            }
            hasNumbers = !TextUtils.isEmpty(numbersText);
        } else {
            hasNumbers = false;
        }
        // Bit 0x4000000 means more than two paths, and bit 0x400000 means at least one, which
        // keeps get(2) and get(0) in range for that size.
        String thirdPath = (dirtyFlags & 0x4000000L) != 0 && imagePaths != null ? imagePaths.get(2) : null;
        String firstPath = (dirtyFlags & 0x400000L) != 0 && imagePaths != null ? imagePaths.get(0) : null;
        if ((dirtyFlags & 0x7dL) != 0) {
            // Each step ANDs with the one before: photos, numbers, selected car number, platforms.
            // A false step forces every later step false and skips reading, and registering, the
            // later observables.
            if (!hasPhotos) {
                hasNumbers = false;
            }
            if ((dirtyFlags & 0x7dL) != 0) {
                if (hasNumbers) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            hasNumbers = false;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // A hidden photo gets a null path, so loadImage below receives null for it.
            photo1Path = hasSecondPhoto ? secondPath : null;
            photo2Path = hasThirdPhoto ? thirdPath : null;
            photo0Path = hasPhotos ? firstPath : null;
        }
        boolean hasSelectedCarNumber;
        if ((dirtyFlags & 0x10000L) != 0) {
            ObservableField<String> selectedCarNumber;
            if (viewModel != null) {
                selectedCarNumber = viewModel.selectedCarNumber;
            } else {
                selectedCarNumber = null;
            }
            // The selected car number is registered in slot 2 only when this step is reached,
            // meaning photos and numbers are both present.
            updateRegistration(2, selectedCarNumber);
            hasSelectedCarNumber = !TextUtils.isEmpty(selectedCarNumber != null ? selectedCarNumber.get() : null);
        } else {
            hasSelectedCarNumber = false;
        }
        if ((dirtyFlags & 0x7dL) != 0) {
            if (!hasNumbers) {
                hasSelectedCarNumber = false;
            }
            if ((dirtyFlags & 0x7dL) != 0) {
                if (hasSelectedCarNumber) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            hasSelectedCarNumber = false;
        }
        boolean hasPlatforms;
        if ((dirtyFlags & 0x40000L) != 0) {
            ObservableField<String> allPlatforms;
            if (viewModel != null) {
                allPlatforms = viewModel.allPlatforms;
            } else {
                allPlatforms = null;
            }
            // Platforms are registered in slot 3 only after the three earlier conditions hold.
            updateRegistration(3, allPlatforms);
            hasPlatforms = !TextUtils.isEmpty(allPlatforms != null ? allPlatforms.get() : null);
        } else {
            hasPlatforms = false;
        }
        float commitAlpha;
        if ((dirtyFlags & 0x7dL) != 0) {
            if (!hasSelectedCarNumber) {
                hasPlatforms = false;
            }
            if ((dirtyFlags & 0x7dL) != 0) {
                if (hasPlatforms) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: two photos, numbers "12", a selected car number and an empty platform
            // string give hasPlatforms false and alpha 0.5. All four present give 1.0.
            commitAlpha = hasPlatforms ? 1.0f : 0.5f;
        } else {
            // This 0.0 is never applied, because setAlpha below also requires a 0x7d bit.
            commitAlpha = 0.0f;
        }

        // View.setAlpha exists only from API 11, so older builds skip it.
        if ((dirtyFlags & 0x7dL) != 0 && getBuildSdkInt() >= 11) {
            this.deblockingCommit.setAlpha(commitAlpha);
        }
        // Click listeners and the inverse text listener are fixed objects of this binding, so they
        // are attached only on full invalidation and not when the view model is replaced. The
        // three null arguments mean no before, on or after text callbacks.
        if ((dirtyFlags & 0x40L) != 0) {
            this.deblockingCommit.setOnClickListener(commitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.numbersInput, null, null, null, numbersTextWatcher);
            this.addPhotoView.setOnClickListener(addPhotoClickListener);
        }
        // Adapters and listeners are rebound together with the view model. The same
        // deletePhotoListener, or null when there is no view model, goes to all three photo views.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapters.setTagAdapter(this.deblockingNumberLayout, carNumberAdapter);
            ViewBindingAdapters.setOnSelectListener(this.deblockingNumberLayout, numberClickListener);
            this.photoView0.setOnClickListener(deletePhotoListener);
            this.photoView1.setOnClickListener(deletePhotoListener);
            this.photoView2.setOnClickListener(deletePhotoListener);
            ViewBindingAdapters.setTagAdapter(this.platformLayout, platformAdapter);
            ViewBindingAdapters.setOnSelectListener(this.platformLayout, platformClickListener);
            ViewBindingAdapters.setOnTagClickListener(this.platformLayout, platformSelectListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.loading.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Typing writes into numbers through the watcher, which brings the rebind back here
            // with the same text. The adapter's setText leaves the view untouched when the
            // contents already match, so the cursor is kept.
            TextViewBindingAdapter.setText(this.numbersInput, numbersText);
            TextViewBindingAdapter.setText(this.numbersCount, numbersCountText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.photoView0.setVisibility(photo0Visibility);
            ViewBindingAdapters.loadImage(this.photoView0, photo0Path);
            this.photoView1.setVisibility(photo1Visibility);
            ViewBindingAdapters.loadImage(this.photoView1, photo1Path);
            this.photoView2.setVisibility(photo2Visibility);
            ViewBindingAdapters.loadImage(this.photoView2, photo2Path);
            this.addPhotoView.setVisibility(addPhotoVisibility);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // sourceId is the id that each OnClickListener was built with in the constructor: 1 adds a
        // photo and 2 commits. Without a view model the click does nothing.
        switch (sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                com.pelnora.mobile110.viewmodel.DeblockingViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel != null ? true : false);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddPhoto();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull1 = false;
                com.pelnora.mobile110.viewmodel.DeblockingViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel != null ? true : false);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onCommit();
                }
                break;
            }
            default: {
            }
        }
    }

    // Inflate ActivityDeblockingBinding from activity_deblocking.xml
    @NonNull
    public static ActivityDeblockingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component; the overload it calls inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeblockingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_deblocking, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDeblockingBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                    @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeblockingBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                    @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for the layout's root through the registered mapper,
        // so this path skips the tag check in bind.
        return (ActivityDeblockingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_deblocking, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeblockingBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeblockingBinding bind(@NonNull android.view.View view,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, for example a root inflated from another
        // layout, is rejected with a RuntimeException.
        if (!"layout/activity_deblocking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeblockingBinding(bindingComponent, view);
    }
}
