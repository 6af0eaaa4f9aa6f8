/*
 * Static WeChat helpers. launchMiniProgram opens a mini program through the WeChat OpenSDK with
 * the app id from AdSdkManager.sceneParams. shareMiniProgram first loads a thumbnail with
 * Universal Image Loader, then runs a WechatShareTask on a worker thread. Each returns at once
 * when its key argument is empty.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.AdSdkManager;
import unnamed.WechatShareTask;

public class WechatUtils {

    public static void launchMiniProgram(Context context, String userName, String path, boolean isProduct) {
        // Without a user name there is no mini program to open; an empty path is allowed and is
        // simply left unset.
        if (TextUtils.isEmpty(userName))
            return;

        IWXAPI api = WXAPIFactory.createWXAPI(context, AdSdkManager.sceneParams.getWxAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;  //原始ID
        if (!TextUtils.isEmpty(path)) {
            req.path = path; //拉起小程序页面的可带参路径
        }

        // In the OpenSDK, type 0 is the release build and 2 the preview build;
        // WechatTaskController always passes true.
        req.miniprogramType = isProduct ? 0 : 2;// 可选打开 开发版，体验版和正式版

        api.sendReq(req);
    }


    public static void shareMiniProgram(final Context context, final String webpageUrl, final String title, String thumbUrl, final String desc, final boolean isResident) {
        if (TextUtils.isEmpty(webpageUrl))
            return;

        // Sharing happens only in onLoadingComplete, so if the thumbnail fails to load nothing is
        // shared.
        ImageLoader.getInstance().loadImage(thumbUrl, ImageOptionUtils.getDefaultOption(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ThreadUtils.runInGlobalWorkThread(
                        new WechatShareTask(context, isResident, webpageUrl, title, desc, loadedImage)
                );
            }
        });
    }


}
