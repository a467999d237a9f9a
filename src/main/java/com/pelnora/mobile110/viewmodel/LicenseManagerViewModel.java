/*
 * Runs the licence manager list: it loads the user's licences into items, marks the current one as
 * selected, opens the detail screen on tap, and deletes a licence on long press after a confirm
 * dialog. The current choice is stored in PreferenceStore twice: as a qid and as the licence name,
 * which setList uses to restore the selection after a reload. items is the same list the
 * ListAdapter shows, so every change is made in place and followed by notifyDataSetChanged.
 */
package com.pelnora.mobile110.viewmodel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.adapter.ItemLongClickListener;
import com.common.adapter.ListAdapter;
import com.common.adapter.ViewHolderBase;
import com.common.viewmodel.ActivityViewModel;
import com.common.viewmodel.AdapterProvider;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.HomeActivity;
import com.pelnora.mobile110.activity.LicensePointDetailActivity;
import com.pelnora.mobile110.activity.QueryPointActivity;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.bean.LicenseListBean;
import com.pelnora.mobile110.entity.event.LicenseFreshEvent;
import com.pelnora.mobile110.viewholder.LicenseManagerItemViewHolder;
import com.pelnora.util.DialogUtils;
import com.pelnora.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LicenseManagerViewModel extends ActivityViewModel implements ItemLongClickListener, AdapterProvider {
    // item list
    public List<LicenseListBean.Item> items;

    public RecyclerView.Adapter adapter;

    public LicenseManagerViewModel(Activity activity) {
        super(activity);
        items = new ArrayList<>();
        // The adapter wraps this exact list object, so items must only be changed in place, never
        // reassigned, or the adapter would keep showing the old list.
        adapter = new ListAdapter<>(items, this);
        // The list stays empty until the request's callback calls setList.
        refreshList();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public Class<? extends ViewHolderBase> getViewHolderType(int itemViewType) {
        return LicenseManagerItemViewHolder.class;
    }

    @Override
    public void recyclerViewItemOnClick(View view, int itemPos) {
        // 刷新被选择的记录
        for (int i = 0; i < items.size(); i++) {
            // Example: with three items and itemPos 1, only the second item becomes selected and
            // the other two are cleared.
            items.get(i).selected = i == itemPos;
        }
        adapter.notifyDataSetChanged();

        // The qid is saved as the current licence, and the name is saved so that setList can
        // restore the selection after a reload.
        saveQid(items.get(itemPos).qid);
        PreferenceStore.setLicenseItemId(items.get(itemPos).name);

        LicensePointDetailActivity.Companion.start(context, items.get(itemPos).qid);
    }

    @Override
    public void recyclerViewItemOnLongClick(View view, int itemPos) {
        // itemPos is captured now and used again only after the dialog is confirmed and the delete
        // request succeeds, to remove that row.
        onDeleteLicense(items.get(itemPos).qid, itemPos);
    }

    private void onDeleteLicense(String qid, int itemPos) {
        DialogUtils.showConfirmDialog(activity
                , resources.getString(R.string.license_his_delete)
                , (dialog, which) -> RequestManager.getInstance().deleteById(
                result -> {
                    // 删除记录
                    items.remove(itemPos);
                    adapter.notifyDataSetChanged();

                    // Only deleting the current licence moves the selection: the first remaining
                    // item becomes current, or null when none are left. LicenseFreshEvent then
                    // carries that qid to subscribers.
                    if (qid.equals(PreferenceStore.getLicenseQid())) {
                        // 重置当前记录
                        String localQid = null;
                        if (items.size() > 0) {
                            localQid = items.get(0).qid;
                        }
                        saveQid(localQid);
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).selected = i == 0;
                        }
                        adapter.notifyDataSetChanged();
                        //刷新缓存记录
                        EventBus.getDefault().post(new LicenseFreshEvent(localQid));
                    }
                    // With no licences left, HomeActivity is started first and then
                    // QueryPointActivity.
                    if (items.size() <= 0){
                        HomeActivity.start(activity);
                        QueryPointActivity.start(activity);
                    }
                }
                , qid));
    }

    private void refreshList() {
        // The user id comes from UserManager for this context, and setList receives the response.
        RequestManager.getInstance().getLicenseList(this::setList, UserManager.getUserId(context));
    }

    private void saveQid(String qid) {
        PreferenceStore.setLicenseQid(qid);
    }

    private void setList(LicenseListBean licenseListBean) {
        items.clear();
        // The whole list is replaced by lics from the response, in the same order.
        items.addAll(licenseListBean.lics);
        String itemId = PreferenceStore.getLicenseItemId();
        for (int i = 0; i < licenseListBean.lics.size(); i++) {
            // Selection is restored by matching each name to the stored item id. Example: with
            // names [A, B] and stored B, only the second row is selected; a stored name that is
            // not in the list selects none.
            items.get(i).selected = items.get(i).name.equals(itemId);
        }

        adapter.notifyDataSetChanged();
    }
}
