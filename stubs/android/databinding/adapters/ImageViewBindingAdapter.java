// Stands in for android.databinding.adapters.ImageViewBindingAdapter of the data-binding adapters
// library, which is not served; only the members the project calls.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
