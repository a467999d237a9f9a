/*
 * Shows which of three third-party accounts are linked. request stores one bind-list item per
 * kind, and refreshUI derives the flags and nicknames from those items. Clicking a kind either
 * unbinds its item after confirmation, or starts that kind's login through ThirdPartyLogin.
 * Activity results are forwarded to that helper. A successful unbind calls request again, so the
 * screen follows the server's list.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.UserBindActivity;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.entity.bean.UserBindListBean;
import com.pelnora.mobile110.icons.ThirdPartyLogin;
import com.pelnora.util.DialogUtils;
import com.pelnora.util.ToastManager;

public class UserBindViewModel extends ActivityViewModel<UserBindActivity> {
    public ThirdPartyLogin helper;

    public ObservableBoolean wb = new ObservableBoolean();
    public ObservableBoolean qq = new ObservableBoolean();
    public ObservableBoolean wx = new ObservableBoolean();

    public ObservableField<String> wbName = new ObservableField<>();
    public ObservableField<String> qqName = new ObservableField<>();
    public ObservableField<String> wxName = new ObservableField<>();

    private UserBindListBean.Item wbItem;
    private UserBindListBean.Item qqItem;
    private UserBindListBean.Item wxItem;

    public UserBindViewModel(UserBindActivity activity) {
        super(activity);
        // The helper is created before the first request and must exist before any activity result
        // is forwarded to it.
        helper = new ThirdPartyLogin(activity, false);
        request();
    }

    public void request() {
        RequestManager.getInstance().getUserBindList(bean -> {
            // A null or empty list clears all three items.
            if (bean.bindings != null && bean.bindings.size() > 0) {
                boolean flagQQ = false;
                boolean flagWX = false;
                boolean flagWB = false;
                // An item is checked against all three kinds. When several items share a kind, the
                // last one wins.
                for (UserBindListBean.Item i : bean.bindings) {
                    if (i.isQQ()) {
                        qqItem = i;
                        flagQQ = true;
                    }
                    if (i.isWeChat()) {
                        wxItem = i;
                        flagWX = true;
                    }
                    if (i.isWeibo()) {
                        wbItem = i;
                        flagWB = true;
                    }
                }

                // Kinds missing from this response are cleared, so a binding removed since the
                // previous load does not linger.
                if (!flagQQ) {
                    qqItem = null;
                }
                if (!flagWX) {
                    wxItem = null;
                }
                if (!flagWB) {
                    wbItem = null;
                }
            } else {
                qqItem = null;
                wxItem = null;
                wbItem = null;
            }

            // Runs for every response, including an empty one, so the flags always match the
            // stored items.
            refreshUI();
        });
    }

    private void refreshUI() {
        // Each flag is true exactly when its item is present, and each name is null when it is
        // not.
        wb.set(wbItem != null);
        wx.set(wxItem != null);
        qq.set(qqItem != null);
        wbName.set(wbItem != null ? wbItem.nickname : null);
        wxName.set(wxItem != null ? wxItem.nickname : null);
        qqName.set(qqItem != null ? qqItem.nickname : null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        helper.handleActivityResult(requestCode, resultCode, data);
    }

    public void onClickWeibo() {
        // Whether to unbind or log in follows the flag, which refreshUI keeps in step with wbItem.
        if (wb.get()) {
            unbind(wbItem);
        } else {
            helper.loginWithWeibo();
        }
    }

    public void onClickQQ() {
        if (qq.get()) {
            unbind(qqItem);
        } else {
            helper.loginWithQq();
        }
    }

    public void onClickWeChat() {
        if (wx.get()) {
            unbind(wxItem);
        } else {
            helper.loginWithWechat();
        }
    }

    private void unbind(final UserBindListBean.Item item) {
        // Nothing is sent unless the user confirms. The request uses the item's bind_id. On
        // success it shows a toast and reloads the list.
        DialogUtils.showConfirmDialog(activity, resources.getString(R.string.unbind_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RequestManager.getInstance().unbindAccount(result -> {
                    ToastManager.getInstance().showToast(R.string.unbind_sucess);
                    request();
                }, item.bind_id);
            }
        });
    }
}
