// Stand-in for the Baidu map SDK's PoiSearch (the SDK is not served; there is no place server).
// Searches the places given to setPoiList: those whose name or address holds the keyword, nearest
// first for a nearby search, in the named city for a city search, PAGE_SIZE a page. Nothing found
// is RESULT_NOT_FOUND. The answer is posted on the main thread, as the SDK delivers it.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public static final int PAGE_SIZE = 10;
    private static final List<PoiInfo> knownPois = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    /** The places every search (and GeoCoder) answers from; null or empty leaves none. */
    public static void setPoiList(List<PoiInfo> pois) {
        synchronized (knownPois) {
            knownPois.clear();
            if (pois != null) {
                knownPois.addAll(pois);
            }
        }
    }

    /** The known places that have a location, nearest to the point first. */
    public static List<PoiInfo> nearestFirst(final LatLng point) {
        List<PoiInfo> list = new ArrayList<>();
        synchronized (knownPois) {
            for (PoiInfo poi : knownPois) {
                if (poi.location != null) {
                    list.add(poi);
                }
            }
        }
        Collections.sort(list, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(a.location, point), DistanceUtil.getDistance(b.location, point));
            }
        });
        return list;
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null || destroyed) {
            return false;
        }
        deliver(page(filter(nearestFirst(option.location), option.keyword, null), option.pageNum));
        return true;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || destroyed) {
            return false;
        }
        List<PoiInfo> all;
        synchronized (knownPois) {
            all = new ArrayList<>(knownPois);
        }
        deliver(page(filter(all, option.keyword, option.city), option.pageNum));
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static List<PoiInfo> filter(List<PoiInfo> pois, String keyword, String city) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : pois) {
            boolean inCity = city == null || city.isEmpty() || (poi.city != null && (poi.city.contains(city) || city.contains(poi.city)));
            boolean matches = keyword == null || keyword.isEmpty()
                    || (poi.name != null && poi.name.contains(keyword))
                    || (poi.address != null && poi.address.contains(keyword));
            if (inCity && matches) {
                found.add(poi);
            }
        }
        return found;
    }

    private static List<PoiInfo> page(List<PoiInfo> pois, int pageNum) {
        int from = Math.max(0, pageNum) * PAGE_SIZE;
        return from >= pois.size() ? new ArrayList<PoiInfo>()
                : new ArrayList<>(pois.subList(from, Math.min(pois.size(), from + PAGE_SIZE)));
    }

    private void deliver(List<PoiInfo> pois) {
        final PoiResult result = new PoiResult();
        if (pois.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = pois;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
