/*
 * Shows the outcome of a visa submission. With a result, it fills the barcode URL, the
 * service-window details for non-EMS results, and one cost row per fee along with their total;
 * without one, it only marks success false. onWatchProcess looks up a sid from the result code and
 * cond, then hands it to getImmigrationDetail, which requests progress through
 * ImmigrationProgressCallback2.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.VisaResultActivity;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.databinding.VisaCostBinding;
import com.pelnora.mobile110.entity.bean.VisaResultBean;
import com.pelnora.util.ScreenUtil;
import com.pelnora.util.ToastManager;

import java.util.List;

public class VisaResultViewModel extends ActivityViewModel<VisaResultActivity> {

    public ObservableBoolean ems;

    public ObservableBoolean success;

    public ObservableBoolean fail;

    public ObservableField<String> addr;

    public ObservableField<String> work;

    public ObservableField<String> time;

    public ObservableField<String> phone;

    public ObservableField<String> code;

    public ObservableField<String> url;

    public ObservableInt cost;

    public ObservableBoolean loading;

    private String cond;

    public VisaResultViewModel(VisaResultActivity activity, VisaResultBean data, String cond) {
        super(activity);
        ems = new ObservableBoolean();
        success = new ObservableBoolean();
        fail = new ObservableBoolean();
        addr = new ObservableField<>();
        work = new ObservableField<>();
        time = new ObservableField<>();
        phone = new ObservableField<>();
        code = new ObservableField<>();
        url = new ObservableField<>();
        cost = new ObservableInt();
        loading = new ObservableBoolean();

        this.cond = cond;

        // A null result leaves every field except success empty, keeps cost at 0 and adds no rows.
        if (data == null) {
            success.set(false);
            return;
        }

        ems.set(data.isEms());
        code.set(data.code);

        success.set(true);

        // EMS results leave the window fields empty and do not read receipttbl.
        if (!data.isEms()) {
            addr.set(data.receipttbl.bookAddress);
            work.set(data.receipttbl.bookWeek);
            phone.set(data.receipttbl.bookRefertel);
            time.set(data.receipttbl.bookTimeAm + "   " + data.receipttbl.bookTimePm);
        }

        // The barcode size is sent in pixels worked out from 241 by 77 dp, so it follows the
        // screen density.
        int width = ScreenUtil.dpToPx(241.0F);
        int height = ScreenUtil.dpToPx(77.0F);
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.visa-service.example").append("/common/code128/")
                .append(data.code).append("?width=")
                .append(width).append("&height=")
                .append(height);
        url.set(builder.toString());

        fillCostData(data.visaCosts);
    }

    /**
     * Adds one bound row per cost to visa_cost_container and sums the costs into cost; for
     * example, costs of 100 and 50 give two rows and 150, and an empty list gives no rows and 0.
     * The container must already be in the activity's layout.
     */
    private void fillCostData(List<VisaResultBean.Cost> datas) {
        int cost = 0;
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.visa_cost_container);
        for (VisaResultBean.Cost data : datas) {
            VisaCostViewModel model = new VisaCostViewModel(context);
            model.content.set(data.costDesc);
            model.cost.set(data.cost);
            cost += data.cost;
            // one row per cost under the total
            VisaCostBinding row = VisaCostBinding.inflate(LayoutInflater.from(context), container, true);
            row.setViewModel(model);
            // Runs the row's bindings now so its values show at once instead of on a later frame.
            row.executePendingBindings();
        }

        this.cost.set(cost);
    }

    final void getImmigrationDetail(final String sid) {
        RequestManager.getInstance().getImmigrationProgress(sid, new ImmigrationProgressCallback2(this, sid));
    }

    /**
     * A nonzero error code stops loading and toasts the server message, and empty data just stops
     * loading.
     */
    public void onWatchProcess() {
        loading.set(true);
        RequestManager.getInstance().getSidByCredentials(code.get(), cond, "41",
                null, data -> {
                    if (data.getError() != 0) {
                        loading.set(false);
                        ToastManager.getInstance().showToast(data.getMessage());
                    } else if (data.getData() != null) {
                        // Here loading stays on while the progress request runs.
                        getImmigrationDetail(data.getData().getSid());
                    } else {
                        loading.set(false);
                    }
                });
    }

}
