/*
 * When ad data is ready, adds a clickable image that shows the ad's image to the action bar's menu
 * container of the web activity given at construction.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData$1;
import com.xm.ark.adcore.ad.view.SceneGifView;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.adcore.web.CommonWebViewActivity;

/***
 * 处理广告事件结构回调
 */
public class HdAdShowListener extends HdAdDataListener {


    public final CommonWebViewActivity activity;

    public HdAdShowListener(CommonWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    // 广告信息准备好，就把图标展示出来
    @Override
    public void onAdReady(final HdAdData mHdNativeAd) {
        //wap页界面已经销毁，不显示雷达的icon
        if (activity.isDestory()) {
            // A destroyed page or a missing action bar means nothing is added.
            return;
        }

        if (activity.actionBar == null) {
            return;
        }

        final SceneGifView hdView = new SceneGifView(activity.getActivity());

        hdView.setImageUrl(mHdNativeAd.getImageUrl());

        // The click listener is built from the same ad data that supplied the image.
        hdView.setOnClickListener(new HdAdData$1(mHdNativeAd));

        // Width and height are both 35 dp, converted to pixels.
        activity.actionBar.getMenuContainer().addView(hdView, PxUtils.dip2px(35.0F), PxUtils.dip2px(35.0F));
    }

}
