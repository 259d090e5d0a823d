package com.lorvivan.ylzdriver.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorvivan.ylzdriver.app.CSApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Shares web pages to WeChat through the app's registered WeChat API.
 */
public class WeChatShareUtil {

    private static final int THUMB_SIZE = 150;
    private static final WeChatShareUtil INSTANCE = new WeChatShareUtil();

    public static WeChatShareUtil getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * False when WeChat is not installed.
     */
    public boolean isSupportWX() {
        return CSApplication.api.isWXAppInstalled();
    }

    /**
     * scene 0 (SendMessageToWX.Req.WXSceneSession) shares to a chat, 1 (WXSceneTimeline) to
     * moments.
     */
    public void shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // WeChat refuses thumbnails over 32 KB, so the picture is scaled down first.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        CSApplication.api.sendReq(req);
    }
}
