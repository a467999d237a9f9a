package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.activity.TActivity;
import com.common.task.TaskRunner;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.event.ShareEvent;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * The share sheet: a web page (extras title, desc, url, bitmap_url) to a WeChat chat, WeChat
 * Moments, QQ or Weibo (a post with the link and the Weibo picture). A done share posts ShareEvent;
 * every outcome closes the sheet.
 */
public class Share3DialogActivity extends TActivity implements View.OnClickListener, IWeiboHandler.Response {

    static String shareIconPath = new File(PelnoRaApp.getInstance().getCacheDir(), "share_icon.png").getPath();

    String title;
    String desc;
    String url;
    String imageUrl;
    Bitmap thumbBitmap;
    Bitmap shareBitmap;
    Bitmap weiboBitmap;
    private WechatShareReceiver wechatReceiver;
    private SsoHandler ssoHandler;
    private IWeiboShareAPI weiboApi;

    public static void start(Context context, Intent intent) {
        intent.setClass(context, Share3DialogActivity.class);
        launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share3_dialog);
        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("desc");
        url = getIntent().getStringExtra("url");
        imageUrl = getIntent().getStringExtra("bitmap_url");

        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_moments).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_weibo).setOnClickListener(this);
        findViewById(R.id.share_cancel).setOnClickListener(this);

        TaskRunner.execute(new ShareBitmapTask(this));
        TaskRunner.execute(new WeiboBitmapTask(this));
        if (!TextUtils.isEmpty(imageUrl)) {
            TaskRunner.execute(new ShareImageLoadTask(this));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share_wechat) {
            shareToWechat(SendMessageToWX.Req.WXSceneSession);
        } else if (id == R.id.share_moments) {
            shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
        } else if (id == R.id.share_qq) {
            shareToQQ();
        } else if (id == R.id.share_weibo) {
            shareToWeibo();
        } else {
            finish();
        }
    }

    private void shareToWechat(int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        wechatReceiver = new WechatShareReceiver(this);
        registerReceiver(wechatReceiver, new IntentFilter("wechat_callback"));

        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = desc;
        Bitmap thumb = shareBitmap != null ? shareBitmap : thumbBitmap;
        if (thumb != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, 100, 100, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    private void shareToQQ() {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        if (!TextUtils.isEmpty(imageUrl)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        } else {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, shareIconPath);
        }
        Tencent.createInstance("YOUR_QQ_APP_ID", PelnoRaApp.getInstance())
                .shareToQQ(this, params, new ShareUiListener(this));
    }

    /** Text (title and link) and the Weibo picture; a first share signs in (the token is kept). */
    private void shareToWeibo() {
        IWeiboShareAPI api = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        api.registerApp();
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject text = new TextObject();
        text.text = title + " " + url;
        message.textObject = text;
        if (weiboBitmap != null) {
            ImageObject image = new ImageObject();
            image.setImageObject(weiboBitmap);
            message.imageObject = image;
        }
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.app-redirect.example", "");
        ssoHandler = new SsoHandler(this, authInfo);
        weiboApi = api;
        api.sendRequest(this, request, authInfo, "", new Share3WeiboAuthListener(this));
    }

    /** Weibo answers a share through a new intent to this screen. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (weiboApi != null) {
            weiboApi.handleWeiboResponse(intent, this);
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (response.errCode == WBConstants.ErrorCode.ERR_OK) {
            EventBus.getDefault().post(new ShareEvent());
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
