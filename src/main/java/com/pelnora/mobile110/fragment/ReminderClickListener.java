/*
 * Click handler that asks for confirmation and, on OK, sends a ShiftPressRequest for the
 * fragment's sid and marks the reminder as sent.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.ShiftPressRequest;
import com.pelnora.util.DialogUtils;
import com.pelnora.util.ToastManager;

class ReminderClickListener implements View.OnClickListener {
    final MoveCarDetailFragment fragment;

    ReminderClickListener(final MoveCarDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showConfirmDialog(fragment.getActivity(), fragment.getString(R.string.move_car_reminder_tip), fragment.getString(R.string.ok), (dialog, which) -> {
            // The confirm callback may run after the fragment detaches, and then does nothing.
            if (fragment.getActivity() != null) {
                // Without network the request is skipped, yet showReminderSent(true) still runs,
                // so the reminder is shown as sent in both cases.
                if (ToastManager.getInstance().checkNetworkAvailable()) {
                    (new ShiftPressRequest(fragment.getActivity(), fragment.sid)).
                            startPlain();
                }
                fragment.showReminderSent(true);
            }
        });
    }
}
