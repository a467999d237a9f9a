package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.FacePickerViewModel;

/**
 * Binds FacePickerViewModel's bitmap to the image and its onSubmit to the submit button.
 */
public class ActivityFacePickerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final Button mboundView2;
    @Nullable
    private FacePickerViewModel mViewModel;
    private OnClickListenerImpl mViewModelOnSubmitAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 1 bitmap, 2 a new view model, 4 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ActivityFacePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observable slot: 0 bitmap
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityFacePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFacePickerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/activity_face_picker_0".equals(view.getTag())) {
            return new ActivityFacePickerBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityFacePickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFacePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_face_picker, null, false), component);
    }

    @NonNull
    public static ActivityFacePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFacePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityFacePickerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_face_picker, viewGroup, attachToRoot, component);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FacePickerViewModel viewModel = this.mViewModel;
        Bitmap bitmap = null;
        OnClickListenerImpl submitListener = null;
        if ((dirtyFlags & 7L) != 0) {
            ObservableField<Bitmap> field = viewModel != null ? viewModel.bitmap : null;
            updateRegistration(0, field);
            bitmap = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 6L) != 0 && viewModel != null) {
            if (mViewModelOnSubmitAndroidViewViewOnClickListener == null) {
                mViewModelOnSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            submitListener = mViewModelOnSubmitAndroidViewViewOnClickListener.setValue(viewModel);
        }

        if ((dirtyFlags & 7L) != 0) {
            this.mboundView1.setImageBitmap(bitmap);
        }
        if ((dirtyFlags & 6L) != 0) {
            this.mboundView2.setOnClickListener(submitListener);
        }
    }

    @Nullable
    public FacePickerViewModel getViewModel() {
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int modelIndex, Object viewModelObj, int fieldId) {
        if (modelIndex == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        if (2 == variableId) {
            setViewModel((FacePickerViewModel) variableValue);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FacePickerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // forwards clicks to viewModel.onSubmit
    public static class OnClickListenerImpl implements View.OnClickListener {
        private FacePickerViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSubmit(arg0);
        }

        /**
         * Returns null for a null view model, so the caller sets no click listener.
         */
        public OnClickListenerImpl setValue(FacePickerViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
}
