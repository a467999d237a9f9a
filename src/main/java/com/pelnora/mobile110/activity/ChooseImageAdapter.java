/*
 * Feeds a grid of gallery images to the chooser screen. addImages appends batches and clear
 * empties the list, and both notify the view. getView reuses cells through a ChooseImageViewHolder
 * stored as the view tag. It loads a thumbnail path or falls back to the image's URI, and marks
 * the cell's sign view selected when the image's path is in the activity's mSelectImagePath.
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

public class ChooseImageAdapter extends BaseAdapter {
    final ChooseImageActivity activity;
    ArrayList<GalleryImage> images = new ArrayList<>();

    public ChooseImageAdapter(ChooseImageActivity activity) {
        this.activity = activity;
    }

    public void clear() {
        this.images.clear();
        notifyDataSetChanged();
    }

    public void addImages(ArrayList<GalleryImage> newItems) {
        this.images.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.images.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int index) {
        // Out-of-range positions return null rather than throwing, and getView turns that null
        // into a null view.
        return (index < 0 || index >= this.images.size()) ? null : this.images.get(index);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseImageViewHolder holder;
        GalleryImage item = (GalleryImage) getItem(position);
        if (item == null) {
            return null;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.crime_choose_image_item, parent, false);
            holder = new ChooseImageViewHolder(this.activity);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.signView = (ImageView) convertView.findViewById(R.id.sign);
            convertView.setTag(holder);
        } else {
            holder = (ChooseImageViewHolder) convertView.getTag();
        }
        // A recycled holder that already shows this same object is not rebound, so a repeat call
        // for that cell reloads nothing; the selection mark is also refreshed only inside this
        // branch.
        if (holder.image != item) {
            holder.image = item;
            String thumbPath = item.getThumbPath();
            // An empty or null thumbnail path sends loading through the image URI instead.
            if (!TextUtils.isEmpty(thumbPath)) {
                ImageUtils.displayImage(thumbPath, holder.imageView, this.activity.imageOptions);
            } else {
                ImageUtils.displayUri(item.getUri(), holder.imageView, this.activity.imageOptions, null);
            }
            if (this.activity.mSelectImagePath.contains(item.getPath())) {
                holder.signView.setSelected(true);
            } else {
                holder.signView.setSelected(false);
            }
        }
        return convertView;
    }
}
