package com.pelnora.mobile110.activity

import android.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.ActivityGovguideBinding
import com.pelnora.mobile110.entity.event.GuideQueryEvent
import com.pelnora.mobile110.fragment.GuideBusinessFragment
import com.pelnora.mobile110.fragment.GuideDepartmentFragment
import com.pelnora.mobile110.fragment.GuideLocationFragment
import com.pelnora.mobile110.fragment.GuideMoreFragment
import com.pelnora.mobile110.fragment.GuideResultFragment
import com.pelnora.mobile110.viewmodel.GovGuideViewModel
import org.greenrobot.eventbus.Subscribe
import rx.subjects.PublishSubject

/**
 * The service guide (办事指南): the guides by work theme, three filter tabs (area, department,
 * more: target and work theme) and a search box. Any filter or search shows the matching guides;
 * clearing them all shows the themes again.
 */
@LayoutId(R.layout.activity_govguide)
class GovGuideActivty : BindingActivity<GovGuideViewModel, ActivityGovguideBinding>() {

    companion object {
        /** The codes of the five query types, as GuideQueryEvent carries them. */
        @JvmStatic
        fun getGuideCodeOne() = GuideQueryEvent.TYPE_AREA

        @JvmStatic
        fun getGuideCodeTwo() = GuideQueryEvent.TYPE_DEPARTMENT

        @JvmStatic
        fun getGuideCodeThree() = GuideQueryEvent.TYPE_TARGET

        @JvmStatic
        fun getGuideCodeFour() = GuideQueryEvent.TYPE_WORKTHEME

        @JvmStatic
        fun getGuideCodeFive() = GuideQueryEvent.TYPE_COND

        private const val INDEX_BUSINESS = 0
        private const val INDEX_RESULT = 4
    }

    /** The last search text sent, so the same text is not queried twice. */
    var lastQuery: String? = null

    /** The fragment shown: 0 the themes, 1 area, 2 department, 3 more, 4 results; -1 until set up. */
    var currentIndex: Int = -1

    private var area: String? = null
    private var department: String? = null
    private var target: String? = null
    private var workTheme: String? = null
    private var cond: String? = null

    /** The content shown under a closed tab: the themes or the results. */
    private var contentIndex = INDEX_BUSINESS
    private val fragments = arrayOfNulls<Fragment>(5)
    private val searchText = PublishSubject.create<CharSequence>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setTitle0(getString(R.string.guide_tab_area))
        viewModel.setTitle1(getString(R.string.guide_tab_department))
        viewModel.title2.set(getString(R.string.guide_tab_more))
        binding.btnBack.setOnClickListener { finish() }

        val location = GuideLocationFragment()
        location.arguments = Bundle().apply { putBoolean("all", false) }
        fragments[0] = GuideBusinessFragment()
        fragments[1] = location
        fragments[2] = GuideDepartmentFragment()
        fragments[3] = GuideMoreFragment()
        fragments[4] = GuideResultFragment()
        val tags = arrayOf(GuideBusinessFragment.getTag(), GuideLocationFragment.getTag(),
                GuideDepartmentFragment.getTag(), GuideMoreFragment.TAG, GuideResultFragment.TAG)
        val transaction = fragmentManager.beginTransaction()
        for (i in fragments.indices) {
            val restored = fragmentManager.findFragmentByTag(tags[i])
            if (restored != null) {
                fragments[i] = restored
            } else {
                transaction.add(R.id.guide_container, fragments[i], tags[i])
            }
            if (i != INDEX_BUSINESS) {
                transaction.hide(fragments[i])
            } else {
                transaction.show(fragments[i])
            }
        }
        transaction.commit()

        // Search text: trimmed, sent only when it differs from the last query.
        searchText.filter(GovGuideNonNegativeFilter(this))
                .map(CharSequenceToStringMapper)
                .map(TrimStringMapper)
                .filter(GovGuideDifferentFilter(this))
                .subscribe(GovGuideQueryAction(this))
        binding.guideSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                searchText.onNext(s)
            }
        })
        currentIndex = INDEX_BUSINESS
    }

    /** The area chosen, whose departments the department tab lists. */
    fun getGuideId(): String? = area

    /**
     * Opens the filter tab of the index (1 area, 2 department, 3 more); the open tab again, or
     * 0, closes it and shows the content again.
     */
    fun switchTab(index: Int) {
        if (index == currentIndex || index <= 0) {
            viewModel.selectNull()
            show(contentIndex)
        } else {
            show(index)
        }
    }

    private fun show(index: Int) {
        val transaction = fragmentManager.beginTransaction()
        for (i in fragments.indices) {
            if (i == index) transaction.show(fragments[i]) else transaction.hide(fragments[i])
        }
        transaction.commitAllowingStateLoss()
        currentIndex = index
    }

    /**
     * A filter (types 1 to 4, from the tabs) or a search (type 5) changes the query; the tab
     * closes and the guides matching every filter are listed. An invalid event ("all") shows its
     * label but filters nothing.
     */
    @Subscribe
    fun onQuery(event: GuideQueryEvent) {
        when (event.type) {
            GuideQueryEvent.TYPE_AREA -> {
                area = event.area
                viewModel.setTitle0(event.area ?: getString(R.string.guide_tab_area))
                (fragments[2] as GuideDepartmentFragment).setDepartmentName(area)
            }
            GuideQueryEvent.TYPE_DEPARTMENT -> {
                department = if (event.invalid) null else event.department
                viewModel.setTitle1(event.department ?: getString(R.string.guide_tab_department))
            }
            GuideQueryEvent.TYPE_TARGET -> {
                target = if (event.invalid) null else event.target
                viewModel.setTitle2_1(event.target)
            }
            GuideQueryEvent.TYPE_WORKTHEME -> {
                workTheme = event.workTheme
                viewModel.setTitle2_2(event.workTheme)
            }
            GuideQueryEvent.TYPE_COND -> {
                cond = event.cond
                lastQuery = event.cond
            }
        }
        if (TextUtils.isEmpty(viewModel.title2.get())) {
            viewModel.title2.set(getString(R.string.guide_tab_more))
        }
        viewModel.selectNull()
        if (area == null && department == null && target == null && workTheme == null && TextUtils.isEmpty(cond)) {
            contentIndex = INDEX_BUSINESS
        } else {
            contentIndex = INDEX_RESULT
            val result = fragments[INDEX_RESULT] as GuideResultFragment
            result.applySearchParams(area, cond, department, target, workTheme)
            result.refreshList()
        }
        show(contentIndex)
    }
}
