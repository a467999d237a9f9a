/*
 * Fills LostChildrenDetailActivity from the detail request's JSON. On success it rebuilds the
 * image URLs and copies name, age, the trimmed lost time, location and extra info into the
 * activity before calling showDetail. It then resets the clue list to the one embedded clue, if
 * any, and shows the found state when status is 1. Status code 6072 instead shows the found state
 * and a dialog with the result message whose button closes the screen. Any other failure only
 * shows a toast.
 */
package com.pelnora.mobile110.activity;

import android.text.TextUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.DialogUtils;
import com.pelnora.util.ToastManager;

import org.json.JSONObject;

class LostChildrenDetailDataListener implements DataStatusListener {

    final LostChildrenDetailActivity activity;

    LostChildrenDetailDataListener(LostChildrenDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int obj, int statusCode) {
        if (obj == 0) {
            JSONObject object = activity.detailRequest.getDetail();
            String filesStr = object.optString("files");
            String[] files = activity.splitFiles(filesStr);
            // When the files string yields no non-empty first entry, the previous imageUrls are
            // kept rather than cleared.
            if (files.length > 0 && !TextUtils.isEmpty(files[0])) {
                activity.imageUrls.clear();
                for (int i = 0; i < files.length; i++) {
                    activity.imageUrls.add(activity.buildImageUrl(activity.childId, files[i]));
                }
            }
            activity.childName = object.optString("name");
            activity.childAge = object.optInt("age");
            // optString gives an empty string for a missing lost_time, and the length check below
            // leaves that unchanged.
            String time = object.optString("lost_time");
            // keep only the first 16 characters
            if (time.length() > 16) {
                time = time.substring(0, 16);
            }
            activity.lostTime = time;
            activity.lostLocation = object.optString("lost_loc");
            activity.extraInfo = object.optString("extra_info");
            activity.showDetail();
            // The detail holds at most one clue, so the list is reset to it alone. Pull-from-end
            // is switched on so that more clues can be pulled in.
            activity.clues.clear();
            JSONObject clue = object.optJSONObject("clue");
            if (clue != null) {
                activity.clues.add(clue);
                activity.clueListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                activity.clueTitleView.setVisibility(View.VISIBLE);
            } else {
                activity.clueTitleView.setVisibility(View.GONE);
            }
            activity.clueAdapter.notifyDataSetChanged();
            int status = object.optInt("status");
            if (status == 1) {
                activity.showFoundState();
            }
            activity.contentView.setVisibility(View.VISIBLE);
        } else if (statusCode == 6072) {
            activity.showFoundState();
            DialogUtils.showMessageDialog(activity, thread.getResult().message, (dialog, which) -> activity.finish());
        } else {
            ToastManager.getInstance().resolveErrorText(thread, statusCode, activity.getString(R.string.toast_can_not_get_data));
        }
    }
}
