// Stand-in for the banner library's Holder (not served): makes a page view and fills it with an
// item. The app implements it; nothing in the app uses the library's banner itself.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
