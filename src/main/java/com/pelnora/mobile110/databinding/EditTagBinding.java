/*
 * Binds a LinearLayout that holds a label TextView and an EditText to an EditTagViewModel. The
 * label shows the view model's text one way. The EditText shows extra two ways: executeBindings
 * writes extra into it, and an inverse listener writes each edit back into extra. That write fires
 * extra's change notice, and the next rebind puts into the EditText the value it already holds.
 * The view model's textWatcher is passed to ViewBindingAdapters.addTextWatcher whenever the view
 * model is replaced or everything is invalidated.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.EditTagViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

public class EditTagBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    final EditText mboundView2;
    // variables
    @Nullable
    EditTagViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Reads the EditText and the view model that are current when the change happens. If
        // either the view model or its extra field is null, the edit is not stored.
        @Override
        public void onChange() {
            // writes the edited text back into mViewModel.extra
            String editText_extra = TextViewBindingAdapter.getTextString(mboundView2);
            // mViewModel
            com.pelnora.mobile110.viewmodel.EditTagViewModel mViewModel = EditTagBinding.this.mViewModel;
            // mViewModel.extra != null
            boolean mViewModelExtraJavaLangObjectNull = false;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel.extra
            ObservableField<java.lang.String> mViewModelExtra = null;


            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {


                mViewModelExtra = mViewModel.extra;

                mViewModelExtraJavaLangObjectNull = (mViewModelExtra) != (null);
                if (mViewModelExtraJavaLangObjectNull) {




                    // Setting extra fires onChangeViewModelExtra, which sets 0x1, so the next pass
                    // applies this same string to the EditText again.
                    mViewModelExtra.set(editText_extra);
                }
            }
        }
    };

    /**
     * 0x1 marks a change in extra, 0x2 in text, 0x4 a new view model, 0x8 a full refresh; the
     * initial -1 keeps bindings pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public EditTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots: 0 for extra and 1 for text, the reverse of the order in which the
        // views are laid out.
        super(bindingComponent, root, 2);
        // Three bound views, mapped as bindings[0] root layout, [1] label, [2] EditText.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Besides the first full pass, this 0x8 is what attaches the inverse listener, which
        // happens only under that bit.
        invalidateAll();
    }

    @NonNull
    public static EditTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from edit_tag, including one whose tag is null.
        if (!"layout/edit_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditTagBinding(bindingComponent, view);
    }

    @NonNull
    public static EditTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.edit_tag, null, false), bindingComponent);
    }

    @NonNull
    public static EditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (EditTagBinding) DataBindingUtil.inflate(inflater, R.layout.edit_tag, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 passes every mask in executeBindings, including the 0x8-only check that
                // installs the inverse listener.
                mDirtyFlags = 0x8L;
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
        // Id 2 is the view model variable, matching notifyPropertyChanged(2) in setViewModel;
        // other ids return false.
        if (2 == variableId) {
            setViewModel((EditTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EditTagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in the 0xc, 0xd and 0xe masks, so text, extra and the text watcher are all
            // re-read from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public EditTagViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 was registered with extra and slot 1 with text in executeBindings; the
                // cast relies on that order.
                return onChangeViewModelExtra((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExtra(ObservableField<java.lang.String> ViewModelExtra, int fieldId) {
        // fieldId 0 is the whole-value notice from set, including the one the inverse listener
        // triggers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<java.lang.String> ViewModelText, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a notice arriving mid-pass sets
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher viewModelTextWatcherAndroidTextTextWatcherNull = null;
        com.pelnora.mobile110.viewmodel.EditTagViewModel viewModel = mViewModel;
        java.lang.String viewModelExtraAndroidDatabindingObservable = null;
        boolean viewModelJavaLangObjectNull = false;
        ObservableField<java.lang.String> viewModelExtra = null;
        java.lang.String viewModelTextAndroidDatabindingObservable = null;
        ObservableField<java.lang.String> viewModelText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means a new view model or a full refresh. textWatcher is a plain field, so
            // assigning a new watcher on the same view model is not picked up until setViewModel
            // or invalidateAll runs.
            if ((dirtyFlags & 0xcL) != 0) {

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                            viewModelTextWatcherAndroidTextTextWatcherNull = viewModel.textWatcher;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {



                        viewModelExtra = ((viewModel) != (null)) ? viewModel.extra : null;
                        // Points slot 0 at the current extra observable, so edits made through
                        // another binding or in code also reach the EditText.
                        updateRegistration(0, viewModelExtra);

                if (viewModelExtra != null) {
                    viewModelExtraAndroidDatabindingObservable = viewModelExtra.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                        viewModelText = ((viewModel) != (null)) ? viewModel.text : null;
                        // Points slot 1 at the current text observable. Example: a change in text
                        // alone leaves 0x2, which passes only the 0xe checks.
                        updateRegistration(1, viewModelText);

                if (viewModelText != null) {
                    viewModelTextAndroidDatabindingObservable = viewModelText.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTextAndroidDatabindingObservable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for bits 0x1, 0x4 or 0x8; after an edit this writes back the string the
            // EditText already holds.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelExtraAndroidDatabindingObservable);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model the watcher passed on is null.
            ViewBindingAdapters.addTextWatcher(this.mboundView2, viewModelTextWatcherAndroidTextTextWatcherNull);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The three null callbacks leave only the attribute-change listener, so each text
            // change reaches the inverse listener and from there the view model's extra field.
            TextViewBindingAdapter.setTextWatcher(mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
}
