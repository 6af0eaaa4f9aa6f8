/*
 * Gives BaseNativeAdRender this module's layout and the views in it: a banner area and a close
 * button found by id, and the whole container as the click target.
 */
package com.velratix.clean_wx.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velratix.clean_wx.R
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender

/** 微信清理页的信息流广告样式：标题、素材区、关闭按钮 */
class HomeAdStyle(context: Context, parent: ViewGroup?) : BaseNativeAdRender(context, parent) {

    override fun getAdContainerLayout() = R.layout.wx_home_ad_style

    override fun getBannerContainer(): ViewGroup = mAdContainer.findViewById(R.id.wx_ad_banner)

    override fun getClickView(): View = mAdContainer

    override fun getCloseBtn(): View = mAdContainer.findViewById(R.id.wx_ad_close)
}
