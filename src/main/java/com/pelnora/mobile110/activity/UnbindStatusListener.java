/*
 * Handles the result of the ID-card unbind request. It always hides the loading indicator first.
 * Status code 0 posts USER_ID_CARD_UNBIND on MessageBus and sets the screen to a status of -1. Any
 * other code shows an error toast.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.UserIdStatus;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class UnbindStatusListener implements DataStatusListener {

    UnbindStatusListener(UserIdCardActivity activity) {
        this.activity = activity;
    }

    final UserIdCardActivity activity;

    @Override
    public void DataStatusChanged(RequestThread thread, int statusCode,
                                  int subStatusCode) {
        // The loading indicator is hidden before the branch, so it closes on both success and
        // failure.
        activity.showLoading(false);
        if (statusCode == 0) {
            UserIdStatus idStatus = new UserIdStatus();
            // A new UserIdStatus with status -1 is built locally, not returned by the server.
            idStatus.status = -1;
            // The unbind message is posted before this screen updates its own status view.
            MessageBus.post(new Message2(activity, MessageType.USER_ID_CARD_UNBIND, null));
            activity.updateIdStatus(idStatus);
        } else {
            // resolveErrorText is given the thread and the sub-code, with user_id_card_unbind_fail
            // as the fallback text.
            ToastManager.getInstance().resolveErrorText(thread, subStatusCode,
                    activity.getString(R.string.user_id_card_unbind_fail));
        }
    }
}
