/*
 * Builds a WeChat open SDK request on each run. The URL goes into a web page object, and that
 * object into a media message with the title, description and an optional thumbnail. The request
 * goes to the single-chat scene through an API created for the app id in AdSdkManager.sceneParams.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to a WeChat chat, with the loaded image as its thumbnail.
 */
public final class WechatShareTask implements Runnable {
    public final Context context;
    public final boolean isResident;
    public final String webpageUrl;
    public final String title;
    public final String desc;
    public final Bitmap thumb;

    public WechatShareTask(Context context, boolean isResident, String webpageUrl, String title, String desc, Bitmap thumb) {
        this.context = context;
        this.isResident = isResident;
        this.webpageUrl = webpageUrl;
        this.title = title;
        this.desc = desc;
        this.thumb = thumb;
    }

    @Override
    public void run() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = desc;
        // With no bitmap the message goes without a thumbnail.
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the current time in milliseconds, so the SDK's response to this
        // request carries the same tag; two shares in one millisecond would share it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // WXSceneSession sends to a single chat, not to moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // A new API object is made on every run, for the app id read at that moment.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AdSdkManager.sceneParams.getWxAppId());
        api.sendReq(req);
    }
}
