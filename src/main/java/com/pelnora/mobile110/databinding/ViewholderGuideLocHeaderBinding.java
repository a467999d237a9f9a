/*
 * Binds a header row's views to a GuideHeaderViewModel: a location label, three label views (hot0,
 * hot1, hot2), one image view and one container. The view model's select value decides which label
 * is green, and the others are gray3. Setting the view model, a change in one of its five
 * observables, or invalidateAll each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then consumes those bits, re-reads only the affected observables and pushes
 * text, colors and click listeners into the views. Clicks come back through
 * _internalCallbackOnClick, which forwards area selections or a refresh to the current view model.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.GuideHeaderViewModel;

/**
 * Also serves as the target of the five click callbacks, which call back into it with their own
 * source id.
 */
public class ViewholderGuideLocHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Bit layout: 0x1 select, 0x2 hot2, 0x4 hot1, 0x8 location, 0x10 hot0, 0x20 view model
     * replaced, 0x40 full rebind. Every read in executeBindings checks a mask that includes 0x20
     * and 0x40, so either of those bits refreshes everything. The initial -1 is replaced by the
     * constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views taken from the inflated layout by index 0 to 6; index 0 is the root, and the rest are
     * written in executeBindings.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    /**
     * Normally reached through bind, which has already checked the root's layout tag.
     */
    public ViewholderGuideLocHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, ids 0 to 4, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Collects the 7 tagged views of the layout; with sIncludes and sViewsWithIds null, no
        // included layouts or id-only views are added.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once it has been picked up, so only the root keeps a tag, set
        // by setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 4);
        mCallback37 = new OnClickListener(this, 2);
        mCallback40 = new OnClickListener(this, 5);
        mCallback38 = new OnClickListener(this, 3);
        mCallback36 = new OnClickListener(this, 1);
        // Callback source ids map to clicks as follows: 1 is the container mboundView1, 2 is the
        // image mboundView3, and 3, 4 and 5 are the labels mboundView4, mboundView5 and
        // mboundView6. The final invalidateAll schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a change after the last executeBindings, means
            // the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2, the view model, is accepted; any other id returns false so the
        // caller knows this layout lacks it.
        boolean variableSet = true;
        // 2: viewModel variable id
        if (2 == variableId) {
            setViewModel((GuideHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GuideHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x20 bit forces all five observables to be re-read and their registrations moved
            // to the new view model's objects.
            mDirtyFlags |= 0x20L;
        }
        // Lets anything observing this binding's view model property know it changed before the
        // rebind runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public GuideHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 select, 1 hot2, 2 hot1,
        // 3 location, 4 hot0. A true return asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelect((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHot2((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHot1((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLocation((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelHot0((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(ObservableInt ViewModelSelect, int fieldId) {
        // ObservableInt and ObservableField report a value change with field id 0; any other id
        // leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHot2(ObservableField<String> ViewModelHot2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHot1(ObservableField<String> ViewModelHot1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(ObservableField<String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHot0(ObservableField<String> ViewModelHot0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being updated sets fresh bits and gets its own pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt ViewModelSelect = null;
        int ViewModelSelectGet = 0;
        boolean ViewModelSelect0 = false;
        boolean ViewModelSelect1 = false;
        boolean ViewModelSelect2 = false;
        boolean ViewModelSelect3 = false;
        int ViewModelSelect0Color = 0;
        int ViewModelSelect1Color = 0;
        int ViewModelSelect2Color = 0;
        int ViewModelSelect3Color = 0;
        GuideHeaderViewModel ViewModel = mViewModel;
        ObservableField<String> ViewModelHot2 = null;
        String ViewModelHot2Get = null;
        ObservableField<String> ViewModelHot1 = null;
        String ViewModelHot1Get = null;
        ObservableField<String> ViewModelLocation = null;
        String ViewModelLocationGet = null;
        ObservableField<String> ViewModelHot0 = null;
        String ViewModelHot0Get = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // Runs on a select change, a new view model or a full rebind. Every label color is
            // recomputed from one read of select. For example, select 2 makes mboundView5 green
            // and mboundView2, mboundView4 and mboundView6 gray3. A null view model or null select
            // leaves the value at 0, which colors mboundView2 green.
            if ((dirtyFlags & 0x61L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.select
                    ViewModelSelect = ViewModel.getSelect();
                }
                // Moves slot 0's listener to the current select object, or drops it when null is
                // passed, so later select changes reach onChangeViewModelSelect.
                updateRegistration(0, ViewModelSelect);

                if (ViewModelSelect != null) {
                    // read ViewModel.select.get()
                    ViewModelSelectGet = ViewModelSelect.get();
                }

                // read ViewModel.select == 0
                ViewModelSelect0 = (ViewModelSelectGet) == (0);
            if((dirtyFlags & 0x61L) != 0) {
                if(ViewModelSelect0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read ViewModel.select == 0 ? @color/green : @color/gray3
                ViewModelSelect0Color = ((ViewModelSelect0) ? (getColorFromResource(mboundView2, R.color.green)) : (getColorFromResource(mboundView2, R.color.gray3)));

                // read ViewModel.select == 1
                ViewModelSelect1 = (ViewModelSelectGet) == (1);
            if((dirtyFlags & 0x61L) != 0) {
                if(ViewModelSelect1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read ViewModel.select == 1 ? @color/green : @color/gray3
                ViewModelSelect1Color = ((ViewModelSelect1) ? (getColorFromResource(mboundView4, R.color.green)) : (getColorFromResource(mboundView4, R.color.gray3)));

                // read ViewModel.select == 2
                ViewModelSelect2 = (ViewModelSelectGet) == (2);
            if((dirtyFlags & 0x61L) != 0) {
                if(ViewModelSelect2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read ViewModel.select == 2 ? @color/green : @color/gray3
                ViewModelSelect2Color = ((ViewModelSelect2) ? (getColorFromResource(mboundView5, R.color.green)) : (getColorFromResource(mboundView5, R.color.gray3)));

                // read ViewModel.select == 3
                ViewModelSelect3 = (ViewModelSelectGet) == (3);
            if((dirtyFlags & 0x61L) != 0) {
                if(ViewModelSelect3) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read ViewModel.select == 3 ? @color/green : @color/gray3
                ViewModelSelect3Color = ((ViewModelSelect3) ? (getColorFromResource(mboundView6, R.color.green)) : (getColorFromResource(mboundView6, R.color.gray3)));
            }
        }
                // Each of these four blocks follows the same pattern: fetch the observable,
                // re-register its slot, then read its value. A null view model or observable
                // leaves the text null.
                if ((dirtyFlags & 0x62L) != 0) {


                        if (ViewModel != null) {
                            // read ViewModel.hot2
                            ViewModelHot2 = ViewModel.getHot2();
                        }
                        // Slot 1 must match the case in onFieldChange that flags 0x2; the other
                        // slots follow the same pairing.
                        updateRegistration(1, ViewModelHot2);


                        if (ViewModelHot2 != null) {
                            // read ViewModel.hot2.get()
                            ViewModelHot2Get = ViewModelHot2.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {


                        if (ViewModel != null) {
                            // read ViewModel.hot1
                            ViewModelHot1 = ViewModel.getHot1();
                        }
                        updateRegistration(2, ViewModelHot1);


                        if (ViewModelHot1 != null) {
                            // read ViewModel.hot1.get()
                            ViewModelHot1Get = ViewModelHot1.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {


                        if (ViewModel != null) {
                            // read ViewModel.location
                            ViewModelLocation = ViewModel.getLocation();
                        }
                        updateRegistration(3, ViewModelLocation);


                        if (ViewModelLocation != null) {
                            // read ViewModel.location.get()
                            ViewModelLocationGet = ViewModelLocation.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {


                        if (ViewModel != null) {
                            // read ViewModel.hot0
                            ViewModelHot0 = ViewModel.getHot0();
                        }
                        updateRegistration(4, ViewModelHot0);


                        if (ViewModelHot0 != null) {
                            // read ViewModel.hot0.get()
                            ViewModelHot0Get = ViewModelHot0.get();
                        }
                }
        // Listeners are attached only on a full rebind, because they call into whichever view
        // model is current at click time rather than capturing one.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback36);
            this.mboundView3.setOnClickListener(mCallback37);
            this.mboundView4.setOnClickListener(mCallback38);
            this.mboundView5.setOnClickListener(mCallback39);
            this.mboundView6.setOnClickListener(mCallback40);
        }
        // mboundView2 shows location, mboundView4 hot0, mboundView5 hot1 and mboundView6 hot2;
        // each is written only when its own bit or 0x20 or 0x40 is set.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelLocationGet);
        }
        // Applies the four colors computed together in the select block, so exactly one label is
        // green when select is 0 to 3, and none when it is any other value.
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView2.setTextColor(ViewModelSelect0Color);
            this.mboundView4.setTextColor(ViewModelSelect1Color);
            this.mboundView5.setTextColor(ViewModelSelect2Color);
            this.mboundView6.setTextColor(ViewModelSelect3Color);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, ViewModelHot0Get);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, ViewModelHot1Get);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, ViewModelHot2Get);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1, 3, 4 and 5 select areas 0, 1, 2 and 3, and 2
        // triggers a refresh.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // ViewModel
                GuideHeaderViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                // Reading mViewModel once into a local keeps the null check and the call on the
                // same object. A click with no view model set does nothing.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onSelectArea(2);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                GuideHeaderViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onRefresh();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ViewModel
                GuideHeaderViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onSelectArea(3);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                GuideHeaderViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onSelectArea(1);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ViewModel
                GuideHeaderViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onSelectArea(0);
                }
                break;
            }
        }
    }
    /**
     * Both are null, so mapBindings only collects the 7 tagged views.
     */
    @Nullable
    private static final  SparseIntArray sViewsWithIds;
    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private GuideHeaderViewModel mViewModel;
    /**
     * Created once in the constructor and kept for the life of the binding; executeBindings
     * attaches them to the views.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public static ViewholderGuideLocHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component; the view is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderGuideLocHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and attachToRoot false means the root's layout params from the
        // XML are not applied to any container.
        return bind(inflater.inflate(R.layout.viewholder_guide_loc_header, null, false), bindingComponent);
    }
    @NonNull
    public static ViewholderGuideLocHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderGuideLocHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because this layout resource is bound by this class.
        return (ViewholderGuideLocHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.viewholder_guide_loc_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderGuideLocHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewholderGuideLocHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag; any other view, or a null tag, is
        // rejected with the tag shown in the message.
        if (!"layout/viewholder_guide_loc_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewholderGuideLocHeaderBinding(bindingComponent, view);
    }
}
