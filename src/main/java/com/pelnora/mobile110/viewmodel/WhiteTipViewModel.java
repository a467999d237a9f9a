/*
 * Fills a tip fragment's y value, title, content and action text from its arguments, and hides the
 * fragment when the tip is tapped.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.common.viewmodel.FragmentViewModel;
import com.pelnora.mobile110.fragment.WhiteTipFragment;

public class WhiteTipViewModel extends FragmentViewModel<WhiteTipFragment> {

    public ObservableInt y;

    public ObservableField<String> title;
    public ObservableField<String> content;
    public ObservableField<String> action;

    public WhiteTipViewModel(WhiteTipFragment fragment) {
        super(fragment);

        initialize(fragment);
    }

    /**
     * Makes new observables on each call, so calling it again after binding leaves the layout
     * bound to the old ones.
     */
    public void initialize(WhiteTipFragment fragment) {
        y = new ObservableInt();
        y.set(fragment.getArguments().getInt("y"));
        title = new ObservableField<>();
        content = new ObservableField<>();
        action = new ObservableField<>();

        // id names a string array read as title, content and action; fewer than three items throws
        // ArrayIndexOutOfBoundsException.
        int id = fragment.getArguments().getInt("id");
        String[] strings = resources.getStringArray(id);
        title.set(strings[0]);
        content.set(strings[1]);
        action.set(strings[2]);
    }

    public void onTipClick() {
        fragment.hide();
    }

}
