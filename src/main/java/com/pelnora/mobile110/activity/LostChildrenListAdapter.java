/*
 * Backs the lost-children list with the list activity's children array of JSON objects and fills
 * one row per child. getCount and getItem read activity.children on every call, so changes show
 * after notifyDataSetChanged. getView inflates a row once and caches its views in a
 * LostChildrenViewHolder stored as the row's tag. Each bind then sets the photo, owner marker,
 * name, gender, age, location and lost date. Photos go through the activity's imageLoader with a
 * URL built by getImageUrl from lost_id and file_id.
 */
package com.pelnora.mobile110.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.util.StringUtil;

import org.json.JSONObject;

class LostChildrenListAdapter extends BaseAdapter {
    
    final LostChildrenListActivity activity;
    
    LostChildrenListAdapter(LostChildrenListActivity listActivity)
    {
        super();
        activity = listActivity;
    }
    
    public int getCount()
    {
        // A null children list counts as empty instead of throwing.
        if (activity.children != null) {
            return activity.children.size();
        }
        return 0;
    }
    
    public Object getItem(int position)
    {
        // Any position may be passed; a null list or an out-of-range index yields null instead of
        // an exception.
        if (activity.children != null && position >= 0 && position < activity.children.size()) {
            return activity.children.get(position);
        }
        return null;
    }
    
    public long getItemId(int id)
    {
        // The id is the position itself, so a child's id changes whenever rows before it are added
        // or removed.
        return id;
    }
    
    public View getView(int position, View convertView, ViewGroup parent)
    {
        JSONObject obj = (JSONObject)getItem(position);
        View convertView_ = null;
        // A position with no item returns null instead of a row view.
        if (obj == null) {
            convertView_ = null;
        } else {
            convertView_ = convertView;
            LostChildrenViewHolder viewHolder = null;
            // New rows are inflated with attachToRoot false so the list adds them itself; recycled
            // rows get their holder back from the tag.
            if (convertView_ == null) {
                convertView_ = LayoutInflater.from(activity).inflate(R.layout.lost_children_item, parent, false);
                viewHolder = new LostChildrenViewHolder(this);
                viewHolder.image = (ImageView)convertView_.findViewById(R.id.image_view);
                viewHolder.myImage = (ImageView)convertView_.findViewById(R.id.image_my);
                viewHolder.name = (TextView)convertView_.findViewById(R.id.name);
                viewHolder.genderIcon = (ImageView)convertView_.findViewById(R.id.gender_icon);
                viewHolder.gender = (TextView)convertView_.findViewById(R.id.gender);
                viewHolder.age = (TextView)convertView_.findViewById(R.id.age);
                viewHolder.location = (TextView)convertView_.findViewById(R.id.location);
                viewHolder.lostTime = (TextView)convertView_.findViewById(R.id.lost_time);
                viewHolder.watermark = (View)convertView_.findViewById(R.id.image_view_watermark);
                convertView_.setTag(viewHolder);
            } else {
                viewHolder = (LostChildrenViewHolder)convertView_.getTag();
            }
            
            String lost_id = obj.optString("lost_id");
            String file_id = obj.optString("file_id");
            // Rows without a file_id get the default icon explicitly, which also replaces any
            // photo a recycled row still shows.
            if (!StringUtil.isEmpty(file_id)) {
                String url = activity.getImageUrl(lost_id, file_id);
                activity.imageLoader.displayImage(url, viewHolder.image, activity.displayOptions);
            } else {
                viewHolder.image.setImageResource(R.drawable.new_icon_default);
            }
            
            // Visibility is set on both branches because a recycled row keeps the marker state
            // from its previous child; is_owner 0 or missing hides it.
            if (obj.optInt("is_owner") == 0) {
                viewHolder.myImage.setVisibility(View.GONE);
            } else {
                viewHolder.myImage.setVisibility(View.VISIBLE);
            }
            
            viewHolder.name.setText(obj.optString("name"));
            // sex 0, or a missing sex key, shows the boy icon and "男孩"; any other value shows the
            // girl icon and "女孩".
            if (obj.optInt("sex") == 0) {
                viewHolder.genderIcon.setImageResource(R.drawable.lost_children_gender_boy);
                viewHolder.gender.setText("男孩");
            } else {
                viewHolder.genderIcon.setImageResource(R.drawable.lost_children_gender_girl);
                viewHolder.gender.setText("女孩");
            }
            int age = obj.optInt("age");
            viewHolder.age.setText(String.format("%d岁", Integer.valueOf(age)));
            String location = obj.optString("lost_loc");
            viewHolder.location.setText(String.format("    失踪地点：%s",
                    location));
            String time = obj.optString("lost_time");
            // Only the first 10 characters are kept: a 16-character value keeps characters 0 to 9,
            // and values of 10 or fewer characters pass whole.
            if (time.length() > 10) {
                time = time.substring(0, 10);
            }
            viewHolder.lostTime.setText(String.format("失踪时间：%s", time));
        }
        
        return convertView_;
    }
}
