/*
 * Loads and shows a licence's point detail. If the starting intent carries a LicenseDetailBean, it
 * is shown at once; otherwise the "id" extra is used as a qid for a request. requestByQid hands
 * this object to LicensePointDetailCallback for the redirect request, and requestLicenseDetail
 * stores sid and asks for the detail with this object as callback. onSuccess shows and caches the
 * result, onFail falls back to the last cached detail, and loading reports whether a lookup is
 * under way.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.adapter.HeaderItemClickListener;
import com.common.adapter.HeaderListAdapter;
import com.common.adapter.ViewHolderBase;
import com.common.callback.RequestCallback;
import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.activity.LicensePointDetailActivity;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.entity.bean.LicenseDetailBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.viewholder.LicenseDetailHeaderViewHolder;
import com.pelnora.mobile110.viewholder.LicenseItemViewHolder;
import com.pelnora.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class LicensePointDetailViewModel extends ActivityViewModel<LicensePointDetailActivity> implements HeaderItemClickListener, RequestCallback<LWBean<LicenseDetailBean>> {

    public ObservableField<RecyclerView.Adapter> adapter = new ObservableField<>();

    /**
     * Starts true, so the progress state shows until a bean is set or a request ends.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);

    /**
     * Kept so that a not-ready reply can repeat the detail request with the same sid.
     */
    private String sid;

    public LicensePointDetailViewModel(LicensePointDetailActivity activity) {
        super(activity);
        LicenseDetailBean detailBean = activity.getIntent().getParcelableExtra("license_detail_bean");
        String qid = activity.getIntent().getStringExtra("id");
        // A passed bean skips the network entirely; the qid is read only when no bean is present.
        if (detailBean != null) {
            setAdapter(detailBean);
            loading.set(false);
        } else {
            requestByQid(qid);
        }
    }

    /**
     * Marked as an EventBus subscriber method taking a String, so a posted qid can also restart
     * the lookup, besides the constructor call.
     */
    @Subscribe
    public void requestByQid(String qid) {
        // loading goes back to true at the start of every lookup.
        loading.set(true);
        RequestManager.getInstance().fetchRedirectUrl(new LicensePointDetailCallback(this), qid);
    }

    final void requestLicenseDetail(String sid) {
        this.sid = sid;
        RequestManager.getInstance().getLicenseDetail(this, sid);
    }

    @Override
    public Class<? extends ViewHolderBase> getHeaderViewHolderType() {
        return LicenseDetailHeaderViewHolder.class;
    }

    private void setAdapter(LicenseDetailBean detailBean) {
        List list = new ArrayList<>();
        // When info reports a list error, the rows stay empty and only the header shows.
        if (!detailBean.info.isListError()) {
            list.addAll(detailBean.list);
        }
        HeaderListAdapter<LicenseDetailBean.Item, LicenseDetailBean.Info> listAdapter
                = new HeaderListAdapter<>(list, detailBean.info, this);
        adapter.set(listAdapter);
    }

    @Override
    public void recyclerViewHeaderOnclick(View v) {
    }

    @Override
    public Class<? extends ViewHolderBase> getViewHolderType(int itemViewType) {
        return LicenseItemViewHolder.class;
    }

    @Override
    public void recyclerViewItemOnClick(View view, int itemPos) {

    }

    @Override
    public void onSuccess(LWBean<LicenseDetailBean> licenseDetailBeanLWBean) {
        // A reply that arrives after the screen has started finishing is dropped.
        if (activity.isFinishing()) return;
        // A reply is shown only when both data and its info are present, since setAdapter reads
        // info. Otherwise, if isNotReady, sid is re-emitted after one second to
        // LicensePointDetailSubscriber and loading stays true. A reply that is neither usable nor
        // not-ready leaves loading unchanged.
        if (licenseDetailBeanLWBean.getData() != null && licenseDetailBeanLWBean.getData().info != null) {
            setAdapter(licenseDetailBeanLWBean.getData());
            // The detail is cached so that onFail can show it if a later request fails.
            PreferenceStore.saveLicenseDetail(licenseDetailBeanLWBean.getData());
            loading.set(false);
        } else if (licenseDetailBeanLWBean.isNotReady()) {
            // retry after one second
            rx.Observable.just(sid)
                    .delay(1L, TimeUnit.SECONDS)
                    .subscribe(new LicensePointDetailSubscriber(this));
        }
    }

    @Override
    public void onFail(Throwable e) {
        // Falls back to the last detail saved by onSuccess. With nothing cached, the adapter is
        // left as it was.
        LicenseDetailBean licenseDetailBean = PreferenceStore.getLicenseDetail();
        if(licenseDetailBean != null){
            setAdapter(licenseDetailBean);
        }
        // loading ends on failure whether or not a cached detail was found.
        loading.set(false);
    }
}
