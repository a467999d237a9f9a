/*
 * Binds the fragment_guide_more layout, whose root is itself a RecyclerView, to a
 * GuideMoreViewModel. It sets the view model's header adapter on that RecyclerView through
 * bindGridAdapter. Bits in mDirtyFlags record what changed: 0x1 for the field content, 0x2 for a
 * new view model and 0x4 for a full invalidate. After requestRebind, executeBindings applies the
 * pending bits in one pass.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.adapter.HeaderListAdapter;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.GuideMoreViewModel;
import com.pelnora.mobile110.viewmodel.GuideMoreViewModel2;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

public class FragmentGuideMoreBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @NonNull
  public final RecyclerView guideMoreRecyclerView;

  @Nullable
  private GuideMoreViewModel mViewModel;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // There are no id-only views and no includes, so mapBindings needs only the root slot.
    sViewsWithIds = null;
  }

  public FragmentGuideMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // One slot: the root RecyclerView, tagged as slot 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.guideMoreRecyclerView = (RecyclerView)bindings[0];
    // Clears the binding tag now that the view is mapped.
    this.guideMoreRecyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentGuideMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from any other layout, or one with no tag, throws here instead of being cast to the
    // wrong type.
    if (!"layout/fragment_guide_more_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentGuideMoreBinding(bindingComponent, view);
  }

  @NonNull
  public static FragmentGuideMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.fragment_guide_more, null, false), bindingComponent);
  }

  @NonNull
  public static FragmentGuideMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentGuideMoreBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_guide_more, root, attachToRoot, bindingComponent);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Overwrites any pending bits; 0x4 falls in the 0x7 mask, so the adapter is rebound.
            mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 2 is the only accepted variable; any other id returns false.
    if (2 == variableId) {
      setViewModel((GuideMoreViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable GuideMoreViewModel ViewModel) {
    // May be null; the next pass then passes a null adapter to bindGridAdapter.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Nullable
  public GuideMoreViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // executeBindings registers local id 0 with the field returned by viewModel.getAdapter(),
        // and that field is what arrives here.
        return onChangeViewModelAdapter((ObservableField<HeaderListAdapter<GuideMoreViewModel2,Object>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAdapter(ObservableField<HeaderListAdapter<GuideMoreViewModel2,Object>> ViewModelAdapter, int fieldId) {
    switch (fieldId) {
      // Only a whole-field change (fieldId 0) marks 0x1 and asks for a rebind.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the bits under the lock; bits set in the meantime wait for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel.adapter.get()
    HeaderListAdapter<GuideMoreViewModel2,Object> viewModelAdapterGetRecyclerViewAdapterProviderAdapterGet = null;
    // viewModel.adapter
    ObservableField<HeaderListAdapter<GuideMoreViewModel2,Object>> viewModelAdapterGetRecyclerViewAdapter = null;
    // viewModel
    GuideMoreViewModel viewModel = mViewModel;

    // All three bits share the 0x7 mask, so any change re-reads the view model, the field and its
    // value.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.adapter
            viewModelAdapterGetRecyclerViewAdapter = viewModel.getAdapter();
        }
        // Moves the change listener onto the current field, or removes it when the field is null.
        updateRegistration(0, viewModelAdapterGetRecyclerViewAdapter);

        if (viewModelAdapterGetRecyclerViewAdapter != null) {
            // read viewModel.adapter.get()
            viewModelAdapterGetRecyclerViewAdapterProviderAdapterGet = viewModelAdapterGetRecyclerViewAdapter.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Uses the grid variant of the binding adapter, where the link and location bindings use
        // bindLinearAdapter; it receives null when the view model or the field is null.
        ViewBindingAdapters.bindGridAdapter(this.guideMoreRecyclerView, viewModelAdapterGetRecyclerViewAdapterProviderAdapterGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
