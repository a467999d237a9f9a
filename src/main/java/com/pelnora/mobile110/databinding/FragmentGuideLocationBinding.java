/*
 * Binds the fragment_guide_location layout to a GuideLocationViewModel and feeds the adapter held
 * in the view model's adapter2 field into the location RecyclerView. The constructor maps views
 * out of the inflated tree. Each change sets a bit in mDirtyFlags: 0x1 for the field content, 0x2
 * for a new view model and 0x4 for a full invalidate. executeBindings applies all pending bits in
 * one pass. The dialog TextView and the SideBar are only looked up by id and get no bound values
 * here.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.adapter.AreaListAdapter;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.GuideLocationViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;
import com.pelnora.mobile110.widget.SideBar;
import com.pelnora.mobile110.widget.TouchableRecyclerView;

public class FragmentGuideLocationBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @NonNull
  public final TextView guideLocDialog;

  @NonNull
  public final TouchableRecyclerView guideLocRecyclerView;

  @NonNull
  public final SideBar guideLocSidebar;

  @NonNull
  private final FrameLayout mboundView0;

  @Nullable
  private GuideLocationViewModel mViewModel;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // guide_loc_dialog and guide_loc_sidebar fill slots 2 and 3; slots 0 and 1 hold the tagged
    // root and the RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_loc_dialog, 2);
    sViewsWithIds.put(R.id.guide_loc_sidebar, 3);
  }

  public FragmentGuideLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Reserves one local observable, id 0, for the adapter2 field.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.guideLocDialog = (TextView)bindings[2];
    this.guideLocRecyclerView = (TouchableRecyclerView)bindings[1];
    // Bound views have their binding tags cleared once they are mapped.
    this.guideLocRecyclerView.setTag(null);
    this.guideLocSidebar = (SideBar)bindings[3];
    this.mboundView0 = (FrameLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentGuideLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any other tag, including null, throws, so the casts in the constructor only run on this
    // layout's tree.
    if (!"layout/fragment_guide_location_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentGuideLocationBinding(bindingComponent, view);
  }

  @NonNull
  public static FragmentGuideLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.fragment_guide_location, null, false), bindingComponent);
  }

  @NonNull
  public static FragmentGuideLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentGuideLocationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_guide_location, root, attachToRoot, bindingComponent);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 alone is enough, because every check in executeBindings uses the 0x7 mask.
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
    // Only id 2 is accepted; any other id returns false.
    if (2 == variableId) {
      setViewModel((GuideLocationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable GuideLocationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 causes a full re-read of adapter2 on the next pass; with a null view model, a null
      // adapter is bound.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Nullable
  public GuideLocationViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the only observable this binding registers; any other id returns false.
        return onChangeViewModelAdapter2((ObservableField<AreaListAdapter>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAdapter2(ObservableField<AreaListAdapter> ViewModelAdapter2, int fieldId) {
    switch (fieldId) {
      // fieldId 0 means the whole field changed, which is what ObservableField.set reports; this
      // case marks 0x1 and asks for a rebind by returning true.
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
      // Takes and clears the bits under the lock, so updates made during the pass mark the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel.adapter2
    ObservableField<AreaListAdapter> viewModelAdapter2GetRecyclerViewAdapterProviderAdapter = null;
    // viewModel.adapter2.get()
    AreaListAdapter viewModelAdapter2GetRecyclerViewAdapterProviderAdapterGet = null;
    // viewModel
    GuideLocationViewModel viewModel = mViewModel;

    // All bits share the 0x7 mask, so any change re-reads the view model, the field and its value
    // together; for example, 0x1 after a set() on adapter2 still calls getAdapter2() again.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.adapter2
            viewModelAdapter2GetRecyclerViewAdapterProviderAdapter = viewModel.getAdapter2();
        }
        // Points the listener for local id 0 at the current field, or removes it when the field is
        // null.
        updateRegistration(0, viewModelAdapter2GetRecyclerViewAdapterProviderAdapter);

        if (viewModelAdapter2GetRecyclerViewAdapterProviderAdapter != null) {
            // read viewModel.adapter2.get()
            viewModelAdapter2GetRecyclerViewAdapterProviderAdapterGet = viewModelAdapter2GetRecyclerViewAdapterProviderAdapter.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Receives null when the view model or the field is null.
        ViewBindingAdapters.bindLinearAdapter(this.guideLocRecyclerView, viewModelAdapter2GetRecyclerViewAdapterProviderAdapterGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
