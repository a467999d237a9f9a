/*
 * Looks up the plate prefix for a city. run returns the result of CityListDao.queryPlateByCity,
 * and result passes that value on so the add-car screen's province field gets its first character.
 */
package com.pelnora.mobile110.activity;

import android.text.TextUtils;

import com.common.task.AsyncTask;
import com.pelnora.mobile110.database.CityListDao;

class PlateFirstLetterTask extends AsyncTask {
    final String plate;

    final WZCXAddCarActivity activity;

    PlateFirstLetterTask(WZCXAddCarActivity activity, String plate) {
        this.activity = activity;
        this.plate = plate;
    }

    public String fetchFirstLetter() {
        return CityListDao.getInstance().queryPlateByCity(plate);
    }

    public void onLetterLoaded(String letter) {
        // Takes effect only if provinceChosen is false and the value has at least two characters.
        // For example, a two-character value sets the field to its first character; a null, empty
        // or one-character value leaves the field unchanged.
        if (!activity.provinceChosen && !TextUtils.isEmpty(letter) && letter.length() >= 2) {
            activity.provinceView.setText(letter.substring(0, 1));
        }
    }

    @Override
    public void result(Object obj) {
        this.onLetterLoaded((String) obj);
    }

    @Override
    public Object run() {
        return fetchFirstLetter();
    }

}
