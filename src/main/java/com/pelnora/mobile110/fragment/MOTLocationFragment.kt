/*
 * Lets the user pick a city and then a county for MOT use, starting from the device's last known
 * city. onActivityCreated asks RequestManager for the city list using that city code, with this
 * fragment as the callback. onSuccess passes the response to onCitiesLoaded, which fills the
 * shared lists and preselects a city. The city and county RecyclerViews hold cities and counties
 * directly, so every change mutates those lists and then calls a notify helper. Choosing a county
 * in MOTCountyItemListener posts a MOTCountyEvent. Every error path opens a dialog that finishes
 * the activity.
 */
package com.pelnora.mobile110.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.adapter.ListAdapter
import com.common.callback.RequestCallback
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.MOTCityBean
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.event.MOTCountyEvent
import com.pelnora.util.DialogUtils
import com.pelnora.util.LocationHelper
import com.pelnora.util.PreferenceStore
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MOTLocationFragment : BaseFragment(), RequestCallback<Any> {

    /**
     * The city adapter holds this same list instance, so it is changed in place, never replaced.
     */
    private val cities = ArrayList<MOTCityBean.City>()
    /**
     * Read by MOTCountyItemListener by row position, and refilled only in selectCity.
     */
    internal val counties = ArrayList<MOTCityBean.City.County>()
    private val countyListener = MOTCountyItemListener(this)
    private val cityListener = MOTCityItemListener(this)
    /**
     * Set from the loaded response; the county listener reads its id.
     */
    internal var province: MOTCityBean? = null
    internal var selectedCity: MOTCityBean.City? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.fragment_mot_location, container, false)
    }

    fun onCitiesLoaded(bean: LWBean<MOTCityBean>) {
        // Error code 6075 shows the server message in the finishing dialog and leaves both lists
        // untouched.
        if (bean.error == 6075) {
            val message = bean.message
            showErrorDialog(message)
        } else {
            province = bean.data
            cities.addAll(province!!.cities)
            // The city to preselect comes from the city_id in the JSON argument if there are
            // arguments, otherwise from the last location. Any exception while reading it leaves
            // cityCode null, so no city is preselected.
            var cityCode: String? = null
            try {
                if (arguments != null) {
                    val json = arguments.getString("mot_detail_city_json")
                    val obj = JSONObject(json)
                    cityCode = obj.getString("city_id")
                } else {
                    cityCode = LocationHelper.getInstance().lastLocation.cityCode
                }
            } catch (ignore: Exception) {
            }

            var city: MOTCityBean.City
            // Example: with city ids 10, 20 and 30 and cityCode 20, selectCity(1) runs. The first
            // county of that city is posted, and the loop stops at the first match.
            for (i in cities.indices) {
                city = cities[i]
                if (city.id == cityCode) {
                    selectCity(i)
                    EventBus.getDefault().post(MOTCountyEvent(city.counties[0].id, city.city, city.counties[0].county))
                    break
                }
            }
            // Both lists are notified even when no city matched, so the loaded cities still
            // appear.
            notifyCityListChanged()
            notifyCountyListChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(ViewIds.motCityList).layoutManager = LinearLayoutManager(view.context)
        view.findViewById<RecyclerView>(ViewIds.motCityList).adapter = ListAdapter<MOTCityBean.City>(cities, cityListener)
        view.findViewById<RecyclerView>(ViewIds.motCountyList).layoutManager = LinearLayoutManager(view.context)
        view.findViewById<RecyclerView>(ViewIds.motCountyList).adapter = ListAdapter<MOTCityBean.City.County>(counties, countyListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val location = LocationHelper.getInstance().lastLocation
        var cityCode: String? = null
        if (location != null) {
            cityCode = location.cityCode
            // The city code is stored before the request is made.
            PreferenceStore.setStringPref("mot_detailmot_detail_city_id_city", cityCode)
        }
        // With no location, no request is sent and the user only sees the GPS failure dialog.
        if (cityCode != null) {
            @Suppress("UNCHECKED_CAST")
            RequestManager.getInstance().getMotCities(this as RequestCallback<LWBean<MOTCityBean>>, cityCode)
        } else {
            showErrorDialog(getString(R.string.mot_gps_fail))
        }
    }

    private fun showErrorDialog(message: String) {
        DialogUtils.showMessageDialog(activity, message, FinishActivityClickListener(this))
    }

    /**
     * Entering uses the platform's fade-in animator and leaving uses its fade-out.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        return if (enter)
            AnimatorInflater.loadAnimator(activity, android.R.animator.fade_in)
        else
            AnimatorInflater.loadAnimator(activity, android.R.animator.fade_out)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Failures show the error in a dialog whose button finishes the activity, and the lists stay
     * as they are. Nothing is shown once the fragment has left its activity.
     */
    override fun onFail(e: Throwable) {
        if (activity != null) showErrorDialog(e.message ?: e.toString())
    }

    override fun onSuccess(obj: Any) {
        onCitiesLoaded(obj as LWBean<MOTCityBean>)
    }


    /**
     * Example: for position 1 of three cities, the selected flags become false, true, false. The
     * county list then shows that city's counties. The position must be a valid index in cities.
     */
    internal fun selectCity(position: Int) {
        var city: MOTCityBean.City
        for (i in cities.indices) {
            city = cities[i]
            city.selected = i == position
        }
        notifyCityListChanged()
        selectedCity = cities[position]
        counties.clear()
        counties.addAll(selectedCity!!.counties)
        notifyCountyListChanged()
    }

    /**
     * Does nothing if the fragment has no view or the list isn't found, for example when a
     * response arrives with no view present.
     */
    private fun notifyCountyListChanged() {
        if (view?.findViewById<RecyclerView>(ViewIds.motCountyList) != null)
            view!!.findViewById<RecyclerView>(ViewIds.motCountyList).adapter.notifyDataSetChanged()
    }

    private fun notifyCityListChanged() {
        if (view?.findViewById<RecyclerView>(ViewIds.motCityList) != null)
            view!!.findViewById<RecyclerView>(ViewIds.motCityList).adapter.notifyDataSetChanged()
    }
}
