/*
 * Binds the guard-trip layout (a map, an input panel showing origin and destination texts, and a
 * second panel) to a GuardTripViewModel. The binding watches three observable values on the view
 * model (origin, destination and visible) and keeps a bit set, mDirtyFlags, of what changed.
 * Setting the view model or an observable change marks bits and requests a rebind. executeBindings
 * then reads the current values and updates only the views whose inputs are marked. Instances come
 * from bind or inflate, and bind rejects a root view whose tag does not match this layout.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnora.mobile110.R;

public class FragmentGuardTripBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to a view's slot in the bindings array, for views that only need an id
     * lookup. Slots 0 to 4 are the bound views, and slots 5 to 10 are the views listed here, so
     * the array size is 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guard_map, 5);
        sViewsWithIds.put(R.id.guard_trip_bottom, 6);
        sViewsWithIds.put(R.id.guard_trip_start, 7);
        sViewsWithIds.put(R.id.guard_trip_end, 8);
        sViewsWithIds.put(R.id.start_face_check_btn, 9);
        sViewsWithIds.put(R.id.guard_location, 10);
    }
    // views
    public final android.widget.ImageView guardLocation;
    public final com.baidu.mapapi.map.MapView guardMap;
    public final android.widget.FrameLayout guardTripBottom;
    public final android.widget.LinearLayout guardTripEnd;
    public final android.widget.LinearLayout guardTripInput;
    public final android.widget.LinearLayout guardTripStart;
    /**
     * The mboundView fields hold views with no id that the binding writes to. They are private
     * because they are reachable only through this binding.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    public final android.widget.Button startFaceCheckBtn;
    // variables
    private com.pelnora.mobile110.viewmodel.GuardTripViewModel mViewModel;

    /**
     * The 3 passed to super is the number of observable slots (origin, destination, visible).
     * These are the localFieldId values 0 to 2 used by updateRegistration and onFieldChange.
     */
    public FragmentGuardTripBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // mapBindings walks the view tree once and fills an 11-slot array, indexed by the numbers
        // in sViewsWithIds and by the tags on bound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.guardLocation = (android.widget.ImageView) bindings[10];
        this.guardMap = (com.baidu.mapapi.map.MapView) bindings[5];
        this.guardTripBottom = (android.widget.FrameLayout) bindings[6];
        this.guardTripEnd = (android.widget.LinearLayout) bindings[8];
        this.guardTripInput = (android.widget.LinearLayout) bindings[1];
        this.guardTripInput.setTag(null);
        this.guardTripStart = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.startFaceCheckBtn = (android.widget.Button) bindings[9];
        // Clearing the per-view tags and tagging the root lets the root be traced back to this
        // binding. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentGuardTripBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag is the layout tag "layout/fragment_guard_trip_0". Any other
     * tag, including null, throws a RuntimeException that carries the tag.
     */
    public static FragmentGuardTripBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_guard_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGuardTripBinding(bindingComponent, view);
    }

    public static FragmentGuardTripBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGuardTripBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container.
        return bind(inflater.inflate(R.layout.fragment_guard_trip, null, false), bindingComponent);
    }

    public static FragmentGuardTripBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGuardTripBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentGuardTripBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_guard_trip, root, attachToRoot, bindingComponent);
    }

    /**
     * Sets bit 0x10, which is in every mask that executeBindings tests (0x19, 0x1a, 0x1c). The
     * next pass therefore refreshes all three bound values, not just changed ones.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still set, meaning executeBindings has not yet consumed
     * the changes.
     */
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            case 2 :
                setViewModel((com.pelnora.mobile110.viewmodel.GuardTripViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }    return variableSet;
    }

    /**
     * Marks bit 0x8 (view model replaced), which also appears in every mask, so all three
     * observables are re-read and re-registered against the new model. A null model is accepted
     * and produces empty texts and visible treated as 0.
     */
    public void setViewModel(com.pelnora.mobile110.viewmodel.GuardTripViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.pelnora.mobile110.viewmodel.GuardTripViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOriginViewMo((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDestinationV((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVisibleViewM((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which falls under the 0x19 mask and makes the next pass re-read origin and
     * reset mboundView2's text.
     */
    private boolean onChangeOriginViewMo(ObservableField<java.lang.String> OriginViewMo, int fieldId) {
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
    private boolean onChangeDestinationV(ObservableField<java.lang.String> DestinationV, int fieldId) {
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
    private boolean onChangeVisibleViewM(android.databinding.ObservableInt VisibleViewM, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewMvisibleViewGONEI = 0;
        com.pelnora.mobile110.viewmodel.GuardTripViewModel viewModel = mViewModel;
        int viewMvisibleViewVISIBLEI = 0;
        boolean viewMvisibleView0 = false;
        boolean destinationVIsNull = false;
        ObservableField<java.lang.String> originViewMo = null;
        java.lang.String destinationVGet = null;
        java.lang.String originViewMoGet = null;
        ObservableField<java.lang.String> destinationV = null;
        android.databinding.ObservableInt viewMvisible = null;
        boolean viewMvisibleView1 = false;
        int intBorrowed0 = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.origin
                    originViewMo = (viewModel != null) ? viewModel.getOrigin() : null;
                    // Moves slot 0's listener to the current origin field, or drops it when the
                    // model is null, so later set() calls on that field trigger onFieldChange.
                    updateRegistration(0, originViewMo);


                    // read viewModel.origin.get()
                    originViewMoGet = (originViewMo != null) ? originViewMo.get() : null;
            }
            // Destination is handled the same way as origin. It also records whether the value is
            // null so the fallback text can be chosen later.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.destination
                    destinationV = (viewModel != null) ? viewModel.getDestination() : null;
                    updateRegistration(1, destinationV);


                    // read viewModel.destination.get()
                    destinationVGet = (destinationV != null) ? destinationV.get() : null;

                    // read viewModel.destination.get() == null
                    destinationVIsNull = (destinationVGet == null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (destinationVIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.visible
                    viewMvisible = (viewModel != null) ? viewModel.getVisible() : null;
                    // Registers slot 2 on visible. A null model or null field yields 0 below,
                    // which shows the input panel.
                    updateRegistration(2, viewMvisible);


                    // read viewModel.visible.get()
                    viewMvisibleViewVISIBLEI = (viewMvisible != null) ? viewMvisible.get() : 0;

                    // read viewModel.visible.get() == 0
                    viewMvisibleView0 = (viewMvisibleViewVISIBLEI) == 0;

                    // read viewModel.visible.get() == 1
                    viewMvisibleView1 = (viewMvisibleViewVISIBLEI) == 1;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewMvisibleView0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewMvisibleView1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.visible.get() == 0 ? View.VISIBLE : View.GONE
                    viewMvisibleViewGONEI = ((viewMvisibleView0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read viewModel.visible.get() == 1 ? View.VISIBLE : View.GONE
                    intBorrowed0 = ((viewMvisibleView1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // When destination has no value, the text shown is the fixed literal on the next line
        // instead of null.
        if ((dirtyFlags & 0x1aL) != 0) {

                // fall back to the prompt text when no destination is set
                if (destinationVIsNull) {
                    destinationVGet = "\u4f60\u8981\u53bb\u54ea\u513f";
                }
        }
        // visible selects the panel that is shown. For example, with visible 0, guardTripInput is
        // VISIBLE and mboundView4 is GONE; with 1, the reverse; with any other value such as 2,
        // both are GONE.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.guardTripInput.setVisibility(viewMvisibleViewGONEI);
            this.mboundView4.setVisibility(intBorrowed0);
        }
        // Origin text is written only when bit 0x1, 0x8 or 0x10 is set, and a null origin is
        // passed straight to setText.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, originViewMoGet);
        }
        // Writes either the destination or the fallback literal, under the same 0x1a mask that
        // computed them.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, destinationVGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.origin
        flag 1 (0x2L): viewModel.destination
        flag 2 (0x4L): viewModel.visible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.destination.get() == null ? prompt : viewModel.destination.get()
        flag 6 (0x40L): viewModel.destination.get() == null ? prompt : viewModel.destination.get()
        flag 7 (0x80L): viewModel.visible.get() == 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.visible.get() == 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.visible.get() == 1 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.visible.get() == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
