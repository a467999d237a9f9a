/*
 * Opens a dialog with the text message attached to a track event. The text comes from the view's
 * tag, which TrackEventAdapter.getView sets. The title names the target user from the adapter's
 * moveInfo when a name is known, and falls back to a generic title otherwise.
 */
package com.pelnora.mobile110.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.util.StringUtil;

/**
 * 查看用户留信息
 */
class TextInfoClickListener implements View.OnClickListener {

    final TrackEventAdapter adapter;

    TextInfoClickListener(TrackEventAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String text = (String) v.getTag();

        AlertDialog dialog = new AlertDialog.Builder(adapter.context).create();
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when first shown and would cover content set earlier.
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.tack_text_info_tip);
        TextView titleText = (TextView) window.findViewById(R.id.title_text);
        TextView textView = (TextView) window.findViewById(R.id.text);
        textView.setText(text);

        if (adapter.moveInfo != null && adapter.moveInfo.target_user != null && !StringUtil.isEmpty(adapter.moveInfo.target_user.user_name)) {
            titleText.setText(String.format("%s留了信息", adapter.moveInfo.target_user.user_name));
        }
        else {
            titleText.setText("留信息");
        }
    }
}
