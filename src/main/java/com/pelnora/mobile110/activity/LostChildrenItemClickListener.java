/*
 * Opens the detail screen for a tapped lost-child row, taking the row's fields from the list
 * activity's children JSON objects.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class LostChildrenItemClickListener implements AdapterView.OnItemClickListener {
    
    final LostChildrenListActivity activity;
    
    LostChildrenItemClickListener(LostChildrenListActivity listActivity)
    {
        activity = listActivity;
    }
    
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position is shifted down by one before indexing, so a tap at position 1 reads
        // children.get(0).
        JSONObject obj = activity.children.get(position - 1);
        if (obj != null) {
            String child_id = obj.optString("lost_id");
            String name = obj.optString("name");
            int age = obj.optInt("age");
            String lost_time = obj.optString("lost_time");
            String location = obj.optString("lost_loc");
            int is_owner = obj.optInt("is_owner");
            String thumb = obj.optString("file_id");
            // optString and optInt give "" and 0 for missing keys, so absent fields reach the
            // detail screen as these defaults rather than failing.
            LostChildrenDetailActivity.start(activity, child_id, name, age, lost_time, location, thumb, is_owner, 101);
        }
    }
}
