/*
 * Binds the move-car tryout layout's nine views to a MoveCarTryoutViewModel and keeps them in step
 * with its seven observable fields. An observable change, a new view model or invalidateAll only
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits in one locked step, re-reads and re-subscribes only the observables whose bits are set, and
 * writes the results into the views. Tip clicks reach onTipClick through a reused listener object,
 * while exit clicks reach onExit through _internalCallbackOnClick.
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
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.MoveCarTryoutViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

/**
 * Implements the callback listener interface so the exit click listener built in the constructor
 * can call back into this binding.
 */
public class FragmentMovecarTryoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final View bg;
    @NonNull
    public final TextView movecarTryoutContent;
    @NonNull
    public final ImageView movecarTryoutImg;
    @NonNull
    public final TextView movecarTryoutTitle;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final View overlayView;
    @NonNull
    private final TextView actionTextView;
    @NonNull
    private final TextView exitTextView;
    @NonNull
    private final RelativeLayout tipLayout;
    @Nullable
    private final View.OnClickListener exitCallback;
    /**
     * Created on the first rebind that has a view model and then reused; each rebind only points
     * it at the current view model.
     */
    private FragmentMovecarTryoutBinding$OnClickListenerImpl tipClickListener;
    /**
     * Bitmask of pending view updates, guarded by this object's lock. It starts at -1 so every bit
     * is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MoveCarTryoutViewModel mViewModel;

    public FragmentMovecarTryoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable registration slots the base class keeps; they are
        // slots 0 to 6 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // Collects the layout's 9 bound views into an array indexed by binding position; each
        // index read below must match that position in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bg = (View) bindings[1];
        // Clears the tag each bound view carried from the layout; the same is done for every view
        // below.
        this.bg.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.overlayView = (View) bindings[2];
        this.overlayView.setTag(null);
        this.tipLayout = (RelativeLayout) bindings[3];
        this.tipLayout.setTag(null);
        this.actionTextView = (TextView) bindings[7];
        this.actionTextView.setTag(null);
        this.exitTextView = (TextView) bindings[8];
        this.exitTextView.setTag(null);
        this.movecarTryoutContent = (TextView) bindings[6];
        this.movecarTryoutContent.setTag(null);
        this.movecarTryoutImg = (ImageView) bindings[4];
        this.movecarTryoutImg.setTag(null);
        this.movecarTryoutTitle = (TextView) bindings[5];
        this.movecarTryoutTitle.setTag(null);
        // Marks the root so this binding can later be found from the view.
        setRootTag(root);
        // listeners
        exitCallback = new OnClickListener(this, 1);
        // Sets only the full-rebind bit 0x100, replacing the -1 start value, and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means the views lag behind the model.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the id setViewModel announces through notifyPropertyChanged; any other id
        // changes nothing and returns false. A value that is not a MoveCarTryoutViewModel fails
        // the cast.
        if (2 == variableId) {
            setViewModel((MoveCarTryoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 is part of every mask in executeBindings, so every
            // section recomputes and every view is written, which makes any earlier bits
            // redundant.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 bottom, 1
        // title, 2 action, 3 tipVisible, 4 top, 5 actionVisible, 6 content. Each cast relies on
        // that pairing, and an unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottom((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAction((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTipVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTop((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelActionVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBottom(ObservableInt ViewModelBottom, int fieldId) {
        // Only fieldId 0, a change of the observable as a whole, sets bit 0x1 and returns true to
        // schedule a rebind; other field ids are ignored. The handlers below follow the same
        // pattern with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAction(ObservableField<String> ViewModelAction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTipVisible(ObservableBoolean ViewModelTipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTop(ObservableInt ViewModelTop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelActionVisible(ObservableBoolean ViewModelActionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under one lock means a change that arrives while views are
        // being written re-marks its bit and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int titleVisibility = 0;
        int tipMarginBottom = 0;
        String viewModelTitle = null;
        int viewModelBottomInt = 0;
        // Read once, so every section in this pass works from the same view model.
        final MoveCarTryoutViewModel viewModel = mViewModel;
        String viewModelContent;
        String viewModelAction;
        int tipVisibility;
        int viewModelTopInt;
        int actionVisibility;
        int contentAlignTopId;
        FragmentMovecarTryoutBinding$OnClickListenerImpl viewModelTipClickListener;
        // 0x1ff covers bits 0 to 8, the only bits set from outside this method. If none of them is
        // set, every value falls back to the defaults in the final else branch.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // 0x180 means the view model was replaced or everything was invalidated; the tip
            // listener depends on no observable.
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                if (tipClickListener == null) {
                    tipClickListener = new FragmentMovecarTryoutBinding$OnClickListenerImpl();
                }
                // Because viewModel is non-null here, setValue returns the listener itself.
                viewModelTipClickListener = tipClickListener.setValue(viewModel);
            } else {
                viewModelTipClickListener = null;
            }
            // Each section's mask joins its own observable bit with 0x80 and 0x100, so it reruns
            // when that observable fires, when the view model is replaced or on a full rebind.
            // Here 0x181 = 0x100 | 0x80 | 0x1 for bottom.
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableInt bottom;
                if (viewModel != null) {
                    bottom = viewModel.bottom;
                } else {
                    bottom = null;
                }
                // Subscribes slot 0 to the current bottom observable and drops any earlier one, so
                // observables of a replaced or null view model stop marking this binding dirty.
                updateRegistration(0, bottom);
                if (bottom != null) {
                    viewModelBottomInt = bottom.get();
                } else {
                    viewModelBottomInt = 0;
                }
                // A missing view model or observable gives bottom 0 and a tip margin of 16. With
                // bottom 120, the overlay gets a top margin of 120 and the tip layout 136.
                tipMarginBottom = viewModelBottomInt + 16;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableField<String> title;
                if (viewModel != null) {
                    title = viewModel.title;
                } else {
                    title = null;
                }
                updateRegistration(1, title);
                if (title != null) {
                    viewModelTitle = title.get();
                } else {
                    viewModelTitle = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so a null title hides the content
                // and image just as an empty one does.
                boolean titleEmpty = TextUtils.isEmpty(viewModelTitle);
                if ((dirtyFlags & 0x182L) != 0L) {
                    if (titleEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // INVISIBLE rather than GONE keeps the hidden content and image taking up their
                // space.
                titleVisibility = titleEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableField<String> action;
                if (viewModel != null) {
                    action = viewModel.action;
                } else {
                    action = null;
                }
                updateRegistration(2, action);
                if (action != null) {
                    viewModelAction = action.get();
                } else {
                    viewModelAction = null;
                }
            } else {
                // Defaults in these else branches never reach a view. Each write below is guarded
                // by the same mask as the section that computed its value, so a value is applied
                // only when it was just read.
                viewModelAction = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableBoolean tipVisible;
                if (viewModel != null) {
                    tipVisible = viewModel.tipVisible;
                } else {
                    tipVisible = null;
                }
                updateRegistration(3, tipVisible);
                boolean tipShown;
                if (tipVisible != null) {
                    tipShown = tipVisible.get();
                } else {
                    tipShown = false;
                }
                if ((dirtyFlags & 0x188L) != 0L) {
                    if (tipShown) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // A false or unavailable tipVisible gives GONE, which removes the tip layout from
                // the layout pass entirely.
                tipVisibility = tipShown ? View.VISIBLE : View.GONE;
            } else {
                tipVisibility = 0;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableInt top;
                if (viewModel != null) {
                    top = viewModel.top;
                } else {
                    top = null;
                }
                updateRegistration(4, top);
                if (top != null) {
                    viewModelTopInt = top.get();
                } else {
                    // An unavailable top gives bg a height of 0.
                    viewModelTopInt = 0;
                }
            } else {
                viewModelTopInt = 0;
            }
            // actionVisible drives several views at once. bg, overlay, action text, exit text and
            // title share one visibility, and the content is aligned to the title only while they
            // are shown.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                ObservableBoolean actionVisible;
                if (viewModel != null) {
                    actionVisible = viewModel.actionVisible;
                } else {
                    actionVisible = null;
                }
                updateRegistration(5, actionVisible);
                boolean actionShown;
                if (actionVisible != null) {
                    actionShown = actionVisible.get();
                } else {
                    actionShown = false;
                }
                if ((dirtyFlags & 0x1a0L) != 0L) {
                    if (actionShown) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800L;
                    }
                }
                if (actionShown) {
                    // Passes the title's id as the alignment target for the content's top while
                    // the title is visible; 0 is passed when it is GONE.
                    contentAlignTopId = R.id.movecar_tryout_title;
                } else {
                    contentAlignTopId = 0;
                }
                actionVisibility = actionShown ? View.VISIBLE : View.GONE;
            } else {
                actionVisibility = 0;
                contentAlignTopId = 0;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                ObservableField<String> content;
                if (viewModel != null) {
                    content = viewModel.content;
                } else {
                    content = null;
                }
                updateRegistration(6, content);
                if (content != null) {
                    viewModelContent = content.get();
                } else {
                    viewModelContent = null;
                }
            } else {
                viewModelContent = null;
            }
        } else {
            tipVisibility = 0;
            viewModelTopInt = 0;
            actionVisibility = 0;
            contentAlignTopId = 0;
            viewModelTipClickListener = null;
            viewModelContent = null;
            viewModelAction = null;
        }

        if ((dirtyFlags & 0x190L) != 0) {
            // bg's height follows the top value directly.
            ViewBindingAdapters.setHeight(this.bg, viewModelTopInt);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.bg.setVisibility(actionVisibility);
            this.overlayView.setVisibility(actionVisibility);
            this.actionTextView.setVisibility(actionVisibility);
            this.exitTextView.setVisibility(actionVisibility);
            ViewBindingAdapters.setLayoutAlignTop(this.movecarTryoutContent, contentAlignTopId);
            this.movecarTryoutTitle.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The overlay starts at the bottom value and the tip layout 16 below it; both are
            // rewritten whenever bottom changes.
            ViewBindingAdapters.setTopMargin(this.overlayView, (float) viewModelBottomInt);
            ViewBindingAdapters.setTopMargin(this.tipLayout, (float) tipMarginBottom);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // When the view model is null, the listener here is null, which removes tip click
            // handling.
            this.tipLayout.setOnClickListener(viewModelTipClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.tipLayout.setVisibility(tipVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.actionTextView, viewModelAction);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The exit listener object never changes, so it is attached only on a full rebind,
            // which the constructor triggers.
            this.exitTextView.setOnClickListener(exitCallback);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingAdapters.setVisibility(this.movecarTryoutContent, titleVisibility);
            ViewBindingAdapters.setVisibility(this.movecarTryoutImg, titleVisibility);
            TextViewBindingAdapter.setText(this.movecarTryoutTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.movecarTryoutContent, viewModelContent);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mViewModel is read at click time, so the exit goes to whichever view model is current.
        // sourceId is not checked because exitCallback is the only listener routed here, and a
        // click with no view model does nothing.
        final MoveCarTryoutViewModel viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);

        if(viewModelJavaLangObjectNull) {
            viewModel.onExit();
        }
    }

    @Nullable
    public MoveCarTryoutViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable MoveCarTryoutViewModel viewModel) {
        // Only the dirty bit below is guarded by the lock; the field itself is assigned outside
        // it.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 is in every section mask, so the next pass re-reads and re-subscribes all
            // seven observables of the new model.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding that variable 2 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(2);
        // Schedules a rebind instead of updating views here.
        super.requestRebind();
    }
    @NonNull
    public static FragmentMovecarTryoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so bind's root tag check applies.
        return bind(inflater.inflate(R.layout.fragment_movecar_tryout, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMovecarTryoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMovecarTryoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMovecarTryoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which builds the binding for this layout id; the cast
        // relies on that layout mapping to this class.
        return (FragmentMovecarTryoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_movecar_tryout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMovecarTryoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMovecarTryoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so the positions read by
        // mapBindings match the tree. The message includes the tag that was found.
        if (!"layout/fragment_movecar_tryout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMovecarTryoutBinding(bindingComponent, view);
    }
}
/* flag mapping
    flag 0 (0x1L): viewModel.bottom
    flag 1 (0x2L): viewModel.title
    flag 2 (0x4L): viewModel.action
    flag 3 (0x8L): viewModel.tipVisible
    flag 4 (0x10L): viewModel.top
    flag 5 (0x20L): viewModel.actionVisible
    flag 6 (0x40L): viewModel.content
    flag 7 (0x80L): viewModel
    flag 8 (0x100L): null
    flag 9 (0x200L): viewModel.title.get() is not empty
    flag 10 (0x400L): viewModel.title.get() is empty
    flag 11 (0x800L): viewModel.actionVisible.get() is false
    flag 12 (0x1000L): viewModel.actionVisible.get() is true
    flag 13 (0x2000L): viewModel.actionVisible.get() is false
    flag 14 (0x4000L): viewModel.actionVisible.get() is true
    flag 15 (0x8000L): viewModel.tipVisible.get() is false
    flag 16 (0x10000L): viewModel.tipVisible.get() is true
flag mapping end*/
