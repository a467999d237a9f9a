/*
 * Result callback that saves the received list of variable URLs into the icons cache repository.
 */
package com.pelnora.mobile110.activity;

import com.common.callback.ResultCallback;
import com.pelnora.mobile110.api.IconsCache;
import com.pelnora.mobile110.entity.bean.VarUrlBean;

import java.util.List;

class HomeVarUrlCallback implements ResultCallback {
    final HomeActivity activity;

    HomeVarUrlCallback(HomeActivity homeactivity) {
        super();
        activity = homeactivity;
    }

    public void saveVarUrls(List<VarUrlBean> list) {
        IconsCache.IconRepository.setVarUrls(list);
    }

    public void onSuccess(Object obj) {
        // Unchecked cast: onSuccess is expected to receive a List of VarUrlBean.
        saveVarUrls((List) obj);
    }
}
