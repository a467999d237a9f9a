/*
 * A fragment whose layout comes from the LayoutId annotation and whose view model and binding
 * types come from BaseBindingFragment's type parameters. The two static helpers show it through
 * the activity's framework FragmentManager, with title and content string resource ids stored in
 * the arguments under "title" and "content". The first and second warnings differ only in those
 * ids.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.common.annotation.LayoutId;
import com.common.base.BaseBindingFragment;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.databinding.FragmentWarningBinding;
import com.pelnora.mobile110.viewmodel.WarningViewModel;

@LayoutId(value = R.layout.fragment_warning)
public class WarningDialogFragment extends BaseBindingFragment<WarningViewModel, FragmentWarningBinding> {

    /**
     * A public no-argument constructor lets the framework recreate the fragment from its
     * arguments.
     */
    public WarningDialogFragment() {
        super();
    }

    public static void showFirstWarning(Activity activity) {
        WarningDialogFragment fragment = new WarningDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("title", R.string.warning_title1);
        bundle.putInt("content", R.string.warning_content1);
        fragment.setArguments(bundle);
        // A null tag means the shown fragment can't be found by tag later.
        fragment.show(activity.getFragmentManager(), null);
    }

    public static void showSecondWarning(Activity activity) {
        WarningDialogFragment fragment = new WarningDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("title", R.string.warning_title2);
        bundle.putInt("content", R.string.warning_content2);
        fragment.setArguments(bundle);
        fragment.show(activity.getFragmentManager(), null);
    }
}
