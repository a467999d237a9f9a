/*
 * Looks up a plate prefix for the given text in the city-list database on a worker thread. When
 * the result arrives, it puts the first character into provinceText, but only if the plate number
 * field is still empty.
 */
package com.pelnora.mobile110.activity;

import android.text.TextUtils;

import com.common.task.AsyncTask;
import com.pelnora.mobile110.database.CityListDao;

class PlateProvinceTask extends AsyncTask {

    PlateProvinceTask(UserAddCarItemActivity activity, String plateString) {
        super();
        this.activity = activity;
        this.plateText = plateString;
    }

    final UserAddCarItemActivity activity;
    final String plateText;

    @Override
    public String run() {
        return CityListDao.getInstance().queryPlateByCity(plateText);
    }

    @Override
    public void result(Object val) {
        applyProvince((String) val);
    }

    public void applyProvince(String result) {
        // The activity may have finished while the query ran, so its views are left untouched in
        // that case.
        if (activity.isFinishing()) {
            return;
        }

        // The prefix is filled in only while plateNumberEdit is empty, so it is not changed under
        // a plate the user has started typing.
        if (activity.plateNumberEdit.getText().length() == 0) {
            // The result needs at least two characters, even though only the first is used. A
            // two-character result gives its first character; null, empty or one-character results
            // change nothing.
            if (!TextUtils.isEmpty(result) && result.length() >= 2) {
                activity.provinceText.setText(result.substring(0, 1));
            }
        }
    }
}
