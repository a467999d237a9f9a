/*
 * Fills a warning dialog's title and content from string resource ids passed in the fragment
 * arguments, and dismisses the dialog when its button is pressed.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;

import com.common.viewmodel.FragmentViewModel;
import com.pelnora.mobile110.fragment.WarningDialogFragment;

public class WarningViewModel extends FragmentViewModel<WarningDialogFragment> {

    public ObservableField<String> title;

    public ObservableField<String> content;

    public WarningViewModel(WarningDialogFragment fragment) {
        super(fragment);

        title = new ObservableField<>();
        content = new ObservableField<>();

        // The arguments must exist and hold both ids; a missing key reads as 0, and getString then
        // throws Resources.NotFoundException.
        Bundle bundle = fragment.getArguments();
        String t = resources.getString(bundle.getInt("title"));
        String c = resources.getString(bundle.getInt("content"));
        title.set(t);
        content.set(c);
    }

    public void onClickButton() {
        fragment.dismissPage();
    }

}
