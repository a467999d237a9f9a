/*
 * Binds the warning layout's title text, content text and action button to a WarningViewModel. A
 * change to the model's title or content observable, a new view model or invalidateAll sets bits
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, re-reads and
 * re-subscribes only the affected observables, and writes the texts. A button click goes through
 * _internalCallbackOnClick to the model's onClickButton.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.WarningViewModel;

public class FragmentWarningBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final Button actionButton;
    @NonNull
    private final TextView contentTextView;
    @NonNull
    private final LinearLayout frameLayout;
    @NonNull
    private final TextView titleTextView;
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * Pending-update bits guarded by this object's lock. They start at -1 so every update is
     * pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private WarningViewModel mViewModel;

    public FragmentWarningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable registration slots: 0 for title and 1 for content.
        super(bindingComponent, root, 2);
        // Four views at binding positions 0 to 3; the casts below must match those positions in
        // the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frameLayout = (LinearLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleTextView = (TextView) bindings[1];
        this.titleTextView.setTag(null);
        this.contentTextView = (TextView) bindings[2];
        this.contentTextView.setTag(null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Queues the first full pass, which also attaches the button listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the view model variable; any other id changes nothing and returns false.
        if (2 == variableId) {
            setViewModel((WarningViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both text masks and is the only bit that attaches the click listener, so
            // every view is written on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls, 0 for title and 1 for content; any other slot
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only a change of the whole observable (fieldId 0) marks the title dirty and asks for a
        // rebind; the content handler does the same with 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String viewModelTitle = null;
        long dirtyFlags;
        // Reading and clearing under the lock lets a change made during this pass re-mark its bit
        // and run again later.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final WarningViewModel viewModel = mViewModel;
        String viewModelContent;
        // 0xf covers all four bits; with none set, both texts stay null but neither is written.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1, so the title reruns on its own change, a new view model or a
            // full rebind. 0xe does the same for content with 0x2.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> title;
                if (viewModel != null) {
                    title = viewModel.title;
                } else {
                    title = null;
                }
                // Moves slot 0 to the current title observable, so a replaced or null view model
                // no longer feeds this binding.
                updateRegistration(0, title);
                if (title != null) {
                    viewModelTitle = title.get();
                } else {
                    // A null view model or observable leaves the title null, and that null is what
                    // gets set as the text.
                    viewModelTitle = null;
                }
            } else {
                // These nulls never reach a view: each text is written only under the same mask
                // that re-read it.
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> content;
                if (viewModel != null) {
                    content = viewModel.content;
                } else {
                    content = null;
                }
                updateRegistration(1, content);
                if (content != null) {
                    viewModelContent = content.get();
                } else {
                    viewModelContent = null;
                }
            } else {
                viewModelContent = null;
            }
        } else {
            viewModelContent = null;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, viewModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.contentTextView, viewModelContent);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind, since the listener object never changes.
            this.actionButton.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Uses the view model current at click time. With none set the click does nothing, and
        // sourceId is ignored because only the button uses this callback.
        final WarningViewModel viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);

        if(viewModelJavaLangObjectNull) {
            viewModel.onClickButton();
        }
    }

    @Nullable
    public WarningViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable WarningViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both text masks, so both observables are re-read and re-subscribed for the
            // new model.
            mDirtyFlags |= 0x4L;
        }
        // Announces variable id 2, the id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @NonNull
    public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the root tag check applies.
        return bind(inflater.inflate(R.layout.fragment_warning, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWarningBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_warning, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWarningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWarningBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted, since the binding positions read by
        // mapBindings depend on that layout; any other tag throws with the tag in the message.
        if (!"layout/fragment_warning_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWarningBinding(bindingComponent, view);
    }
}
/* flag mapping
    flag 0 (0x1L): viewModel.title
    flag 1 (0x2L): viewModel.content
    flag 2 (0x4L): viewModel
    flag 3 (0x8L): null
flag mapping end*/
