/*
 * Switches one container between a city picker (MOTLocationFragment) and an address list
 * (MOTAddressFragment), and keeps the chosen place in MOTViewModel. On create, a JSON city saved
 * under the mot_detail_city_json preference decides which fragment shows: with none saved the
 * picker appears, and a saved city is parsed and applied. Applying a city, whether restored or
 * taken from a clicked MOTCountyEvent, swaps in the address fragment with the ids and names as
 * arguments, then updates the view model's location. A non-click event only updates the location.
 * loadSavedCity and refreshCity also set the view model's arrow flag to match the fragment they
 * choose.
 */
package com.pelnora.mobile110.activity

import android.content.Context
import android.app.Fragment
import android.os.Bundle
import android.text.TextUtils
import android.widget.RelativeLayout
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.databinding.ActivityMotBinding
import com.pelnora.mobile110.entity.event.MOTCountyEvent
import com.pelnora.mobile110.fragment.MOTAddressFragment
import com.pelnora.mobile110.fragment.MOTLocationFragment
import com.pelnora.mobile110.stat.ActionId
import com.pelnora.mobile110.stat.ModuleId
import com.pelnora.mobile110.viewmodel.MOTViewModel
import com.pelnora.util.PreferenceStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

@LayoutId(R.layout.activity_mot)
@ActionId(81921)
@ModuleId(5120)
class MOTActivity : BindingActivity<MOTViewModel, ActivityMotBinding>() {

    /**
     * popBackStackImmediate does nothing when the back stack is empty; the replace then shows the
     * address list with the city arguments.
     */
    private fun showCountyFragment(args: Bundle?) {
        fragmentManager.popBackStackImmediate()
        showFragment(MOTAddressFragment::class.java, args)
    }

    /**
     * Builds the fragment by class name with args and tags it with the class's simple name, which
     * is the tag refreshCity uses to look for the picker.
     */
    private fun showFragment(clazz: Class<out Fragment>, args: Bundle?) {
        val tag = clazz.simpleName
        val fragment = Fragment.instantiate(this, clazz.name, args)
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commitAllowingStateLoss()
    }

    /**
     * If the text is not valid JSON or any of the five keys is missing, the JSONException is
     * printed and neither the fragment nor the location changes.
     */
    private fun restoreCity(json: String) {
        var obj: JSONObject
        try {
            obj = JSONObject(json)
            val privinceId = obj.getString("privance_id")
            val cityId = obj.getString("city_id")
            val countyId = obj.getString("county_id")
            val city = obj.getString("city")
            val county = obj.getString("county")
            applyCityChange(privinceId, cityId, countyId, city, county)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * A county id of "0" blanks the county. For example, city "A", id "0" and county "B" set the
     * location to "A" with an empty county, while any other id keeps "B".
     */
    private fun updateLocation(cityName: String, countyId: String, countyName: String) {
        getViewModel().setLocation(cityName, if ("0" == countyId) "" else countyName)
    }

    /**
     * Packs the values under the same keys restoreCity reads, including privance_id. The fragment
     * is swapped before the view model location is set.
     */
    private fun applyCityChange(provinceId: String, cityId: String, countyId: String, city: String, county: String) {
        val args = Bundle()
        args.putString("privance_id", provinceId)
        args.putString("city_id", cityId)
        args.putString("county_id", countyId)
        args.putString("city", city)
        args.putString("county", county)

        showCountyFragment(args)
        updateLocation(city, countyId, county)
    }

    /**
     * TextUtils.isEmpty treats a missing (null) value and an empty stored value alike, and both
     * lead to the picker with no arguments and the arrow cleared.
     */
    private fun loadSavedCity() {
        val json = PreferenceStore.getStringPref("mot_detail_city_json")
        if (TextUtils.isEmpty(json)) {
            showCityFragment(null)
            getViewModel().setArrowSelected(false)
        } else {
            restoreCity(json)
            getViewModel().setArrowSelected(true)
        }
    }

    private fun showCityFragment(args: Bundle?) {
        fragmentManager.popBackStackImmediate()
        showFragment(MOTLocationFragment::class.java, args)
    }

    /**
     * If the picker is currently found by its tag, a saved city is re-applied, which swaps to the
     * address list, and the arrow is set even when nothing is saved. Otherwise the picker is shown
     * again with the saved JSON as its argument.
     */
    fun refreshCity() {
        val json = PreferenceStore.getStringPref("mot_detail_city_json")
        val fragment = fragmentManager.findFragmentByTag(MOTLocationFragment::class.java.simpleName)
        if (fragment != null) {
            if (!TextUtils.isEmpty(json)) restoreCity(json)
            getViewModel().setArrowSelected(true)
        } else {
            val args = Bundle()
            args.putString("mot_detail_city_json", json)
            showCityFragment(args)
            getViewModel().setArrowSelected(false)
        }
    }

    /**
     * EventBus delivers this on the main thread, so the fragment transactions made here also run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountyEvent(event: MOTCountyEvent) {
        if (event.isClick) {
            val provinceId = event.provinceId
            val cityId = event.cityId
            val countyId = event.countyId
            val cityName = event.city
            val countyName = event.county
            applyCityChange(provinceId, cityId, countyId, cityName, countyName)
        } else {
            val cityName = event.city
            val countyId = event.countyId
            val countyName = event.county
            updateLocation(cityName, countyId, countyName)
        }
    }

    /**
     * The saved city is applied before the back row gets its MOTBackClick listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadSavedCity()
        findViewById<RelativeLayout>(ViewIds.motBackLayout).setOnClickListener(MOTBackClick(this))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            MOTNavigator.startMOT(context)
        }
    }
}
