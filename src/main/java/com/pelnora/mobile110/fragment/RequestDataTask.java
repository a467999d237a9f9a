/*
 * Runnable that logs and reloads the move-car detail through loadDetail, skipping the reload once
 * the fragment is no longer attached to an activity.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.util.AppLogger;

class RequestDataTask implements Runnable {
    final MoveCarDetailFragment fragment;

    RequestDataTask(final MoveCarDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            AppLogger.logDebug("MoveCarDetail1Fragment", "requestData...");
            fragment.loadDetail();
        }
    }
}
