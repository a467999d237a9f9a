package com.pelnora.mobile110.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.pelnora.mobile110.activity.ImageBrowserActivity;

/**
 * A clue image of the user's clues: opens the image browser over all of them at the one tapped
 * (its URL is the view's tag).
 */
class ClueClickListener implements View.OnClickListener {

    final CrimeClueListFragment fragment;

    ClueClickListener(CrimeClueListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Object url = v.getTag();
        if (url == null || fragment.getActivity() == null) {
            return;
        }
        int index = Math.max(0, fragment.imageUrls.indexOf(url));
        Drawable thumb = v instanceof ImageView ? ((ImageView) v).getDrawable() : null;
        ImageBrowserActivity.start(fragment.getActivity(), fragment.imageUrls, index, thumb);
    }
}
