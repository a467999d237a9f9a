/*
 * Trip-guard screen built on a Baidu map. When the activity is created it hides the map's zoom and
 * scale controls, requests a single location fix and wires up the buttons. The fix, or an address
 * chosen in GuardAddrActivity and delivered back as a GuardChooseEvent, is shown by centering the
 * map on it and adding a start or end marker. Location updates stay registered only until the
 * first result arrives, because the callback removes itself.
 */
package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.common.annotation.LayoutId
import com.common.base.BaseViewModelFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.activity.GuardAddrActivity
import com.pelnora.mobile110.databinding.FragmentGuardTripBinding
import com.pelnora.mobile110.entity.event.GuardChooseEvent
import com.pelnora.mobile110.viewmodel.GuardTripViewModel
import com.pelnora.util.LocationHelper
import com.pelnora.util.LocationResult
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

@LayoutId(value = R.layout.fragment_guard_trip)
class GuardTripFragment : BaseViewModelFragment<GuardTripViewModel, FragmentGuardTripBinding>() {

    /**
     * Both marker icons are built from drawables when the fragment is constructed and reused for
     * every marker added.
     */
    private val startMarker: BitmapDescriptor = BitmapDescriptorFactory
            .fromResource(R.drawable.guard_loc_start)
    private val endMarker: BitmapDescriptor = BitmapDescriptorFactory
            .fromResource(R.drawable.guard_loc_end)
    private fun showLocation(latitude: Double, longitude: Double, isStart: Boolean) {
        val latLng = LatLng(latitude, longitude)
        // Zoom 17 is fixed, so each shown point animates to the same close street-level view, and
        // each call adds another marker overlay.
        val update = MapStatusUpdateFactory.newLatLngZoom(latLng, 17f)
        getBaiduMap()?.animateMapStatus(update)
        getBaiduMap()?.addOverlay(MarkerOptions().icon(if (isStart) startMarker else endMarker)
                .position(latLng).zIndex(10))
    }

    /**
     * One-shot listener: after any result, success or failure, it unregisters itself, so each
     * startLocating call handles at most one fix; failures are dropped.
     */
    private val locationCallback = LocationCallbackAdapter { locationType: LocationResult, location: BDLocation? ->
        if (locationType == LocationResult.Succeed) {
            handleLocation(location)
        }
        setLocationUpdates(false)
    }

    private fun handleLocation(location: BDLocation?) {
        // Skips the fix when the fragment is detached or no location came back; the current
        // position always gets the start marker.
        if (activity == null || location == null) {
            return
        }
        showLocation(location.latitude, location.longitude, true)
    }

    /**
     * Returns null when the view is destroyed or has no map view, which turns showLocation into a
     * no-op through its safe calls.
     */
    private fun getBaiduMap(): BaiduMap? {
        val mapview = view?.findViewById<MapView>(ViewIds.guardMap)
        return mapview?.map
    }

    private fun bindClickListeners() {
        view!!.findViewById<ImageView>(ViewIds.guardLocate).onClick {
            startLocating()
        }
        view!!.findViewById<LinearLayout>(ViewIds.guardTripStart).onClick {
            // The boolean extra tells GuardAddrActivity which end of the trip is being picked;
            // true means the start.
            startActivity<GuardAddrActivity>("trip_start" to true)
        }
        view!!.findViewById<LinearLayout>(ViewIds.guardTripEnd).onClick {
            startActivity<GuardAddrActivity>("trip_start" to false)
        }
    }

    fun setLocationUpdates(enabled: Boolean) {
        if (enabled) {
            LocationHelper.getInstance().addListener(locationCallback)
        } else {
            LocationHelper.getInstance().removeListener(locationCallback)
        }
    }

    fun startLocating() {
        setLocationUpdates(true)
        LocationHelper.getInstance().startLocating()
    }

    /**
     * The view is asserted non-null here, so this relies on onCreateView having produced a view
     * with a map view; locating starts before the click listeners are bound.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.findViewById<MapView>(ViewIds.guardMap).showZoomControls(false)
        view!!.findViewById<MapView>(ViewIds.guardMap).showScaleControl(false)
        startLocating()
        bindClickListeners()
    }

    @Subscribe
    fun onChooseAddr(event: GuardChooseEvent) {
        getViewModel().setAddr(event)
        // The event's from flag picks the marker: true draws the start icon, false the end icon,
        // after the view model has stored the address.
        showLocation(event.addr.latitude, event.addr.longitude, event.from)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
