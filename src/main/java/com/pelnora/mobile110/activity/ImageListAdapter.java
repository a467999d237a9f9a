/*
 * Adapter for the images of the chosen group in UserIdCardChooseImageActivity. ImageListRefresher
 * and ImageListFinisher feed it in batches through addImages, and clear empties it; both methods
 * notify the view. Each cell is inflated from crime_choose_image_item with an ImageViewHolder as
 * its tag. The thumbnail loads from the cached thumbnail path, or from the image URI when there is
 * no such path.
 */
package com.pelnora.mobile110.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.gallery.GalleryImage;
import com.pelnora.util.ImageUtils;

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {

    ArrayList<GalleryImage> images = new ArrayList<GalleryImage>();

    final UserIdCardChooseImageActivity activity;

    public ImageListAdapter(UserIdCardChooseImageActivity activity) {
        this.activity = activity;
    }


    public void clear() {
        images.clear();
        this.notifyDataSetChanged();
    }

    public void addImages(ArrayList<GalleryImage> tmp) {
        // Appends and never replaces, so clear must come first when the group changes. The
        // elements are copied into this list, so a caller can clear its own list afterwards, as
        // ImageListFinisher does. A null argument throws.
        images.addAll(tmp);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return i >= 0 && i < images.size() ? images.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GalleryImage image = (GalleryImage) getItem(i);
        if (image == null) {
            return null;
        }
        ImageViewHolder holder;
        View view1 = view;
        if (view1 == null) {
            view1 = LayoutInflater.from(activity).inflate(R.layout.crime_choose_image_item, viewGroup, false);
            holder = new ImageViewHolder(activity);
            holder.thumbnail = (ImageView) view1.findViewById(R.id.image);
            holder.signView = (ImageView) view1.findViewById(R.id.sign);
            // The sign view is hidden only when a cell is inflated, and later binds never touch
            // it, so it stays hidden on recycled cells.
            holder.signView.setVisibility(View.GONE);
            view1.setTag(holder);
        } else {
            holder = (ImageViewHolder) view1.getTag();
        }
        // The reference check skips the load when a recycled cell already shows this same image.
        if (holder.image != image) {
            holder.image = image;
            String thumbPath = image.getThumbPath();
            // isEmpty catches both a null and an empty thumbnail path; either one makes the cell
            // load from the image URI.
            if (TextUtils.isEmpty(thumbPath)) {
                ImageUtils.displayUri(image.getUri(), holder.thumbnail,activity.imageOptions
                        , null);
            } else {
                ImageUtils.displayImage(thumbPath, holder.thumbnail,activity.imageOptions);
            }
        }
        return view1;
    }

}
