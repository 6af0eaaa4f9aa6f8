/*
 * Dialog that fills its layout with an app's name, formatted size, install date and version. The
 * uninstall and cancel buttons go to listeners that hold the dialog. callback takes the
 * AppInfoBean chosen for uninstall.
 */
package com.lorvaria.cleaner.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TextView
import com.lorvaria.base.bean.appinfo.AppInfoBean
import com.lorvaria.cleaner.R
import unnamed.AppDetailsDialogClickListener
import unnamed.DismissDialogClickListener2
import unnamed.FileSizeFormatter

/** 应用详情：名称、大小、安装时间与版本；“卸载”把这个应用交给 callback */
class AppDetailsDialog(context: Context, val appInfo: AppInfoBean) : Dialog(context) {

    var callback: ((AppInfoBean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_app_details)
        findViewById<TextView>(R.id.tv_details_name).text = appInfo.appName
        // The size goes through FileSizeFormatter before it is placed in the string resource.
        findViewById<TextView>(R.id.tv_details_size).text =
            context.getString(R.string.app_details_size, FileSizeFormatter.format(appInfo.appSize))
        // firstInstallTime is formatted as a year-month-day date.
        findViewById<TextView>(R.id.tv_details_time).text =
            context.getString(R.string.app_details_install_time, DateFormat.format("yyyy-MM-dd", appInfo.firstInstallTime))
        // A missing version name shows as an empty string, not as "null".
        findViewById<TextView>(R.id.tv_details_version).text =
            context.getString(R.string.app_details_version, appInfo.versionName ?: "")
        findViewById<TextView>(R.id.tv_details_uninstall).setOnClickListener(AppDetailsDialogClickListener(this))
        findViewById<TextView>(R.id.tv_details_cancel).setOnClickListener(DismissDialogClickListener2(this))
    }
}
