package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.FaceAppealViewModel;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;

/**
 * Binds FaceAppealViewModel's phone, ID number and name both ways to the three fields, and its
 * enable flag to the submit button.
 */
public class ActivityFaceAppealBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.help_view, 7);
        sViewsWithIds.put(R.id.tip_close, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.agreement, 10);
        sViewsWithIds.put(R.id.loading_view, 11);
    }

    @NonNull
    public final CheckBox agreement;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final RelativeLayout helpView;
    @NonNull
    public final EditText idcard;
    @NonNull
    public final ImageView image;
    @NonNull
    public final IndeterminateLoadingView loadingView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText phone;
    @NonNull
    public final Button submit;
    @NonNull
    public final ImageView tipClose;
    @NonNull
    public final RelativeLayout titleBar;
    @Nullable
    FaceAppealViewModel mViewModel;
    /**
     * Dirty bits: 1 phone, 2 idcard, 4 name, 8 enable, 16 a new view model, 32 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            FaceAppealViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.phone != null) {
                viewModel.phone.set(TextViewBindingAdapter.getTextString(phone));
            }
        }
    };

    private InverseBindingListener idcardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            FaceAppealViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.idcard != null) {
                viewModel.idcard.set(TextViewBindingAdapter.getTextString(idcard));
            }
        }
    };

    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            FaceAppealViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.name != null) {
                viewModel.name.set(TextViewBindingAdapter.getTextString(name));
            }
        }
    };

    public ActivityFaceAppealBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 observable slots: 0 phone, 1 idcard, 2 name, 3 enable
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.agreement = (CheckBox) bindings[10];
        this.btnBack = (ImageButton) bindings[6];
        this.helpView = (RelativeLayout) bindings[7];
        this.idcard = (EditText) bindings[2];
        this.idcard.setTag(null);
        this.image = (ImageView) bindings[9];
        this.loadingView = (IndeterminateLoadingView) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (EditText) bindings[3];
        this.name.setTag(null);
        this.phone = (EditText) bindings[1];
        this.phone.setTag(null);
        this.submit = (Button) bindings[4];
        this.submit.setTag(null);
        this.tipClose = (ImageView) bindings[8];
        this.titleBar = (RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityFaceAppealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaceAppealBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/activity_face_appeal_0".equals(view.getTag())) {
            return new ActivityFaceAppealBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityFaceAppealBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaceAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_face_appeal, null, false), component);
    }

    @NonNull
    public static ActivityFaceAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaceAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityFaceAppealBinding) DataBindingUtil.inflate(inflater, R.layout.activity_face_appeal, viewGroup, attachToRoot, component);
    }

    private boolean onChangeField(int bit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= bit;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FaceAppealViewModel viewModel = this.mViewModel;
        String phoneText = null;
        String idcardText = null;
        String nameText = null;
        boolean enable = false;
        if ((dirtyFlags & 49L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.phone : null;
            updateRegistration(0, field);
            phoneText = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 50L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.idcard : null;
            updateRegistration(1, field);
            idcardText = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 52L) != 0) {
            ObservableField<String> field = viewModel != null ? viewModel.name : null;
            updateRegistration(2, field);
            nameText = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 56L) != 0) {
            ObservableBoolean field = viewModel != null ? viewModel.enable : null;
            updateRegistration(3, field);
            enable = field != null && field.get();
        }

        if ((dirtyFlags & 49L) != 0) {
            TextViewBindingAdapter.setText(this.phone, phoneText);
        }
        if ((dirtyFlags & 50L) != 0) {
            TextViewBindingAdapter.setText(this.idcard, idcardText);
        }
        if ((dirtyFlags & 52L) != 0) {
            TextViewBindingAdapter.setText(this.name, nameText);
        }
        if ((dirtyFlags & 56L) != 0) {
            this.submit.setEnabled(enable);
        }
        // the text watchers are attached on a full invalidate only
        if ((dirtyFlags & 32L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phone, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    this.phoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.idcard, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    this.idcardandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.name, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    this.nameandroidTextAttrChanged);
        }
    }

    @Nullable
    public FaceAppealViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int modelIndex, Object viewModelObj, int fieldId) {
        switch (modelIndex) {
            case 0:
                return onChangeField(1, fieldId);
            case 1:
                return onChangeField(2, fieldId);
            case 2:
                return onChangeField(4, fieldId);
            case 3:
                return onChangeField(8, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        if (2 == variableId) {
            setViewModel((FaceAppealViewModel) variableValue);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FaceAppealViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
