/*
 * Receives native ad results for BannerFragment. On load it keeps the first returned ad as the
 * fragment's nativeAdData and then asks the fragment to show it. With an empty result the earlier
 * nativeAdData stays in place and showNativeImage still runs. Cancel, confirm and failure
 * callbacks are ignored.
 */
package com.pelnora.mobile110.fragment;

import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYNativeListener;
import com.iflytek.voiceads.NativeADDataRef;

import java.util.List;

class NativeAdListener implements IFLYNativeListener
{
    final BannerFragment fragment;
    
    NativeAdListener(BannerFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void onADLoaded(List<NativeADDataRef> ref)
    {
        int size = ref.size();
        if(size > 0)
        {
            fragment.nativeAdData = ref.get(0);
        }
        
        fragment.showNativeImage();
    }
    
    @Override
    public void onCancel()
    {
        
    }
    
    @Override
    public void onConfirm()
    {
        
    }
    
    @Override
    public void onAdFailed(AdError error)
    {
        
    }
}
