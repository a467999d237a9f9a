/*
 * Binds an ImmigrationProcessHeaderViewModel to a header of six text views: type, status, name,
 * sex, birth and an ems line. Each of the model's six ObservableField<String> properties owns one
 * bit in mDirtyFlags, the model reference owns 0x40 and a full refresh owns 0x80. Field listeners
 * and setViewModel only set bits and ask for a rebind. executeBindings later takes and clears the
 * bits, reads only the fields whose own bit (or the model or full-refresh bit) is set,
 * re-registers listeners on them and writes the matching views. Every change to mDirtyFlags after
 * construction is made while holding the binding's monitor.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.ImmigrationProcessHeaderViewModel;

public class ViewholderImmigrationProgressHeaderBinding extends ViewDataBinding {

    /**
     * Both are null because the layout includes no other layouts and marks no views to be found by
     * id alone; every view here is reached through its binding index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    /**
     * The root LinearLayout sits at binding index 0 and the six TextViews at indices 1 to 6;
     * executeBindings writes type to 1, status to 2, name to 3, sex to 4, birth to 5, and the
     * formatted ems text plus its visibility to 6.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private com.pelnora.mobile110.viewmodel.ImmigrationProcessHeaderViewModel mViewModel;

    /**
     * Wraps an already inflated root; the 6 passed to super is the number of observable slots
     * (local field ids 0 to 5) that onFieldChange switches over.
     */
    public ViewholderImmigrationProgressHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        // Collects the 7 bound views from the tree into an array indexed by binding index, so each
        // cast below must match the view type the layout puts at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag each bound view carried, so only the root keeps a tag, set by
        // setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so the first executeBindings pass fills every view, even
        // before any view model is set.
        invalidateAll();
    }

    @NonNull
    public static ViewholderImmigrationProgressHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderImmigrationProgressHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not the one this layout sets on its root, so a view from
        // another layout is never cast into these fields; the message includes the tag that was
        // found.
        if (!"layout/viewholder_immigration_progress_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderImmigrationProgressHeaderBinding(bindingComponent, view);
    }

    @NonNull
    public static ViewholderImmigrationProgressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderImmigrationProgressHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached and its layout params are not
        // resolved against a container.
        return bind(inflater.inflate(R.layout.viewholder_immigration_progress_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewholderImmigrationProgressHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderImmigrationProgressHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding; the cast holds as long as
        // that layout id maps to this class.
        return (ViewholderImmigrationProgressHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.viewholder_immigration_progress_header, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them in: 0x80 alone is enough because every
                // field mask used in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed; reading under the lock keeps this consistent
        // with writers on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setViewModel; any other id returns false so
        // the caller knows the variable does not belong to this layout.
        if (2 == variableId) {
            setViewModel((com.pelnora.mobile110.viewmodel.ImmigrationProcessHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed: the next pass reads no fields, sets the five plain texts to null
     * and hides the ems line.
     */
    public void setViewModel(@Nullable ImmigrationProcessHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x40 is inside every field mask, so a new model re-reads all six fields and
            // moves their listeners to the new observables.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding that property 2 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ImmigrationProcessHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 birth, 1 ems,
        // 2 status, 3 name, 4 sex, 5 type; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBirth((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEms((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSex((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelType((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBirth(ObservableField<String> ViewModelBirth, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when it is set; only then
        // is this field's bit raised and true returned so the base class schedules a rebind. Each
        // handler below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEms(ObservableField<String> ViewModelEms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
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
    private boolean onChangeViewModelSex(ObservableField<String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(ObservableField<String> ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a field that changes while the views
        // are being written sets a fresh bit and earns another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelBirth = null;
        com.pelnora.mobile110.viewmodel.ImmigrationProcessHeaderViewModel viewModel = mViewModel;
        java.lang.String viewModelBirthGet = null;
        int viewModelEmsVisibility = 0;
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelSexGet = null;
        java.lang.String immigrationProcessEmsText = null;
        String viewModelTypeGet = null;

        // 0xff covers flags 0 to 7; when none are set there is nothing to read.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask joins one field bit with 0x40 (model) and 0x80 (full refresh). Example: if
            // only ems changed, dirtyFlags is 0x2, so 0x2 & 0xc1 is 0 and birth is skipped, while
            // 0x2 & 0xc2 is nonzero and only the ems block runs.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.birth
                    viewModelBirth = viewModel.birth;
                }
                // Re-registers slot 0 on the current birth observable, or on null when there is no
                // model, so later changes reach onFieldChange as local field id 0.
                updateRegistration(0, viewModelBirth);
                if (viewModelBirth != null) {
                    viewModelBirthGet = viewModelBirth.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> viewModelEms = null;
                if (viewModel != null) {
                    // read ViewModel.ems
                    viewModelEms = viewModel.ems;
                }
                updateRegistration(1, viewModelEms);
                java.lang.String viewModelEmsGet = null;
                if (viewModelEms != null) {
                    viewModelEmsGet = viewModelEms.get();
                }
                // A null ems value counts as empty, the same as an empty string.
                boolean viewModelEmsIsEmpty = TextUtils.isEmpty(viewModelEmsGet);
                // The view shows the immigration_process_ems resource text filled with the raw ems
                // value, not the bare value; with an empty value the text is still formatted and
                // set, but the line is hidden.
                immigrationProcessEmsText = mboundView6.getResources().getString(R.string.immigration_process_ems, viewModelEmsGet);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelEmsIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // hide the ems line when there is no ems number
                viewModelEmsVisibility = ((viewModelEmsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> viewModelStatus = null;
                if (viewModel != null) {
                    // read ViewModel.status
                    viewModelStatus = viewModel.status;
                }
                updateRegistration(2, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // read ViewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(3, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> viewModelSex = null;
                if (viewModel != null) {
                    // read ViewModel.sex
                    viewModelSex = viewModel.sex;
                }
                updateRegistration(4, viewModelSex);
                if (viewModelSex != null) {
                    viewModelSexGet = viewModelSex.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> viewModelType = null;
                if (viewModel != null) {
                    // read ViewModel.type
                    viewModelType = viewModel.type;
                }
                updateRegistration(5, viewModelType);
                if (viewModelType != null) {
                    viewModelTypeGet = viewModelType.get();
                }
            }
        }
        // Views are written only after all reads, each under the same mask as its read, so a view
        // is touched only when its source was re-read and skipped views keep their old text.
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTypeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSexGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelBirthGet);
        }
        // Text and visibility share one mask, so both are updated in the same pass.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, immigrationProcessEmsText);
            this.mboundView6.setVisibility(viewModelEmsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.birth
        flag 1 (0x2L): ViewModel.ems
        flag 2 (0x4L): ViewModel.status
        flag 3 (0x8L): ViewModel.name
        flag 4 (0x10L): ViewModel.sex
        flag 5 (0x20L): ViewModel.type
        flag 6 (0x40L): ViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): ViewModel.ems.get() is not empty
        flag 9 (0x200L): ViewModel.ems.get() is empty
    flag mapping end*/
}
