/*
 * Form for a move-car request. The user types a plate number, picks a plate colour from a popup
 * list and chooses at most one preset hint from a tag list, while MoveCarInfoViewModel holds the
 * values. Data arrives over EventBus. The sticky MoveCarStatusEvent sets pullCarAgain and status,
 * restores saved fields for a repeat request and builds the tag list. CartypeEvent applies the
 * colour picked in the popup, and MoveCarTryoutEvent steps the walkthrough overlay. The tag
 * listener and restoreSavedState copy hint and colour into the view model, while
 * onGetCarTypeStatus changes only this fragment's carType and carTypeStr.
 */
package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import com.common.adapter.ListAdapter
import com.common.adapter.ViewHolderBase
import com.common.adapter.ViewHolderTypeProvider
import com.common.annotation.LayoutId
import com.common.base.BaseViewModelFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.databinding.CommonTagBinding
import com.pelnora.mobile110.entity.bean.MoveCarStatusBean
import com.pelnora.mobile110.entity.event.CartypeEvent
import com.pelnora.mobile110.entity.event.MoveCarStatusEvent
import com.pelnora.mobile110.entity.event.MoveCarTryoutEvent
import com.pelnora.mobile110.viewholder.ChooseCarTypeViewHolder
import com.pelnora.mobile110.viewmodel.CommonTagViewModel
import com.pelnora.mobile110.viewmodel.MoveCarInfoViewModel
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters
import com.pelnora.util.AppLogger
import com.pelnora.util.AppUtils
import com.pelnora.util.DialogUtils
import com.pelnora.util.FileUtils
import com.pelnora.util.InputMethodUtil
import com.pelnora.util.PreferenceStore
import com.pelnora.util.RecyclerViewUtil
import com.pelnora.util.ScreenUtil
import com.pelnora.util.ViewUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.zhy.view.flowlayout.TagView
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.onClick

@LayoutId(R.layout.move_car_fill_info_fragment_test)
class MoveCarInfoFragment : BaseViewModelFragment<MoveCarInfoViewModel, ViewDataBinding>(), ViewHolderTypeProvider {
    companion object {
        /**
         * Tag under which showTryout adds the walkthrough and under which onTryout finds and
         * removes it.
         */
        const val TRYOUT_TAG = "tryout"
    }

    /**
     * Text of the selected hint tag, or null when none is selected; restoreSavedState also loads
     * it from PreferenceStore.
     */
    private var hintMessage: String? = null
    /**
     * Taken from the status bean; it gates restoreSavedState and the preselection of the saved tag
     * in setTagList.
     */
    private var pullCarAgain: Boolean = false
    private var status: MoveCarStatusBean? = null
    /**
     * Plate colour code. 1 is the default: hasInput counts any other value as input, and
     * restoreSavedState falls back to 1 with the text 蓝色车牌. The value 2 reveals the yellow-plate
     * row.
     */
    private var carType = 1
    private var carYellowType = 1
    /**
     * Colour code string from CartypeEvent; it starts as "02" and is never derived from carType.
     */
    private var carTypeStr: String? = "02"
    /**
     * Replaced on each showColorPopup call; onGetCarTypeStatus dismisses the most recent one.
     */
    lateinit var popupWindow: PopupWindow

    /**
     * Makes the choice single-select: tapping an unselected tag clears all tags and takes its text
     * as the hint, while tapping the selected one sets the hint to null. Example: with A selected,
     * tapping B clears every tag, sets the hint to B's text, then flips B to selected, so only B
     * stays chosen.
     */
    private var tagSelectListener: Function3<View, Int, FlowLayout, Boolean> = { view, position, parent ->
        val tag = view.getTag() as CommonTagViewModel;
        if (!view.isSelected) {
            clearTagSelection()
            setHintMessage2(tag.text.get())
        } else {
            setHintMessage2(null)
        }
        getViewModel().hintMessage = getHintMessage()
        view.setSelected(!view.isSelected)
        tag.setSelect(view.isSelected)
        hideInput()
        true
    }

    override fun createViewModel(): MoveCarInfoViewModel {
        return MoveCarInfoViewModel(this)
    }

    /**
     * 清除 选择标签
     */
    private fun clearTagSelection() {
        // Each child is a TagView that wraps the inflated tag as its first child, whose tag holds
        // the CommonTagViewModel set in setTagList. With no tags, 0..-1 is empty and the loop does
        // nothing.
        for (i in 0..view!!.findViewById<TagFlowLayout>(ViewIds.tagFlowLayout).getChildCount() - 1) {
            val tagView = (view!!.findViewById<TagFlowLayout>(ViewIds.tagFlowLayout).getChildAt(i) as TagView).getChildAt(0) as TextView
            val model = tagView.getTag() as CommonTagViewModel
            tagView.isSelected = false
            model.setSelect(false)
        }
    }

    private fun hideInput() {
        // Focus is dropped first, then InputMethodUtil is called with false for the same input.
        view!!.findViewById<EditText>(ViewIds.plateNumberInput).clearFocus()
        InputMethodUtil.showOrHideKeyboard(this.activity, view?.findViewById<EditText>(ViewIds.plateNumberInput), false)
    }

    /**
     * Sets only this fragment's copy; callers copy it into the view model themselves.
     */
    fun setHintMessage2(hint: String?) {
        this.hintMessage = hint
    }

    /**
     * 设置提示语列表
     * @param defaultMessages
     */
    fun setTagList(defaultMessages: List<String>) {
        // Each message gets a common_tag view, bound, sized to 30 dp high with a 15 dp bottom
        // margin, with a fresh CommonTagViewModel stored as the view's tag so the click listener
        // and clearTagSelection can read it back.
        val tagAdapter = object : TagAdapter<String>(defaultMessages) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.common_tag, parent, false)
                val dataBinding = DataBindingUtil.bind<CommonTagBinding>(view)
                val layoutParams = dataBinding.tag.getLayoutParams() as ViewGroup.MarginLayoutParams
                layoutParams.height = ScreenUtil.dpToPx(30f)
                layoutParams.bottomMargin = ScreenUtil.dpToPx(15f)
                dataBinding.tag.requestLayout()
                val model = CommonTagViewModel(parent.context)
                dataBinding.setViewModel(model)
                model.setText(s)
                view.setTag(model)
                // The saved hint is known here because onGetMoveCarStatus runs restoreSavedState
                // before setTagList; only the model is marked as selected.
                if (isPullCarAgain() && s == getHintMessage()) {
                    model.setSelect(true)
                }
                return view
            }
        }
        view!!.findViewById<TagFlowLayout>(ViewIds.tagFlowLayout).setAdapter(tagAdapter)
    }

    /**
     * Every viewType maps to ChooseCarTypeViewHolder, so the colour list has a single row layout.
     */
    override fun getViewHolderType(viewType: Int): Class<out ViewHolderBase<*>> {
        return ChooseCarTypeViewHolder::class.java
    }

    fun getCarType(): Int {
        return carType
    }

    fun getHintMessage(): String? {
        return hintMessage
    }

    fun isPullCarAgain(): Boolean {
        return pullCarAgain
    }

    fun getCarTypeStr(): String? {
        return carTypeStr
    }


    //按启动参数提示下载安装应用
    fun showDownloadToast() {

        // With no arguments the type is null and no dialog is shown.
        val show_toast_type = if (getArguments() != null) getArguments().getString("show_toast_type") else null
        // The dialog needs both conditions: AppUtils reports the app not installed, and
        // show_toast_type equals "1". The download_url argument is passed to the dialog unchanged.
        if (!AppUtils.isAppInstalled(this.getActivity()) && !TextUtils.isEmpty(show_toast_type) && show_toast_type.equals("1")) {
            val url = getArguments().getString("download_url")
            val dialog = DownloadAljDialogFragment()
            val b = Bundle()
            b.putString("download_url", url)
            dialog.setArguments(b)
            dialog.show(fragmentManager, DownloadAljDialogFragment.TAG)
        }
    }

    /**
     * 返回键点击事件
     */
    fun showGiveUpTip() {
        DialogUtils.showMessageDialog(getActivity(), getString(R.string.move_car_give_up_tip), null)
    }

    /**
     * True if there is any plate text, a carLoc, a colour other than 1, or hasSelectPro. Example:
     * empty plate, no location, carType 2 gives true.
     */
    fun hasInput(): Boolean {
        return view!!.findViewById<EditText>(ViewIds.plateNumberInput).getText().length > 0 ||
                getViewModel().carLoc != null ||
                carType != 1 ||
                getViewModel().hasSelectPro
    }

    /**
     * 显示车牌颜色列表弹窗
     */
    fun showColorPopup() {
        // Without an attached activity there is nothing to inflate from, so it returns early.
        if (getActivity() == null) {
            return
        }
        val contentView = LayoutInflater.from(getActivity()).inflate(R.layout.move_car_number_color_select_pop_windows, null)
        contentView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // 115 by 202 dp and focusable (the true argument), dropped below the plate colour text and
        // shifted 40 dp to the left.
        popupWindow = PopupWindow(contentView,
                ScreenUtil.dpToPx(115f), ScreenUtil.dpToPx(202f), true)
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.move_car_color_select_pop_bg))
        popupWindow.showAsDropDown(view?.findViewById<TextView>(ViewIds.plateColorText), -ScreenUtil.dpToPx(40f), 0)

        // status stays null until the first MoveCarStatusEvent arrives; until then ListAdapter is
        // given null rows.
        val list = contentView.findViewById<RecyclerView>(R.id.rv_select)
        // Rows come from status?.carTypes. This fragment, as ViewHolderTypeProvider, gives
        // ChooseCarTypeViewHolder for every row.
        ViewBindingAdapters.bindLinearAdapter(list, ListAdapter(
            status?.carTypes, this))
    }

    /**
     * 再次挪车时恢复已保存的数据
     */
    fun restoreSavedState() {
        // Does nothing unless pullCarAgain is set; onGetMoveCarStatus sets it from the bean just
        // before calling this.
        if (pullCarAgain) {
            getViewModel().requestAgain = true
            carType = PreferenceStore.getCarPlateColor()
            carYellowType = PreferenceStore.getCarYellowType()

            getViewModel().carType = carType
            getViewModel().carYellowType = carYellowType
            hintMessage = PreferenceStore.getCarHintMessage()

            // Colour 2 reveals the yellow-plate row and restores its saved text; other colours
            // leave that row untouched.
            if (carType == 2) {
                ViewUtils.setVisible(view?.findViewById<RelativeLayout>(ViewIds.yellowPlateLayout), true)
                view!!.findViewById<TextView>(ViewIds.yellowPlateText).setText(PreferenceStore.getCarYellowMessage())
            }
            // Image paths are added only when FileUtils.allFilesExist accepts the saved list;
            // otherwise none are restored.
            if (FileUtils.allFilesExist(PreferenceStore.getCarImageList())) {

                getViewModel().imagePaths.addAll(PreferenceStore.getCarImageList())
            }
            getViewModel().hintMessage = PreferenceStore.getCarHintMessage()

            // A missing saved colour name shows the blue text and resets carType to 1 in both
            // places, overriding the colour read above.
            if (PreferenceStore.getCarPlateColorMessage() != null) {
                view!!.findViewById<TextView>(ViewIds.plateColorText).setText(PreferenceStore.getCarPlateColorMessage())
            } else {
                view!!.findViewById<TextView>(ViewIds.plateColorText).setText("蓝色车牌")
                carType = 1
                getViewModel().carType = carType
            }
            getViewModel().plateNo.set(PreferenceStore.getCarPlateNum())
            getViewModel().pro.set(PreferenceStore.getWzcxCarPro())
            getViewModel().address.set(PreferenceStore.getCarAddress())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showDownloadToast()
        view!!.findViewById<RelativeLayout>(ViewIds.plateColorLayout).onClick {
            showColorPopup()
        }
        // Shown on every onActivityCreated, including when the fragment is recreated.
        StatementDialogFragment().show(getFragmentManager(), "statement")
        view!!.findViewById<ImageButton>(ViewIds.backButton).onClick {
            showGiveUpTip()
        }

        view!!.findViewById<View>(R.id.move_car_tryout_btn).onClick {
            showTryout()
        }

        val tagFlowLayout = view!!.findViewById<TagFlowLayout>(ViewIds.tagFlowLayout)
        tagFlowLayout.setOnTagClickListener(tagSelectListener)
        // Filters run in array order: upper-casing first, so lowercase letters are checked against
        // carnumber_filter in upper case, then the 7-character cap, then
        // RecyclerViewUtil.leadingDigitFilter.
        view!!.findViewById<EditText>(ViewIds.plateNumberInput).setFilters(arrayOf<InputFilter>(
            InputFilter.AllCaps(),
            DigitsKeyListener.getInstance(getString(R.string.carnumber_filter)),
            InputFilter.LengthFilter(7), RecyclerViewUtil.leadingDigitFilter
        ))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 车牌颜色选择 事件
     * @param event
     */
    @Subscribe
    fun onGetCarTypeStatus(event: CartypeEvent) {
        // The code string is kept as given, the name is shown in the colour text, and carType is
        // parsed from a non-empty code (for example "02" becomes 2). A non-numeric code throws
        // NumberFormatException. The view model's carType is not updated here.
        carTypeStr = event.carType
        AppLogger.logInfo("requestMoveCar", "mCarTypeStr=" + carTypeStr)
        view!!.findViewById<TextView>(ViewIds.plateColorText).setText(event.name)
        if (!event.carType.isNullOrEmpty()) {
            carType = Integer.parseInt(event.carType)
        }
        if (popupWindow != null)
            popupWindow.dismiss()
    }

    /**
     * 试用: the walkthrough over the form, its hints placed around the plate input.
     */
    fun showTryout() {
        // top and bottom are the input's edges relative to its parent and are passed so the
        // overlay can place its hints. The overlay is added on top of R.id.container, and
        // commitAllowingStateLoss lets this go through even after state has been saved.
        val input = view!!.findViewById<View>(ViewIds.plateNumberInput)
        val tryout = MoveCarTryoutFragment()
        val args = Bundle()
        args.putInt("top", input.top)
        args.putInt("bottom", input.bottom)
        tryout.arguments = args
        fragmentManager.beginTransaction().add(R.id.container, tryout, TRYOUT_TAG).commitAllowingStateLoss()
    }

    /**
     * The walkthrough's steps: each of the first three hints leads to the next; the last one asks
     * the user to bind an own car (MoveCarBindFragment). Binding done (MOVECAR2) or given up
     * (CANCEL) ends the walkthrough.
     */
    @Subscribe
    fun onTryout(event: MoveCarTryoutEvent) {
        // Ignored when no walkthrough is showing.
        val tryout = fragmentManager.findFragmentByTag(TRYOUT_TAG) as MoveCarTryoutFragment? ?: return
        // Every action up to NEXT moves the overlay to action + 1. At NEXT itself, the bind dialog
        // also opens with the plateProText text followed by the typed number.
        if (event.action <= MoveCarTryoutEvent.NEXT) {
            tryout.viewModel.nextAction(event.action + 1)
            if (event.action == MoveCarTryoutEvent.NEXT) {
                val bind = MoveCarBindFragment()
                val args = Bundle()
                args.putString("movecar_car_number", view!!.findViewById<TextView>(ViewIds.plateProText).text.toString() +
                        view!!.findViewById<EditText>(ViewIds.plateNumberInput).text.toString())
                bind.arguments = args
                bind.showDialog(fragmentManager, "bind")
            }
        } else if (event.action == MoveCarTryoutEvent.MOVECAR2 || event.action == MoveCarTryoutEvent.CANCEL) {
            // After removal the tag lookup finds nothing, so later walkthrough events return
            // early.
            fragmentManager.beginTransaction().remove(tryout).commitAllowingStateLoss()
        }
    }

    /**
     * 获取挪车状态，恢复数据并设置提示语列表
     * @param event
     */
    @Subscribe(sticky = true)
    fun onGetMoveCarStatus(event: MoveCarStatusEvent) {

        // Order matters: pullCarAgain and status are set first so that restoreSavedState takes its
        // branch and setTagList can preselect the restored hint.
        pullCarAgain = event.bean.isPullCarAgain
        status = event.bean
        restoreSavedState()
        setTagList(event.bean.defaultMessages)

    }
}
