/*
 * Backs the clue list on the lost-child detail screen with the activity's clues, a list of JSON
 * objects that the load listeners fill before calling notifyDataSetChanged. Rows follow the
 * view-holder pattern: a new row is inflated and its child views are cached in a ClueViewHolder
 * stored as the tag, and a recycled row reuses that tag. Binding masks the reporter's name and
 * phone unless an owner flag is set, trims the report time, and shows up to three thumbnails.
 * Tapping a thumbnail opens the image browser at the matching index.
 */
package com.pelnora.mobile110.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;

import java.util.ArrayList;

import org.json.JSONObject;

class ClueListAdapter extends BaseAdapter {

    final LostChildrenDetailActivity activity;

    ClueListAdapter(LostChildrenDetailActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Returns null, instead of throwing, when the list is missing or the position is outside 0 to
     * size-1, so getItem and getView can be asked about any position.
     */
    public JSONObject getClue(int position) {
        if (activity.clues != null && position >= 0 && position < activity.clues.size()) {
            return activity.clues.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        // A null clue list counts as empty.
        return activity.clues != null? activity.clues.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getClue(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the clues are cleared and
        // reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClueViewHolder viewHolder = null;
        JSONObject clueJsonObj = getClue(position);
        // An out-of-range position returns a null row.
        if (clueJsonObj == null) {
            return null;
        } else {
            // Child views are inflated and cached only for a new row; a recycled convertView
            // already carries its holder in the tag set below.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.lost_children_clue_item, parent, false);
                viewHolder = new ClueViewHolder(activity);
                viewHolder.name = (TextView)convertView.findViewById(R.id.name);
                viewHolder.date = (TextView)convertView.findViewById(R.id.date);
                viewHolder.phone = (TextView)convertView.findViewById(R.id.phone);
                viewHolder.extraInfo = (TextView)convertView.findViewById(R.id.extra_info);
                viewHolder.image0 = (ImageView)convertView.findViewById(R.id.image_0);
                viewHolder.image1 = (ImageView)convertView.findViewById(R.id.image_1);
                viewHolder.image2 = (ImageView)convertView.findViewById(R.id.image_2);
                viewHolder.address = (TextView)convertView.findViewById(R.id.address);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ClueViewHolder)convertView.getTag();
            }

            // optInt gives 0 when is_owner is absent, so a clue without the field counts as not
            // owned.
            int isOwner = clueJsonObj.optInt("is_owner");
            // Name and phone are masked only when both activity.ownerFlag and is_owner are 0.
            // Otherwise the real values show, and an empty value still falls back to the same
            // asterisks.
            if (activity.ownerFlag == 0 && isOwner == 0) {
                viewHolder.name.setText("***");
                viewHolder.phone.setText("***********");
            } else {
                String name = clueJsonObj.optString("name");
                if (TextUtils.isEmpty(name)) {
                    viewHolder.name.setText("***");
                } else {
                    viewHolder.name.setText(name);
                }
                String phone = clueJsonObj.optString("phone");
                if (TextUtils.isEmpty(phone)) {
                    viewHolder.phone.setText("***********");
                } else {
                    viewHolder.phone.setText(phone);
                }
            }

            // The time is cut to 16 characters, so a 19-character value loses its last 3
            // characters and a shorter one is shown as is.
            String time = clueJsonObj.optString("report_time");
            // keep only the first 16 characters
            if (time != null && time.length() > 16) {
                time = time.substring(0, 16);
            }
            viewHolder.date.setText(time);
            viewHolder.extraInfo.setText(clueJsonObj.optString("extra_info"));
            viewHolder.address.setText(clueJsonObj.optString("report_loc"));
            // All three slots are hidden first because a recycled row may still show another
            // clue's images. Only slots that get a URL below become visible again.
            viewHolder.image0.setVisibility(View.GONE);
            viewHolder.image1.setVisibility(View.GONE);
            viewHolder.image2.setVisibility(View.GONE);
            String filesStr = clueJsonObj.optString("files");
            String[] files = activity.splitFiles(filesStr);
            String clueId = clueJsonObj.optString("clue_id");
            ArrayList<String> temps = new ArrayList<String>();
            // A URL is collected for every file, even past the third, but only indexes 0 to 2 have
            // a slot. A clue with five files shows three thumbnails, while the URL list passed to
            // the browser holds all five.
            if (files.length > 0 && !TextUtils.isEmpty(files[0])) {
                for (int i = 0; i < files.length; i++) {
                    String imageUrl = activity.buildImageUrl(clueId, files[i]);
                    temps.add(imageUrl);
                    if (i == 0) {
                        viewHolder.image0.setVisibility(View.VISIBLE);
                        activity.imageLoader.displayImage(imageUrl, viewHolder.image0, activity.clueImageOptions);
                    } else if (i == 1) {
                        viewHolder.image1.setVisibility(View.VISIBLE);
                        activity.imageLoader.displayImage(imageUrl, viewHolder.image1, activity.clueImageOptions);
                    } else if (i == 2) {
                        viewHolder.image2.setVisibility(View.VISIBLE);
                        activity.imageLoader.displayImage(imageUrl, viewHolder.image2, activity.clueImageOptions);
                    }
                }
            }

            // New listeners are attached on every bind so that a recycled row opens this clue's
            // URLs and not those of the clue it showed before. Slots left GONE receive no taps.
            final ArrayList<String> urls = temps;
            final ClueViewHolder holder = viewHolder;
            viewHolder.image0.setOnClickListener(new ClueImageFirstClickListener(this, urls, holder));

            viewHolder.image1.setOnClickListener(new ClueImageSecondClickListener(this, urls, holder));

            viewHolder.image2.setOnClickListener(new ImageClickListener(this, urls, holder));

        }
        return convertView;
    }
}
