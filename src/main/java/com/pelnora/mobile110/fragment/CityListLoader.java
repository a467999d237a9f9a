/*
 * Loads the city sections from CityListDao in the task's run step and hands them back through
 * result. result hides the fragment's loading view and passes the list to updateCityList. Because
 * result casts the value back to an ArrayList, run must return that type.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.common.task.AsyncTask;
import com.pelnora.mobile110.database.CityListDao;
import com.pelnora.mobile110.model.CityListSection;

import java.util.ArrayList;

class CityListLoader extends AsyncTask {

    final CityListFragment fragment;

    CityListLoader(CityListFragment paramCityListFragment) {
        this.fragment = paramCityListFragment;
    }

    public ArrayList<CityListSection> loadCityList() {
        return CityListDao.getInstance().getCitySections();
    }

    public void showCityList(ArrayList<CityListSection> paramArrayList) {
        // The loading view is hidden and takes no layout space.
        this.fragment.loadingView.setVisibility(View.GONE);
        this.fragment.updateCityList(paramArrayList);
    }

    @Override
    public void result(Object paramObject) {
        showCityList((ArrayList) paramObject);
    }

    @Override
    public Object run() {
        return loadCityList();
    }

}
