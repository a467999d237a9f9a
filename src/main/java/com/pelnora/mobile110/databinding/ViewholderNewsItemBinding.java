package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.NewsItemViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

/**
 * Binding for viewholder_news_item: imageUrl loads into the cover (view 1), title, subTitle and
 * count fill views 2 to 4. The bits of mDirtyFlags are 1 title, 2 subTitle, 4 imageUrl, 8 count,
 * 16 view model replaced and 32 full rebind.
 */
public class ViewholderNewsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    private long mDirtyFlags;
    @Nullable
    private NewsItemViewModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewholderNewsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 title, 1 subTitle, 2 imageUrl, 3 count.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewholderNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewholderNewsItemBinding) DataBindingUtil.inflate(inflater, R.layout.viewholder_news_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewholderNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewholder_news_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewholderNewsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewholderNewsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/viewholder_news_item_0".equals(view.getTag())) {
            return new ViewholderNewsItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelTitleValue = null;
        String viewModelSubTitleValue = null;
        String viewModelImageUrlValue = null;
        String viewModelCountString = null;
        NewsItemViewModel viewModel = this.mViewModel;
        if ((63 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                ObservableField<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.get();
                }
            }
            if ((50 & dirtyFlags) != 0) {
                ObservableField<String> viewModelSubTitle = viewModel != null ? viewModel.getSubTitle() : null;
                updateRegistration(1, viewModelSubTitle);
                if (viewModelSubTitle != null) {
                    viewModelSubTitleValue = viewModelSubTitle.get();
                }
            }
            if ((52 & dirtyFlags) != 0) {
                ObservableField<String> viewModelImageUrl = viewModel != null ? viewModel.getImageUrl() : null;
                updateRegistration(2, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlValue = viewModelImageUrl.get();
                }
            }
            if ((56 & dirtyFlags) != 0) {
                ObservableInt viewModelCount = viewModel != null ? viewModel.getCount() : null;
                updateRegistration(3, viewModelCount);
                // A missing view model or field shows 0.
                viewModelCountString = String.valueOf(viewModelCount != null ? viewModelCount.get() : 0);
            }
        }
        if ((52 & dirtyFlags) != 0) {
            ViewBindingAdapters.loadImage(this.mboundView1, viewModelImageUrlValue);
        }
        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleValue);
        }
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSubTitleValue);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCountString);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 != variableId) {
            return false;
        }
        setViewModel((NewsItemViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable NewsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public NewsItemViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, a whole-value change, marks its view dirty.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
