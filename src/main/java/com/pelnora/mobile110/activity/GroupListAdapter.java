/*
 * Adapter for the image groups in UserIdCardChooseImageActivity. Groups are appended through
 * addItems and kept in the adapter's own list. Each row shows the title with its count, and a
 * thumbnail from the group's first image, or a default drawable when the group is empty. The row
 * whose group is the activity's mCurrentShowGroup gets the selected color. Rows are recycled
 * through GroupViewHolder, and binding is skipped when the holder already shows the same group.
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

class GroupListAdapter extends BaseAdapter {
    private ArrayList<ImageGroup2> groups = new ArrayList<ImageGroup2>();

    final UserIdCardChooseImageActivity activity;

    public GroupListAdapter(UserIdCardChooseImageActivity activity) {
        this.activity = activity;
    }

    public void addItems(ArrayList<ImageGroup2> tmp) {
        // Null or empty input is ignored, so no refresh is triggered. Nothing is ever removed, so
        // repeated calls keep appending, duplicates included.
        if (tmp != null && tmp.size() > 0) {
            groups.addAll(tmp);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int i) {
        // Positions outside 0..count-1 give null, and getView returns null for them.
        return i >= 0 && i < getCount() ? groups.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGroup2 group = (ImageGroup2) getItem(position);
        if (group == null) {
            return null;
        }

        GroupViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(
                    R.layout.crime_choose_image_group_list_item, parent, false);
            holder = new GroupViewHolder(activity);
            holder.thumbnail = (ImageView) view.findViewById(R.id.image);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }

        // The comparison is by reference. A recycled row already bound to this exact group keeps
        // its title, thumbnail and background exactly as last set.
        if (holder.group != group) {
            holder.group = group;
            // For example, a group titled Photos with 12 images reads "Photos(12)".
            holder.nameView.setText(String.format("%s(%d)", group.title, group.count));
            if (null != group.mediaGroup && group.mediaGroup.getCount() > 0) {
                GalleryImage image = group.mediaGroup.getImageAt(0, false);
                // Uses the cached thumbnail path when there is one, and the full image path only
                // when there is none.
                if (image.getThumbPath() != null) {
                    ImageUtils.displayImage(image.getThumbPath(), holder.thumbnail,activity.imageOptions);
                } else {
                    ImageUtils.displayImage(image.getPath(), holder.thumbnail,activity.imageOptions);
                }
            } else {
                holder.thumbnail.setImageResource(R.drawable.crime_choose_image_default);
            }

            // The selected row gets a plain color, while every other row gets the drawable
            // background, so both kinds of background are set explicitly.
            if (activity.mCurrentShowGroup == group) {
                view.setBackgroundColor(activity.getResources().getColor(R.color.crime_popup_list_item_selected));
            } else {
                view.setBackgroundResource(R.drawable.crime_choose_image_pop_list_item_bg);
            }
        }

        return view;
    }
}
