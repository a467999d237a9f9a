/*
 * Binds the immigration screen layout to an ImmigrationViewModel. The constructor picks views out
 * of the inflated tree by slot index, and the static inflate and bind methods create instances.
 * Setting the view model, or a change in an observed ObservableBoolean, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later reads and clears those bits and updates only the
 * affected views. Bit 1 tracks loading, bit 2 login, bit 4 the view model and bit 8 a full
 * invalidation.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.ImmigrationViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;

public class ActivityImmigrationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final RecyclerView immiRecyclerView;
    @NonNull
    public final TextView immiTitle;
    @NonNull
    public final RelativeLayout immiTitlebar;
    @NonNull
    public final View immiTitlebarBg;
    @NonNull
    public final TextView immigrationLogin;
    @NonNull
    public final IndeterminateLoadingView loading;
    /**
     * Bit set of pending changes, always read and written under synchronized(this). It starts with
     * all bits set, then invalidateAll in the constructor replaces it with 8 before the first
     * bind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @Nullable
    private ImmigrationViewModel mViewModel;
    @NonNull
    public final RelativeLayout titleBar;

    static {
        sViewsWithIds.put(R.id.immigration_login, 4);
        sViewsWithIds.put(R.id.immi_titlebar, 5);
        sViewsWithIds.put(R.id.immi_titlebar_bg, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.btn_back, 8);
        sViewsWithIds.put(R.id.immi_title, 9);
    }

    public ActivityImmigrationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observable slots, matching local field ids 0 (loading) and 1
        // (login) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Fills a 10-slot array. Slots 4 to 9 come from sViewsWithIds, while 0 to 3 hold the root,
        // RecyclerView, login section and loading view, so every cast below depends on these
        // positions.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[8];
        this.immiRecyclerView = (RecyclerView) bindings[1];
        this.immiRecyclerView.setTag(null);
        this.immiTitle = (TextView) bindings[9];
        this.immiTitlebar = (RelativeLayout) bindings[5];
        this.immiTitlebarBg = (View) bindings[6];
        this.immigrationLogin = (TextView) bindings[4];
        this.loading = (IndeterminateLoadingView) bindings[3];
        this.loading.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.titleBar = (RelativeLayout) bindings[7];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all values, even before any
        // view model is set.
        invalidateAll();
    }

    @NonNull
    public static ActivityImmigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then rejects the view unless its tag names this layout.
        return bind(inflater.inflate(R.layout.activity_immigration, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityImmigrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImmigrationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if ("layout/activity_immigration_0".equals(view.getTag())) {
            return new ActivityImmigrationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityImmigrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImmigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImmigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityImmigrationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_immigration, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so it drops other pending bits. Bit 8 alone still passes
            // every mask in executeBindings (15, 13, 14 and 12), so every view is refreshed.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, sets the loading bit. Any
        // other id leaves the flags alone and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLogin(ObservableBoolean ViewModelLogin, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean viewModelLoading = false;
        // localFieldId is the slot given to updateRegistration: 0 for the loading observable and 1
        // for login. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                viewModelLoading = onChangeViewModelLoading((ObservableBoolean) object, fieldId);
                break;
            case 1:
                viewModelLoading = onChangeViewModelLogin((ObservableBoolean) object, fieldId);
                break;
        }
        return viewModelLoading;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the only variable id this binding accepts, and it is the same id sent to
        // notifyPropertyChanged. Other ids return false and set nothing.
        if (2 == variableId) {
            setViewModel((ImmigrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ImmigrationViewModel ViewModel) {
        // Bit 4 reruns all three bindings, since masks 13, 14 and 12 each include it, so both
        // observables are re-registered against the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ImmigrationViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected void executeBindings() {
        int loadingImmiDerived = 0;
        int immigrationShowLoginDerived = 0;
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes that arrive while binding set fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImmigrationViewModel viewModel = this.mViewModel;
        if ((15 & dirtyFlags) != 0) {
            ObservableBoolean Loading;
            // Mask 13 matches a loading change, a new view model or a full invalidation.
            if ((13 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    Loading = viewModel.getLoading();
                } else {
                    Loading = null;
                }
                // Moves slot 0 onto the current loading observable, or onto none when the view
                // model is null, so later changes reach onChangeViewModelLoading.
                updateRegistration(0, Loading);
                // A null view model or null observable reads as not loading. For example, loading
                // true gives visibility 0 (visible), while false or missing gives 8 (gone).
                boolean loadingImmiViewModelLoadingGet = Loading != null ? Loading.get() : false;
                if ((13 & dirtyFlags) != 0) {
                    if (loadingImmiViewModelLoadingGet) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (loadingImmiViewModelLoadingGet) {
                    loadingImmiDerived = 0;
                } else {
                    loadingImmiDerived = 8;
                }
            }
            // Mask 14 matches a login change, a new view model or a full invalidation. The Loading
            // local is reused here to hold the login observable.
            if ((14 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    Loading = viewModel.getLogin();
                } else {
                    Loading = null;
                }
                updateRegistration(1, Loading);
                // The login section is shown when the login flag is missing or false
                boolean immigrationShowLoginViewModelLoginGet1 = Loading != null ? !Loading.get() : true;
                if ((14 & dirtyFlags) != 0) {
                    if (immigrationShowLoginViewModelLoginGet1) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // For example, login false or missing gives 0, showing the login section; login
                // true gives 8 and hides it.
                if (immigrationShowLoginViewModelLoginGet1) {
                    immigrationShowLoginDerived = 0;
                } else {
                    immigrationShowLoginDerived = 8;
                }
            }
        }
        // Mask 12 fires only for a new view model or a full invalidation, so toggling loading or
        // login alone never rebinds the adapter. A null view model is passed through unchanged.
        if ((12 & dirtyFlags) != 0) {
            ViewBindingAdapters.bindLinearAdapterFromHolder(this.immiRecyclerView, viewModel);
        }
        if ((13 & dirtyFlags) != 0) {
            this.loading.setVisibility(loadingImmiDerived);
        }
        if ((14 & dirtyFlags) != 0) {
            // mboundView2 is the LinearLayout in slot 2, the section whose visibility follows the
            // login flag.
            this.mboundView2.setVisibility(immigrationShowLoginDerived);
        }
    }
}
