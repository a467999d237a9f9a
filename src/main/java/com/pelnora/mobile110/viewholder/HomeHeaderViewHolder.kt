/*
 * Builds a home screen header with three parts: a row of icons, an auto-scrolling banner with page
 * dots, and a pager of vehicle cards that ends in an add-card page. bindView starts every load,
 * and each network callback then fills in its own part, so the parts appear in whatever order the
 * responses arrive. The banner is set up once and moved by an Rx interval timer, which start and
 * stop create and dispose and touches pause. The cards list is refilled by requestCards, which is
 * also reached through the renew polling and the EventBus handlers, and refreshViewPager turns it
 * into pages.
 */
package com.pelnora.mobile110.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.convenientbanner.holder.Holder
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.common.callback.RequestCallback
import com.common.callback.ResultCallback
import com.common.task.AsyncTask
import com.common.task.TaskRunner
import com.pelnora.rx.RxSubscriber
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.activity.LoginActivity
import com.pelnora.mobile110.activity.WZCXAddActivity
import com.pelnora.mobile110.activity.WZCXResultActivity
import com.pelnora.mobile110.activity.WebActivity
import com.pelnora.mobile110.api.IconsCache
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.core.UserManager
import com.pelnora.mobile110.entity.bean.BannerInfoBean
import com.pelnora.mobile110.entity.bean.CarListBean
import com.pelnora.mobile110.entity.bean.IconsInfoBean
import com.pelnora.mobile110.entity.bean.common.CarBean
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.bean.common.SidBean
import com.pelnora.mobile110.entity.event.LoginEvent
import com.pelnora.mobile110.entity.event.WZCXEvent
import com.pelnora.mobile110.icons.HomeIcons
import com.pelnora.mobile110.stat.ActionStat
import com.pelnora.mobile110.widget.CustomViewPager
import com.pelnora.mobile110.widget.IconLayout
import com.pelnora.mobile110.adapter.BannerFragmentAdapter
import com.pelnora.util.AppLogger
import com.pelnora.util.DpUtil
import com.pelnora.util.ImageUtils
import com.pelnora.util.PreferenceStore
import com.pelnora.util.ScreenUtil
import com.nostra13.universalimageloader.core.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@LayoutId(R.layout.viewholder_home_header)
class HomeHeaderViewHolder(view: View) : ViewHolderBase<String>(view) {
    /**
     * Owned by this holder. requestCards replaces it in full and onLogin clears it, and
     * refreshViewPager makes one page per entry.
     */
    val cards = ArrayList<CarBean>()
    /**
     * Zero means the banner has not been built yet. requestBanner checks it so the banner is built
     * once, and the dot math divides by it.
     */
    var bannerSize = 0
    /**
     * Non-null only while the auto-scroll timer runs, so start can tell if a timer already exists.
     */
    private var mSubscribe: Subscription? = null
    override fun bindView(data: String) {
        // Icons are asked for on every bind. The banner request returns early after the first
        // success, and the car and renew requests need a logged-in user.
        requestIcons(data)
        requestBanner()
        if (UserManager.isLoggedIn()) {
            requestCards()
            requestRenew()
        }

        // Builds the card pager right away from whatever cards holds, which may be empty so only
        // the add page shows, and requestCards builds it again when data comes back.
        refreshViewPager()

    }

    fun initDot(count: Int) {
        // Dots are added only when the layout holds fewer than count children, so a later call
        // with the same count adds none. Each dot is a 5dp square with a 5dp left margin, and its
        // selector drawable shows the state that changeDot sets.
        if (view.findViewById<LinearLayout>(ViewIds.dotLayout).childCount < count) {
            for (i in 0 until count) {
                val lp = LinearLayout.LayoutParams(DpUtil.dpToPx(activity, 5F).toInt(), DpUtil.dpToPx(activity, 5F).toInt())
                lp.leftMargin = DpUtil.dpToPx(activity, 5F).toInt()
                val view = View(activity)
                view.layoutParams = lp
                view.setBackgroundResource(R.drawable.selector_dot)
                this.view.findViewById<LinearLayout>(ViewIds.dotLayout).addView(view)
            }
        }
    }

    var listener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // This listener is attached only after bannerSize is set above zero, so the modulo
            // never divides by zero.
            changeDot(position % bannerSize)
        }
    }

    // Advances the banner to the next page every 5 seconds
    fun start() {
        // The null check keeps a second start, such as one from a touch event, from running two
        // timers that would each advance the page.
        if (mSubscribe == null) {
            AppLogger.logInfo("headholder", "start.....")
            mSubscribe = Observable.interval(5, 5, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : RxSubscriber<Long>() {
                        override fun onNext(t: Long?) {
                            // Each tick moves one page past the current one, taking the banner
                            // pager's current position as it is at that moment.
                            val position = view.findViewById<ViewPager>(ViewIds.bannerPager).currentItem
                            view.findViewById<ViewPager>(ViewIds.bannerPager).currentItem = position + 1
                        }
                    })
        }
    }

    fun stop() {
        AppLogger.logInfo("headholder", "stop.....")
        // Setting the field back to null is what lets the next start create a new timer.
        if (mSubscribe != null) {
            mSubscribe?.unsubscribe()
            mSubscribe = null
        }

    }

    fun changeDot(position: Int) {

        // Maps a pager position to a dot index. With 3 banners, page 7 selects dot 1, and every
        // other dot is cleared.
        val count = position % bannerSize
        for (i in 0 until view.findViewById<LinearLayout>(ViewIds.dotLayout).childCount) {
            view.findViewById<LinearLayout>(ViewIds.dotLayout).getChildAt(i).isSelected = i == count
        }
    }


    inner class ImageHolderView : Holder<BannerInfoBean.Item> {
        private lateinit var imageView: ImageView


        /**
         * Relies on createView having set imageView first, or the lateinit read throws. The
         * default image shows until ImageUtils loads the URL.
         */
        override fun UpdateUI(context: Context, position: Int, data: BannerInfoBean.Item) {

            imageView.setImageResource(R.drawable.default_banner)
            val image_url = data.image_url
            ImageUtils.displayImage(image_url, imageView)
            imageView.setOnClickListener {
                WebActivity.start(context, data)
            }
        }

        override fun createView(context: Context): View? {
            imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            return imageView
        }

    }


    /**
     * Pages are views inflated ahead of time, so each view is also its own page key.
     * instantiateItem adds the same object it returns, and isViewFromObject compares by identity.
     */
    inner class WZCXPagerAdapter(private val views: ArrayList<View>) : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun getCount(): Int = views.size


        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position])
            return views[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(views[position])
        }
    }


    fun requestBanner() {
        RequestManager.getInstance().getBanners(object : ResultCallback<BannerInfoBean> {
            override fun onSuccess(result: BannerInfoBean) {
                // The banner is built only once: a null or empty list or an earlier successful load
                // (bannerSize > 0) returns at once, so later bindView calls never reset the pager,
                // the dots or the timer.
                if (result.banners == null || result.banners.isEmpty() || bannerSize > 0) return
                bannerSize = result.banners.size
                view.findViewById<ViewPager>(ViewIds.bannerPager).setOnPageChangeListener(listener)
                view.findViewById<ViewPager>(ViewIds.bannerPager).adapter = BannerFragmentAdapter(result.banners, activity.fragmentManager)
                AppLogger.logInfo("initDot", "data==" + result.banners)
                // Starts at half the adapter's count rather than at 0, and changeDot(0) marks the
                // first dot.
                view.findViewById<ViewPager>(ViewIds.bannerPager).currentItem = view.findViewById<ViewPager>(ViewIds.bannerPager).adapter.count / 2
                view.findViewById<ViewPager>(ViewIds.bannerPager).offscreenPageLimit = 2
                initDot(bannerSize)
                changeDot(0)
                start()


                // Pause auto-scrolling while the user touches the banner
                view.findViewById<ViewPager>(ViewIds.bannerPager).setOnTouchListener((object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        // Any action other than move or down, including up, cancel or a null
                        // event, restarts the timer. Returning false leaves the event to the
                        // ViewPager, so swiping still works.
                        when (event?.action) {
                            MotionEvent.ACTION_MOVE -> {
                                stop()
                            }
                            MotionEvent.ACTION_DOWN -> {
                                stop()
                            }
                            else -> {
                                start()
                            }

                        }
                        return false
                    }
                }))


            }
        })


    }

    fun requestCards() {
        RequestManager.getInstance().getCarList(object : ResultCallback<LWBean<CarListBean>> {
            override fun onSuccess(result: LWBean<CarListBean>) {
                // For this error code the request is sent again after one second, with no limit,
                // until some other result comes back.
                if (result.error == 900904) {
                    Observable.just("").delay(1, TimeUnit.SECONDS).subscribe(object : RxSubscriber<String>() {
                        override fun onNext(t: String?) {
                            requestCards()
                        }
                    })
                    return
                }
                // On any other error the old cards and pages stay as they were.
                if (result.existError()) return
                cards.clear()
                cards.addAll(result.data.carList)
                refreshViewPager()
            }
        })
    }

    fun requestIcons(domain: String?) {
        RequestManager.getInstance().getIconsInfo(domain, object : RequestCallback<IconsInfoBean> {
            override fun onSuccess(bean: IconsInfoBean) {
                // The icons are read back from IconsCache after it is set, not taken from bean. If
                // the cache yields null, the layout is still made visible with the icons it
                // already had.
                IconsCache.setIconsInfo(bean)
                val icons = IconsCache.icons
                if (icons != null) refreshIcons(icons)
                view.findViewById<IconLayout>(ViewIds.iconLayout).visibility = View.VISIBLE
                if (bean.icon_background.isNullOrEmpty()) return
                TaskRunner.execute(object : AsyncTask<Bitmap?>() {
                    override fun result(result: Bitmap?) {
                        // null when the loader dropped this load for a later one of the same image
                        // (each bind asks again), which sets it
                        if (result != null) view.findViewById<IconLayout>(ViewIds.iconLayout).background = BitmapDrawable(resources, result)
                    }

                    // loadImageSync blocks until the image loads, which is why it is called inside
                    // the task's run.
                    override fun run(): Bitmap? {
                        return ImageLoader.getInstance().loadImageSync(bean.icon_background)
                    }
                })
            }

            override fun onFail(e: Throwable?) {
                // When the request fails, the built-in HomeIcons list is used so the row is never
                // left empty.
                refreshIcons(HomeIcons.getIcons())
                view.findViewById<IconLayout>(ViewIds.iconLayout).visibility = View.VISIBLE
            }
        })
    }

    fun refreshIcons(icons: List<IconsInfoBean.Icon>) {
        val iconLayout = view.findViewById<IconLayout>(ViewIds.iconLayout)
        iconLayout.setIconsInfo(activity, icons, true)
    }

    fun requestRenew() {
        RequestManager.getInstance().getSidInfo(object : ResultCallback<SidBean> {
            override fun onSuccess(result: SidBean) {
                // The sid from the first request is used for every poll in requestRenewResult.
                val sid = result.sid
                requestRenewResult(sid)
            }
        })
    }

    fun requestRenewResult(sid: String) {
        RequestManager.getInstance().submitVerification(sid, object : ResultCallback<LWBean<Any>> {
            override fun onSuccess(result: LWBean<Any>) {
                // While the result is not ready, the same sid is polled again every second through
                // just(sid). Once it is ready and has no error, the cards are loaded again.
                if (result.isNotReady()) {
                    Observable.just(sid).delay(1, TimeUnit.SECONDS).subscribe(object : RxSubscriber<String>() {
                        override fun onNext(t: String) {
                            requestRenewResult(t)
                        }
                    })
                    return
                }
                if (result.existError()) return
                requestCards()
            }
        })
    }

    override fun onDetach() {
        super.onDetach()

    }

    fun refreshViewPager() {
        val views = ArrayList<View>()
        val inflater = LayoutInflater.from(context)
        // With two cards this builds three pages: the two cards and then the add page, which is
        // always last.
        cards.forEach {
            // Saved because inside the click lambda below, it refers to the clicked View and not
            // to the card.
            val card = it
            val view = inflater.inflate(R.layout.wzcx_card, this.view.findViewById<CustomViewPager>(ViewIds.cardPager), false)
            view.findViewById<TextView>(ViewIds.plateNoText).text = it.plateNo
            view.findViewById<TextView>(ViewIds.totalMoneyText).text = it.totalMoneyStr
            view.findViewById<TextView>(ViewIds.totalPointText).text = it.totalPointStr.toString()
            view.findViewById<TextView>(ViewIds.untreatedText).text = String.format(context.getString(R.string.wzcx_number), it.totalUntreated)
            // Cards with zero untreated items show the no-violation text and hide the violation
            // block. Any other count does the reverse.
            if (it.totalUntreated == 0) {
                view.findViewById<TextView>(ViewIds.noViolationText).visibility = View.VISIBLE
                view.findViewById<RelativeLayout>(ViewIds.violationLayout).visibility = View.GONE
            } else {
                view.findViewById<TextView>(ViewIds.noViolationText).visibility = View.GONE
                view.findViewById<RelativeLayout>(ViewIds.violationLayout).visibility = View.VISIBLE
            }
            view.findViewById<ImageView>(ViewIds.tagIcon).visibility = View.GONE
            val bindIcon = view.findViewById<ImageView>(ViewIds.ownerIcon)
            bindIcon.visibility = if (it.isOwner) View.VISIBLE else View.GONE
            view.setOnClickListener {
                WZCXResultActivity.start(context, card.id)
                ActionStat.record(256, 4098)
            }
            views.add(view)
        }
        val view = inflater.inflate(R.layout.wzcx_card_add, this.view.findViewById<CustomViewPager>(ViewIds.cardPager), false)
        view.findViewById<TextView>(ViewIds.addCardButton).setOnClickListener {
            if (UserManager.isLoggedIn()) {
                // Logged-in users go to the add screen with car_bind set to true, and everyone
                // else goes to login.
                context.startActivity<WZCXAddActivity>("car_bind" to true)

            } else {
                context.startActivity<LoginActivity>()
            }
        }

        views.add(view)
        // A new adapter is set on every call, so the pages always match the current cards list.
        this.view.findViewById<CustomViewPager>(ViewIds.cardPager).adapter = WZCXPagerAdapter(views)
        this.view.findViewById<CustomViewPager>(ViewIds.cardPager).offscreenPageLimit = 2
        this.view.findViewById<CustomViewPager>(ViewIds.cardPager).setPageTransformer(true, ScrollOffsetTransformer())
    }

    @Subscribe
    fun onLogin(event: LoginEvent) {
        // Cards are cleared for every login event. Only event 3 also rebuilds the pager, which
        // then shows just the add page, and other events leave the old pages on screen.
        cards.clear()
        if (event.event == 1) {
            requestCards()

            // The stat is recorded once: the flag is marked right away, so later logins do not
            // pass the check.
            if(view.findViewById<IconLayout>(ViewIds.iconLayout).clickFromHome&& PreferenceStore.shouldShowFirstLoginFromHome()) {
                PreferenceStore.markFirstLoginFromHome()
                ActionStat.record(256, 4100)
            }
        } else  if (event.event == 3){
            refreshViewPager()
        }
    }

    @Subscribe
    fun onRrefresh(event: WZCXEvent) {
        // Reloads the cards whenever a WZCXEvent is posted, and the pager is rebuilt when the data
        // arrives.
        requestCards()
    }

    inner class ScrollOffsetTransformer : ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {

            // Only pages right of the current one change. At position 0.5 the scale is max(0.5,
            // 0.9) = 0.9 and the alpha is max(0.5, 0.7) = 0.7. At position 0.05 both are 0.95.
            if (position > 0) {
                val scaleFactor = Math.max(1 - position, 0.9f)
                val showTransparent = 0.7f
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.alpha = Math.max(1 - position, showTransparent)
                // Pulls the next card left by 50dp times its position, so at position 1 it sits
                // 50dp closer and peeks in beside the current card.
                page.translationX = -ScreenUtil.dpToPx(50f) * position
            }
        }
    }


}
