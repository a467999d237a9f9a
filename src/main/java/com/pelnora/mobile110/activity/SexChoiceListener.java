package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.User;

/** A gender chosen in the dialog: the gender row shows it and keeps it (tag) for the save. */
class SexChoiceListener implements View.OnClickListener {
    final EditUserInfoActivity activity;

    SexChoiceListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean male = v.getId() == R.id.sex_choose_male;
        activity.sexView.setTag(Integer.valueOf(male ? User.GENDER_MALE : User.GENDER_FEMALE));
        activity.sexView.setText(male ? R.string.common_user_male : R.string.common_user_female);
        activity.logoutDialog.cancel();
    }
}
