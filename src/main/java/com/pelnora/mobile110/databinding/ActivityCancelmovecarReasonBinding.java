/*
 * Connects the cancel-move-car reason layout to a CancelMoveCarViewModel. A loading indicator
 * follows the model's loading flag, and an edit box mirrors the model's content in both
 * directions. A label shows the content length out of 200, and a button calls the model's commit
 * action. Change notices from the two observables and from setViewModel set bits in mDirtyFlags,
 * and executeBindings reads and clears those bits to decide which views to refresh. Bit 1 tracks
 * loading, bit 2 content, bit 4 a new view model and bit 8 a full refresh, which the constructor
 * requests so that listeners get attached.
 */
package com.pelnora.mobile110.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.CancelMoveCarViewModel;
import com.pelnora.mobile110.widget.IndeterminateLoadingView;

public class ActivityCancelmovecarReasonBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, keyed to their slot in the array mapBindings
     * returns; slots 0 to 4 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.feedback_reason_container, 7);
        sViewsWithIds.put(R.id.feedback_reason_layout, 8);
        sViewsWithIds.put(R.id.feedback_content_layout, 9);
        sViewsWithIds.put(R.id.feedback_btn_layout, 10);
    }

    @NonNull
    public final ImageButton btnBack;
    @Nullable
    CancelMoveCarViewModel mViewModel;
    @Nullable
    private final View.OnClickListener mCallback66;
    /**
     * Bit set of pending work; executeBindings shows which bits feed which views.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout feedbackBtnLayout;
    @NonNull
    public final RelativeLayout feedbackContentLayout;
    @NonNull
    public final LinearLayout feedbackReasonContainer;
    @NonNull
    public final LinearLayout feedbackReasonLayout;
    @NonNull
    public final IndeterminateLoadingView loading;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    final EditText mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    public final RelativeLayout titleBar;

    /**
     * Reverse half of the two-way text binding: each edit in the text box is copied into the
     * model's content field, which fires onChangeViewModelContent and schedules a rebind. If the
     * model or its content is null, the edit is dropped.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String contentVal = TextViewBindingAdapter.getTextString(mboundView1);
            CancelMoveCarViewModel viewModel = mViewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                ObservableField<String> content = viewModel.getContent();
                boolean contentNotNull = content != null;
                if (contentNotNull) {
                    content.set(contentVal);
                }
            }
        }
    };

    public ActivityCancelmovecarReasonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots, used for loading (slot 0) and content (slot 1).
        super(bindingComponent, root, 2);
        // Eleven views in total, so bindings has indices 0 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[6];
        this.feedbackBtnLayout = (RelativeLayout) bindings[10];
        this.feedbackContentLayout = (RelativeLayout) bindings[9];
        this.feedbackReasonContainer = (LinearLayout) bindings[7];
        this.feedbackReasonLayout = (LinearLayout) bindings[8];
        this.loading = (IndeterminateLoadingView) bindings[4];
        this.loading.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.titleBar = (RelativeLayout) bindings[5];
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which ignores it because this is
        // the only click callback.
        this.mCallback66 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static ActivityCancelmovecarReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCancelmovecarReasonBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root tag names the layout; a view from any other layout makes this throw instead of
        // binding.
        if ("layout/activity_cancelmovecar_reason_0".equals(view.getTag())) {
            return new ActivityCancelmovecarReasonBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityCancelmovecarReasonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCancelmovecarReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so no container layout params are applied.
        return bind(inflater.inflate(R.layout.activity_cancelmovecar_reason, null, false), component);
    }

    @NonNull
    public static ActivityCancelmovecarReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean toAttachToRoot) {
        return inflate(inflater, viewGroup, toAttachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCancelmovecarReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityCancelmovecarReasonBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cancelmovecar_reason, viewGroup, attachToRoot, component);
    }

    /**
     * fieldId 0 means the whole observable changed; any other field id is ignored and reports no
     * change.
     */
    private boolean onChangeViewModelContent(ObservableField<String> viewModelContent, int fieldId) {
        if (fieldId == 0) {
            // Every access to mDirtyFlags locks on the binding, since change notices and the
            // rebind may run on different threads.
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CancelMoveCarViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.onCommit();
        }
    }

    @Override
    protected void executeBindings() {
        int textLength;
        String mboundView2AndroidStringStringInt200 = "/200";
        String viewModelContentGet = null;
        String stringInt200;
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean viewModelLoading = null;
        int viewModelLoadingVisibleInvisible = 0;
        CancelMoveCarViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = (viewModel != null);
        // 15 covers bits 1, 2, 4 and 8, that is anything that can affect a bound value.
        boolean dirtyFlagsAndVAL15 = (dirtyFlags & 15L) != 0;
        if (dirtyFlagsAndVAL15) {
            // 13 covers bits 1, 4 and 8: loading changed, a new model, or a full refresh.
            boolean dirtyFlagsAndVAL13 = (dirtyFlags & 13L) != 0;
            if (dirtyFlagsAndVAL13) {
                if (viewModelNotNull) {
                    viewModelLoading = viewModel.getLoading();
                }
                // Slot 0 is re-pointed to the current loading observable, or cleared when it is
                // null, so a replaced model stops reporting through its old observable.
                updateRegistration(0, viewModelLoading);
                boolean isLoading = false;
                boolean loadingNotNull = (viewModelLoading != null);
                if (loadingNotNull) {
                    isLoading = viewModelLoading.get();
                }

                if (dirtyFlagsAndVAL13) {
                    if (isLoading) {
                        // Bits 32 and 16 record which branch was taken; nothing below reads them.
                        dirtyFlags = dirtyFlags | 32L;
                    } else {
                        dirtyFlags = dirtyFlags | 16L;
                    }
                }
                // A missing model or loading field counts as not loading, so the indicator is
                // hidden with GONE.
                viewModelLoadingVisibleInvisible = isLoading ? View.VISIBLE : View.GONE;
            }
            // 14 covers bits 2, 4 and 8: content changed, a new model, or a full refresh.
            boolean dirtyFlagsAndVAL14 = (dirtyFlags & 14L) != 0;
            if (dirtyFlagsAndVAL14) {
                ObservableField<String> viewModelContent = null;
                if (viewModel != null) {
                    viewModelContent = viewModel.getContent();
                }
                updateRegistration(1, viewModelContent);

                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
                // The counter text is the length followed by "/200": "abc" gives "3/200", and null
                // content gives "0/200".
                textLength = (viewModelContentGet != null) ? viewModelContentGet.length() : 0;
                stringInt200 = textLength + mboundView2AndroidStringStringInt200;
            } else {
                stringInt200 = null;
            }
        } else {
            stringInt200 = null;
        }

        if ((dirtyFlags & 13L) != 0) {
            this.loading.setVisibility(viewModelLoadingVisibleInvisible);
        }
        if ((dirtyFlags & 14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelContentGet);
            TextViewBindingAdapter.setText(this.mboundView2, stringInt200);
        }
        // Bit 8 is set only by invalidateAll, so the text watcher and the click listener are
        // attached on a full refresh, not on every data change.
        if ((dirtyFlags & 8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    this.mboundView1androidTextAttrChanged);
            this.mboundView3.setOnClickListener(this.mCallback66);
        }
    }

    @Nullable
    public CancelMoveCarViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the -1 start value before invalidateAll runs, means a
            // rebind is pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by the full-refresh bit; the
            // 13 and 14 masks both include 8, so every bound view is still refreshed.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int modelIndex, Object viewModelObj, int fieldId) {
        switch (modelIndex) {
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) viewModelObj, fieldId);
            case 1:
                return onChangeViewModelContent((ObservableField<String>) viewModelObj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Only variable id 2 is the view model; any other id is rejected with false.
        boolean viewModuleVariableLength = (2 == variableId);
        if (viewModuleVariableLength) {
            setViewModel((CancelMoveCarViewModel) variableValue);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CancelMoveCarViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        // Property id 2 is the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
