/*
 * Shows one banner slot, either a plain image or a third-party ad, depending on the banner_type of
 * the "bannerData" argument. onViewCreated binds the image view and the ad container.
 * onActivityCreated runs after it: it loads the image and, for a nonzero type, hides the image,
 * reveals the container and calls one of three ad loaders. Ad results come back through listener
 * objects that each hold this fragment. For native ads, showNativeImage then draws nativeAdData
 * into the image view, delegates its clicks and touches, and reports exposure.
 */
package com.pelnora.mobile110.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdSize;
import com.baidu.mobads.AdView;
import com.iflytek.voiceads.IFLYAdListener;
import com.iflytek.voiceads.IFLYBannerAd;
import com.iflytek.voiceads.IFLYNativeAd;
import com.iflytek.voiceads.IFLYNativeListener;
import com.iflytek.voiceads.NativeADDataRef;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.BannerInfoBean;
import com.pelnora.util.DpUtil;
import com.pelnora.util.ImageUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

public class BannerFragment  extends Fragment {
    /**
     * Read from the arguments in onActivityCreated; when it is null, no image or ad is loaded at
     * all.
     */
    BannerInfoBean.Item bannerItem; //banner图data

    /**
     * Made visible only for a nonzero banner_type; loadBaiduAd adds its AdView here with
     * RelativeLayout params, so the layout is expected to be a RelativeLayout.
     */
    ViewGroup adLayout; //banner广告布局
    /**
     * Shows the banner_type 0 image and is also the target of showNativeImage, which swaps in the
     * native ad image and replaces its click listener.
     */
    private ImageView imageView; //暂时未有第三方广告时显示的banner图

    IFLYBannerAd bannerAd; //讯飞banner广告
    /**
     * Dereferenced without a null check in showNativeImage, so it must be set before that call.
     */
    NativeADDataRef nativeAdData;  //讯飞信息流广告数据
    NativeExpressADView expressAdView; //广点通模板广告


    /**
     * Values compared with bannerItem.banner_type; 0 means a plain image, and any other unlisted
     * value reveals an empty ad container.
     */
    private final int typeExpress = 1; //广点通广告
    private final int typeBaidu = 2;   //百度广告
    private final int typeIflytek = 3; //讯飞广告



  IFLYNativeAd nativeAd;   //讯飞信息流广告
    //信息流广告加载完成回调
    IFLYNativeListener nativeListener = new NativeAdListener(this);

    /**
     * Both listeners are built when the fragment is constructed and keep a reference to it.
     */
    IFLYAdListener adListener = new AdEventListener(this);



    /**
     * Android re-creates fragments through a public no-argument constructor, so data comes only
     * through getArguments().
     */
    public BannerFragment(){

    }

    /**
     * 广点通横幅广告
     */
    public void loadExpressAd(){

        GdtBannerAdListener gdtAdListener = new GdtBannerAdListener(this);

        // Results go to GdtBannerAdListener, which holds this fragment.
        NativeExpressAD ad = new NativeExpressAD(getActivity(), new ADSize(-1, -2), "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", gdtAdListener);

        ad.loadAD(1);

    }

    /**
     * 百度横幅广告
     */
    public void loadBaiduAd(){
        AdSize adSize = AdSize.Banner;

        AdView adView = new AdView(getActivity(), adSize, "YOUR_BAIDU_AD_PLACE_ID");
        adView.setListener(new BaiduAdListener(this));
        /**布局参数可以自定义，自行设置**/

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);

        // Uses the smaller display dimension, so a 1920x1080 landscape screen gives 1080 and the
        // banner width stays the same in either orientation.
        int screenWidth = dm.widthPixels > dm.heightPixels ?  dm.heightPixels : dm.widthPixels;

        int width = screenWidth / 2;
        // 164 dp converted to pixels for the current density.
        int height = (int)DpUtil.dpToPx(getActivity(),164);


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, height);
        // Pins the ad to the bottom of adLayout.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adLayout.addView(adView, params);
    }

    /**
     * 讯飞信息流广告
     */
    public void loadIflytekAd(){

        /*创建原生广告实例*/
        if(nativeAd==null){
            // Created only on the first call and reused by later loads, keeping the same listener.
            nativeAd = new IFLYNativeAd(getActivity(), "YOUR_IFLYTEK_AD_UNIT_ID", nativeListener);
        }

        nativeAd.setParameter("redirect", "true");
        nativeAd.loadAd(1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requires arguments that carry a Parcelable under "bannerData"; getArguments() returns
        // null when none were set.
        bannerItem = getArguments().getParcelable("bannerData");

        if(bannerItem != null){
            // 图片加载选项
            ImageUtils.displayImage(bannerItem.image_url, imageView);

            if( bannerItem.banner_type == 0){
                //普通banner图
            }else{
                //广告
                imageView.setVisibility(View.GONE);
                // The image is hidden before loading starts, so the ad space is shown even before
                // any ad arrives.
                adLayout.setVisibility(View.VISIBLE);

               if(bannerItem.banner_type == typeExpress){
                    //广点通
                    loadExpressAd();
                }else if(bannerItem.banner_type == typeBaidu){
                    //百度
                    loadBaiduAd();
                }else if(bannerItem.banner_type == typeIflytek){
                     loadIflytekAd();
               }
            }


        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_banner, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These views are bound here, before onActivityCreated uses them.
        imageView =  (ImageView)view.findViewById(R.id.item_banner);
        adLayout = (ViewGroup)view.findViewById(R.id.ad_banner_layout);

        RelativeLayout rootBannerLayout = (RelativeLayout)view.findViewById(R.id.rl_banner);

        // showNativeImage later replaces this listener with DelegateClickListener.
        imageView.setOnClickListener(new BannerClickListener(this));
    }


    public void showNativeImage(){

        // With no image in the ad data, the view and its listeners stay unchanged.
        if(nativeAdData.getImage() != null){

            ImageUtils.displayImage(nativeAdData.getImage(), imageView, ImageUtils.defaultOptions);

            imageView.setOnClickListener(new DelegateClickListener(this));
            // Touches are recorded separately from clicks.
            imageView.setOnTouchListener(new TouchRecorder(this));

            //将广告容器传入，以便监控广告曝光

            if(nativeAdData.onExposured(imageView)){
                // Logged only when onExposured reports success for the passed view.
                Log.i("onExposured", "曝光成功");
            }


        }
    }
}
