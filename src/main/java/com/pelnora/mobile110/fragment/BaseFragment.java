/*
 * Base fragment that keeps each subclass registered on the default EventBus from activity creation
 * until its view is destroyed. It also passes itself to ActionStat.recordByAnnotation when the
 * activity is created. View creation goes through createContentView unless a subclass overrides
 * onCreateView itself. The toast and dp helpers forward to shared utilities.
 */
package com.pelnora.mobile110.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnora.mobile110.stat.ActionStat;
import com.pelnora.util.ScreenUtil;
import com.pelnora.util.ToastManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends Fragment {

    public int toPixels(int dp) {
        return ScreenUtil.dpToPx(dp);
    }

    /**
     * Returns null here, so a subclass that overrides neither this nor onCreateView gets no view.
     */
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with unregister in onDestroyView, so a subscriber is only registered while its
        // view exists.
        EventBus.getDefault().register(this);
        ActionStat.recordByAnnotation(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    protected void showToast(String text)
    {
        ToastManager.getInstance().showToast(text);
    }

    protected void showToastById(int id)
    {
        ToastManager.getInstance().showToast(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onStub(String event) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
