/*
 * Lets subclasses load content on request rather than on creation. A load requested before an
 * activity is attached is remembered and replayed in onActivityCreated. A repeat load first
 * unloads, and destroying the view always unloads.
 */
package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class LazyLoadFragment extends Fragment {
    /**
     * See {@link #performLazyLoad()}
     */
    private boolean pendingLoad = false;
    private boolean loaded = false;

    public void performLazyLoad() {
        if (getActivity() == null) {
            pendingLoad = true;
        } else {
            // A second load calls onLazyUnload first, so subclasses always see an unload between
            // two loads.
            if (loaded) {
                performLazyUnload();
            }
            loaded = true;
            onLazyLoad();
        }
    }

    protected abstract void onLazyLoad();

    public void performLazyUnload() {
        // Clears a deferred request so a load asked for before attach is not replayed after an
        // unload.
        pendingLoad = false;
        if (getActivity() != null) {
            loaded = false;
            onLazyUnload();
        }
    }

    protected abstract void onLazyUnload();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (pendingLoad) {
            pendingLoad = false;
            // if there is a pending lazy fragment start, execute it here
            performLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        performLazyUnload();
        super.onDestroyView();
    }
}
