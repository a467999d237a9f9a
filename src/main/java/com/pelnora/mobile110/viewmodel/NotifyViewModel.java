/*
 * Holds four notification settings as ints and loads them from the user-settings request. It sends
 * all four back together through postCounters. Each setting has its own SlideSwitch listener,
 * built with this view model. OPEN is 1 and CLOSE is 0.
 */
package com.pelnora.mobile110.viewmodel;

import android.app.Activity;
import android.databinding.ObservableInt;

import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.widget.SlideSwitch;

public class NotifyViewModel extends ActivityViewModel {
    static int OPEN = 1;
    static int CLOSE = 0;

    public ObservableInt lost = new ObservableInt();
    public ObservableInt movecar = new ObservableInt();
    public ObservableInt license_expire = new ObservableInt();
    public ObservableInt license_clear = new ObservableInt();

    public SlideSwitch.SlideListener lost_slideListener = new LostSwitchListener(this);
    public SlideSwitch.SlideListener movecar_slideListener = new MoveCarSwitchListener(this);
    public SlideSwitch.SlideListener license_expire_slideListener = new LicenseExpireSwitchListener(this);
    public SlideSwitch.SlideListener license_clear_slideListener = new LicenseClearSwitchListener(this);

    public NotifyViewModel(final Activity activity) {
        super(activity);

        // All four values stay 0 until the response arrives. movecar is filled from the bean's
        // violation field.
        RequestManager.getInstance().getUserSettings(bean -> {
            lost.set(bean.lost_child);
            movecar.set(bean.violation);
            license_expire.set(bean.license_expire);
            license_clear.set(bean.license_clear);
        });
    }

    public void postUserSetting() {
        // All four values are always sent together in this order, so changing one setting resends
        // the other three as they stand.
        RequestManager.getInstance().postCounters(lost.get(), movecar.get(), license_expire.get(), license_clear.get());
    }
}
