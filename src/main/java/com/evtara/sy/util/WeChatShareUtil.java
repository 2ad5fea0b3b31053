/*
 * Shares web pages through the WeChat Open SDK. getInstance keeps one instance and rebuilds its
 * registered API object on each call; shareWebpage wraps a URL in a page object; sendMessage adds
 * title, description and a PNG thumbnail to a media message and sends it to the chosen scene. api
 * is set only by getInstance, so every send and isTimelineSupported call must follow it.
 */
package com.evtara.sy.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShareUtil {
    public static WeChatShareUtil instance;
    public Context context;
    public IWXAPI api;

    /**
     * Every call unregisters the previous API and builds a new one for the given context. The
     * stored context is the latest caller's application context.
     */
    public static WeChatShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtil();
        }

        if (instance.api != null) {
            instance.api.unregisterApp();
        }
        // The application's context, so the singleton holds on to no finished Activity.
        instance.context = context.getApplicationContext();
        instance.initApi();
        return instance;
    }
    
    public final void initApi() {
        // The true argument asks the SDK to check the app signature before use.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }


    /**
     * type becomes the request scene; the boolean says whether the SDK accepted the request, not
     * whether the user finished sharing.
     */
    public boolean shareWebpage(String url, String title, Bitmap thumb, String description, int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        return sendMessage(webpage, title, thumb, description, type);
    }

    public final boolean sendMessage(WXMediaMessage.IMediaObject object, String title, Bitmap thumb, String description, int type) {
        WXMediaMessage mediaMessage = new WXMediaMessage(object);
        // Null title or description leaves the message field at its default.
        if (title != null) {
            mediaMessage.title = title;
        }
        if (description != null) {
            mediaMessage.description = description;
        }
        if (thumb != null) {
            // The thumbnail bitmap is recycled after encoding, so callers must not draw or reuse
            // it.
            mediaMessage.thumbData = bitmapToBytes(thumb, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current millis serve as the transaction id; two sends in the same millisecond get the
        // same id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;

        /**
         * SendMessageToWX.Req.WXSceneSession  分享到聊天界面 
         * SendMessageToWX.Req.WXSceneTimeline 分享到朋友圈 
         * SendMessageToWX.Req.WXSceneFavorite 分享到收藏
         */
        req.scene = type;

        return api.sendReq(req);
    }

    public boolean isTimelineSupported() {
        // Compares the installed app's supported API level with the SDK's minimum for timeline
        // sharing.
        return api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    public final byte[] bitmapToBytes(Bitmap bmp, boolean shouldRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so 100 changes nothing.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);

        if (shouldRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before closing; closing a ByteArrayOutputStream has no effect
        // on them.
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
