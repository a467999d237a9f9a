/*
 * On a click, starts an APK download through WebUrlRouter when the url is non-empty, then
 * dismisses the dialog in either case, so the confirm button always closes it.
 */
package com.pelnora.mobile110.fragment;

import android.text.TextUtils;
import android.view.View;

import com.pelnora.mobile110.icons.WebUrlRouter;

class DownloadClickListener implements View.OnClickListener {

    final DownloadAljDialogFragment fragment;
    final String downloadUrl;

    DownloadClickListener(DownloadAljDialogFragment fragment, String downloadUrl) {
        this.fragment = fragment;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(downloadUrl)) {
            WebUrlRouter.downloadApk(fragment.getActivity(), downloadUrl);
        }
        fragment.dismiss();
    }
    
}
