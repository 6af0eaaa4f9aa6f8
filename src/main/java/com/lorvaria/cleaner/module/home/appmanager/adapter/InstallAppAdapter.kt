/*
 * Binds each AppInfoBean into item_install_app. The icon comes from AppInfoRepository.iconCache by
 * package name, and the detail line joins the formatted size and the install date. Clicks on the
 * row and on the uninstall label get listeners built with this adapter and the holder.
 */
package com.lorvaria.cleaner.module.home.appmanager.adapter

import android.text.format.DateFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.base.bean.appinfo.AppInfoBean
import com.lorvaria.cleaner.R
import unnamed.AppInfoRepository
import unnamed.FileSizeFormatter
import unnamed.InstallAppClickListener
import unnamed.InstallAppItemClickListener

/** 已安装应用：图标、名称、大小与安装日期；点击一项或其“卸载”交给 onItemClick */
class InstallAppAdapter : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_install_app, ArrayList()) {

    var onItemClick: ((Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: AppInfoBean) {
        helper.getView<android.widget.ImageView>(R.id.iv_app_icon)
            .setImageDrawable(AppInfoRepository.iconCache[item.packageName])
        helper.setText(R.id.tv_app_name, item.appName)
        // The detail line is the size, two spaces, then firstInstallTime read as epoch
        // milliseconds and formatted as yyyy-MM-dd.
        helper.setText(
            R.id.tv_app_detail,
            FileSizeFormatter.format(item.appSize) + "  " + DateFormat.format("yyyy-MM-dd", item.firstInstallTime)
        )
        // New listeners are set on every bind, so a recycled row never keeps the previous item's
        // listener.
        helper.itemView.setOnClickListener(InstallAppItemClickListener(this, helper))
        helper.getView<android.view.View>(R.id.tv_app_uninstall).setOnClickListener(InstallAppClickListener(this, helper))
    }
}
