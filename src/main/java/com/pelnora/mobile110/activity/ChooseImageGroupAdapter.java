/*
 * Lists image buckets (ImageGroup) in the chooser's group popup, taking appended batches through
 * addGroups. Each row shows the group's display name with its count and a cover drawn from the
 * group's first image. A row gets a highlighted background when its group is the activity's
 * mCurrentShowGroup. Rows are recycled through a ChooseImageGroupViewHolder kept in the view tag.
 */
package com.pelnora.mobile110.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.gallery.GalleryImage;
import com.pelnora.util.ImageUtils;

import java.util.ArrayList;

class ChooseImageGroupAdapter extends BaseAdapter {
    final ChooseImageActivity activity;
    private ArrayList<ImageGroup> groups = new ArrayList<>();

    public ChooseImageGroupAdapter(ChooseImageActivity activity) {
        this.activity = activity;
    }

    public void addGroups(ArrayList<ImageGroup> newItems) {
        // Null or empty batches are ignored, so no change notification is sent for them.
        if (newItems != null && newItems.size() > 0) {
            this.groups.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.groups.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int index) {
        return index < 0 || index >= getCount() ? null : this.groups.get(index);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseImageGroupViewHolder holder;
        ImageGroup group = (ImageGroup) getItem(position);
        if (group == null) {
            return null;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.crime_choose_image_group_list_item, parent, false);
            holder = new ChooseImageGroupViewHolder(this.activity);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ChooseImageGroupViewHolder) convertView.getTag();
        }
        // An identity comparison skips rebinding a recycled row that already shows this group; the
        // highlight is then left as it was, even if mCurrentShowGroup has changed since.
        if (holder.group != group) {
            holder.group = group;
            // For example, a group named Camera holding 12 images reads "Camera(12)".
            holder.nameView.setText(String.format("%s(%d)", group.displayName, Integer.valueOf(group.count)));
            if (group.imageList != null && group.imageList.getCount() > 0) {
                GalleryImage image = group.imageList.getImageAt(0, false);
                // Prefers the first image's thumbnail path and falls back to its full path; a
                // group with no image list or zero images gets the default drawable instead.
                if (image.getThumbPath() != null) {
                    ImageUtils.displayImage(image.getThumbPath(), holder.imageView, this.activity.imageOptions);
                } else {
                    ImageUtils.displayImage(image.getPath(), holder.imageView, this.activity.imageOptions);
                }
            } else {
                holder.imageView.setImageResource(R.drawable.crime_choose_image_default);
            }
            if (this.activity.mCurrentShowGroup == group) {
                convertView.setBackgroundColor(this.activity.getResources().getColor(R.color.crime_popup_list_item_selected));
            } else {
                convertView.setBackgroundResource(R.drawable.crime_choose_image_pop_list_item_bg);
            }
        }
        return convertView;
    }
}
