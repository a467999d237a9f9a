/*
 * Keeps the views of the fragment_white_tip layout in step with a WhiteTipViewModel. setViewModel,
 * or a change in one of the model's four observables (title, action, y, content), sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * rewrites only the views whose bits are set. Title fills the title text and decides whether the
 * content text and image show; action fills another text; y moves the inner layout's top margin;
 * content fills the content text. A click on the inner layout reaches the model through
 * _internalCallbackOnClick.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.pelnora.mobile110.viewmodel.WhiteTipViewModel;

/**
 * Implements OnClickListener.Listener so the shared listener in mCallback50 can call back into
 * _internalCallbackOnClick with its source id.
 */
public class FragmentWhiteTipBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts and no views found by id alone, so mapBindings locates all six views
     * through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Inner layout: it receives the click listener and the top margin worked out from y.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final TextView whiteTipContent;
    @NonNull
    public final ImageView whiteTipImg;
    @NonNull
    public final TextView whiteTipTitle;
    /**
     * Text view that shows viewModel.action.
     */
    @NonNull
    private final TextView mboundView5;
    // 0x1 title, 0x2 action, 0x4 y, 0x8 content, 0x10 viewModel, 0x20 initial binding
    private long mDirtyFlags = -1L;

    /**
     * Takes the six views out of the mapped array by index and clears each tag once it is mapped,
     * then ends with invalidateAll so the first executeBindings fills every view.
     */
    public FragmentWhiteTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching the ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (RelativeLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        whiteTipContent = (TextView) bindings[4];
        whiteTipContent.setTag(null);
        whiteTipImg = (ImageView) bindings[2];
        whiteTipImg.setTag(null);
        whiteTipTitle = (TextView) bindings[3];
        whiteTipTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. Every block in executeBindings tests a mask that
                // contains 0x20, so this bit alone forces a full refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flags, and
            // again after each change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((WhiteTipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x10, which every data block tests, so all four fields are re-read from the new
     * object, then notifies property 2 and schedules a rebind. Null is accepted: title, action and
     * content become null, and y counts as 0, so the margin becomes 16.
     */
    public void setViewModel(@Nullable WhiteTipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public WhiteTipViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAction((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelY((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId 0, what set() on an observable reports) marks the title
     * bit. The three handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAction(ObservableField<String> ViewModelAction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelY(ObservableInt ViewModelY, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        com.pelnora.mobile110.viewmodel.WhiteTipViewModel viewModel = mViewModel;
        android.databinding.ObservableInt viewModelY = null;
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelActionGet = null;
        int viewModelYGet = 0;
        ObservableField<String> viewModelContent = null;
        int textUtilsIsEmptyViewModelTitleGetViewINVISIBLEViewVISIBLE = 0;
        boolean textUtilsIsEmptyViewModelTitleGet = false;
        ObservableField<String> viewModelAction = null;

        // TextUtils.isEmpty treats null and "" alike. A missing model, a null title or an empty
        // title all give 4 (View.INVISIBLE); a non-empty title gives 0 (View.VISIBLE).
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Moves slot 0's change listener to the current title observable, or drops it when
                // there is none, so a replaced model's old field stops causing rebinds; the other
                // blocks do the same for slots 1 to 3.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }


                // read TextUtils.isEmpty(viewModel.title.get())
                textUtilsIsEmptyViewModelTitleGet = TextUtils.isEmpty(viewModelTitleGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(textUtilsIsEmptyViewModelTitleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read TextUtils.isEmpty(viewModel.title.get()) ? View.INVISIBLE : View.VISIBLE
                textUtilsIsEmptyViewModelTitleGetViewINVISIBLEViewVISIBLE = ((textUtilsIsEmptyViewModelTitleGet) ? (4) : (0));
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.action
                    viewModelAction = viewModel.action;
                }
                updateRegistration(1, viewModelAction);


                if (viewModelAction != null) {
                    // read viewModel.action.get()
                    viewModelActionGet = viewModelAction.get();
                }
        }
        // The value used is 16 plus y. For example, y = 24 gives 40, and a null model or y field
        // gives 16.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.y
                    viewModelY = viewModel.y;
                }
                updateRegistration(2, viewModelY);


                if (viewModelY != null) {
                    // read viewModel.y.get()
                    viewModelYGet = viewModelY.get();
                }

                // read (16) + (viewModel.y.get())
                viewModelYGet = (16) + (viewModelYGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                updateRegistration(3, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
        // All writes come after all reads, each under the same mask as the read that produced its
        // value.
        if ((dirtyFlags & 0x34L) != 0) {

            com.pelnora.mobile110.viewmodel.ViewBindingAdapters.setTopMargin(this.mboundView1, viewModelYGet);
        }
        // The listener is attached only on the initial pass. It needs no refresh when the model
        // changes, because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelActionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both the content text and the image follow the title's emptiness, not the content's.
            com.pelnora.mobile110.viewmodel.ViewBindingAdapters.setVisibility(this.whiteTipContent, textUtilsIsEmptyViewModelTitleGetViewINVISIBLEViewVISIBLE);
            com.pelnora.mobile110.viewmodel.ViewBindingAdapters.setVisibility(this.whiteTipImg, textUtilsIsEmptyViewModelTitleGetViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.whiteTipTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.whiteTipContent, viewModelContentGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        com.pelnora.mobile110.viewmodel.WhiteTipViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onTipClick();
        }
    }

    @NonNull
    public static FragmentWhiteTipBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentWhiteTipBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentWhiteTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_white_tip, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWhiteTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentWhiteTipBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWhiteTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentWhiteTipBinding>inflate(inflater, R.layout.fragment_white_tip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWhiteTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWhiteTipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag, such as a view inflated from another layout,
        // causes a RuntimeException that names the tag found.
        if (!"layout/fragment_white_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWhiteTipBinding(bindingComponent, view);
    }


    /**
     * Read both by executeBindings and, at click time, by _internalCallbackOnClick; may be null.
     */
    @Nullable
    private WhiteTipViewModel mViewModel;
    /**
     * Created once in the constructor and attached to the inner layout on the initial pass.
     */
    @Nullable
    private final View.OnClickListener mCallback50;

}
