/*
 * Binds the fragment_guide_link layout to a GuideLinkViewModel. It takes view references out of
 * the inflated tree and watches two things on the view model: the adapter field and the enable
 * flag. Their values go into the RecyclerView and the send button. Each change is recorded as a
 * bit in mDirtyFlags: 0x1 for the adapter field, 0x2 for the enable flag, 0x4 for a new view model
 * and 0x8 for a full invalidate. requestRebind schedules a pass, and executeBindings applies all
 * pending bits in that one pass. A click on the send button goes through mCallback47 to
 * _internalCallbackOnClick, which forwards it to the view model's onCopy.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.adapter.ListAdapter;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.GuideDetailBean;
import com.pelnora.mobile110.viewmodel.GuideLinkViewModel;
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters;

public class FragmentGuideLinkBinding extends ViewDataBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @NonNull
  public final Button btnInfoSend;

  @NonNull
  public final View btnInfoSendStub;

  @NonNull
  public final TextView guideLinkEmpty;

  @NonNull
  public final RecyclerView guideLickRecyclerView;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  public final RelativeLayout rectView;

  @Nullable
  private GuideLinkViewModel mViewModel;

  /**
   * Created once in the constructor with source id 1, and attached to the button only when flag
   * 0x8 (a full invalidate) is set.
   */
  @Nullable
  private final View.OnClickListener mCallback47;

  /**
   * Maps the views that have ids but no bound values to slots 3 to 5 of the bindings array; slots
   * 0 to 2 hold the tagged views that do get bound values.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_link_empty, 3);
    sViewsWithIds.put(R.id.rect_view, 4);
    sViewsWithIds.put(R.id.btn_info_send_stub, 5);
  }

  public FragmentGuideLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 reserves local observable id 0 for the adapter field and id 1 for the enable
    // flag, which onFieldChange and updateRegistration use.
    super(bindingComponent, root, 2);
    // Six slots cover the three tagged views (root, RecyclerView, button) and the three id-only
    // views.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.btnInfoSend = (Button)bindings[2];
    // Bound views have their binding tags cleared once they are mapped.
    this.btnInfoSend.setTag(null);
    this.btnInfoSendStub = (View)bindings[5];
    this.guideLickRecyclerView = (RecyclerView)bindings[1];
    this.guideLickRecyclerView.setTag(null);
    this.guideLinkEmpty = (TextView)bindings[3];
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.rectView = (RelativeLayout)bindings[4];
    setRootTag(root);
    // listeners
    mCallback47 = new OnClickListener(this, 1);
    // Must run after mCallback47 is assigned, because the pass it requests sets that listener on
    // the button.
    invalidateAll();
  }

  @NonNull
  public static FragmentGuideLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideLinkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view that was not inflated from this layout, including one with a null tag, so
    // the casts in the constructor never run on a different tree.
    if (!"layout/fragment_guide_link_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentGuideLinkBinding(bindingComponent, view);
  }

  @NonNull
  public static FragmentGuideLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching.
    return bind(inflater.inflate(R.layout.fragment_guide_link, null, false), bindingComponent);
  }

  @NonNull
  public static FragmentGuideLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentGuideLinkBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_guide_link, root, attachToRoot, bindingComponent);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs; 0x8 alone matches the 0xd, 0xe and 0x8 checks in
            // executeBindings, so every binding is redone.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 2 is the only variable this binding accepts; any other id returns false and changes
    // nothing.
    if (2 == variableId) {
      setViewModel((GuideLinkViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable GuideLinkViewModel ViewModel) {
    // A null view model is allowed; the next pass then binds a null adapter and a disabled button
    // at 0.5 alpha.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 falls in both the 0xd and the 0xe mask, so the adapter and the enable state are both
      // re-read, but the click listener is not set again.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Nullable
  public GuideLinkViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only fieldId 0, a change of the whole observable, marks the binding dirty; returning
        // true tells the base class a rebind is needed.
        return onChangeViewModelAdapter((ObservableField<ListAdapter<GuideDetailBean.Material>>) object, fieldId);
      case 1 :
        return onChangeViewModelEnable((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAdapter(ObservableField<ListAdapter<GuideDetailBean.Material>> ViewModelAdapter, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelEnable(ObservableBoolean ViewModelEnable, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    GuideLinkViewModel viewModel = mViewModel;

    // With no view model set, the click is ignored; sourceId is not checked because this binding
    // creates only one callback.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onCopy();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the bits under the lock, so changes that arrive during this pass set
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel.adapter
    ObservableField<ListAdapter<GuideDetailBean.Material>> viewModelAdapterGetRecyclerViewAdapter = null;
    // viewModel.adapter.get()
    ListAdapter<GuideDetailBean.Material> viewModelAdapterGetRecyclerViewAdapterProviderAdapterGet = null;
    // viewModelEnable
    ObservableBoolean viewModelEnable = null;
    // viewModelEnableGet
    boolean viewModelEnableGet = false;
    // viewModel
    GuideLinkViewModel viewModel = mViewModel;
    // viewModelEnable ? 1.0f : 0.5f
    float viewModelEnable1Point0f05Point0f = 0f;
    // android.databinding.ViewDataBinding.getBuildSdkInt()
    int androidDatabindingViewDataBindingGetBuildSdkInt = 0;

    androidDatabindingViewDataBindingGetBuildSdkInt = android.databinding.ViewDataBinding.getBuildSdkInt();
    if ((dirtyFlags & 0xfL) != 0) {
        // Example: a change to only the enable flag leaves 0x2; 0x2 & 0xd is 0, so the adapter is
        // not re-read, while 0x2 & 0xe is nonzero, so the button is updated.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapterGetRecyclerViewAdapter = viewModel.getAdapter();
                }
                // Moves the listener for local id 0 onto the current field, or drops it when the
                // view model or field is null, so later set() calls on the field reach
                // onChangeViewModelAdapter.
                updateRegistration(0, viewModelAdapterGetRecyclerViewAdapter);

                if (viewModelAdapterGetRecyclerViewAdapter != null) {
                    // read viewModel.adapter.get()
                    viewModelAdapterGetRecyclerViewAdapterProviderAdapterGet = viewModelAdapterGetRecyclerViewAdapter.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.enable
                    viewModelEnable = viewModel.getEnable();
                }
                // Does the same for local id 1 and the enable flag, which routes its changes to
                // onChangeViewModelEnable.
                updateRegistration(1, viewModelEnable);

                if (viewModelEnable != null) {
                    // read viewModel.enable.get
                    viewModelEnableGet = viewModelEnable.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelEnableGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.enable ? 1.0f : 0.5f
                viewModelEnable1Point0f05Point0f = ((viewModelEnableGet) ? (1.0f) : (0.5f));
        }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {
        this.btnInfoSend.setEnabled(viewModelEnableGet);
        // View.setAlpha exists only from API 11, so older builds get the enabled state without the
        // dimming.
        if(androidDatabindingViewDataBindingGetBuildSdkInt>=11) {
            this.btnInfoSend.setAlpha(viewModelEnable1Point0f05Point0f);
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.btnInfoSend.setOnClickListener(mCallback47);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // bindLinearAdapter receives null when the view model or its adapter field is null.
        ViewBindingAdapters.bindLinearAdapter(this.guideLickRecyclerView, viewModelAdapterGetRecyclerViewAdapterProviderAdapterGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
