/*
 * Shared click handler for every row's unbind button. It reads the car from the button's tag and
 * asks for confirmation, and only once the user confirms does it start the unbind request, with an
 * UnbindCallback bound to that car.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.UserCarInfo;
import com.pelnora.mobile110.request.CarUnbindRequest;
import com.pelnora.util.DialogUtils;

class UnbindClickListener implements View.OnClickListener{
    final UserCarListFragment fragment;
    UnbindClickListener(UserCarListFragment fragment1)
    {
        fragment=fragment1;
    }
    @Override
    public void onClick(View v) {
            // A detached fragment has no activity to host the dialog, so the click is dropped.
            if (fragment.getActivity() == null) {
                return;
            }
            final UserCarInfo car = (UserCarInfo) v.getTag();
            if (car == null) {
                return;
            }
            DialogUtils.showConfirmDialog(
                    fragment.getActivity(),
                    "要解绑该车辆吗?",
                    fragment.getString(R.string.ok),
                    (dialog, which) -> {
                        // The spinner is shown here, and UnbindCallback hides it again whichever
                        // way the request ends.
                        fragment.setListLoading(true);
                        CarUnbindRequest r = new CarUnbindRequest(fragment.getActivity(), car.id);
                        r.addListener(new UnbindCallback(UnbindClickListener.this, car));
                        r.startDirect();
                    });

    }
}
