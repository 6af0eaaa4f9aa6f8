package com.lorvaria.cleaner.module.home.permission.activity

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.cleaner.R
import unnamed.PermissionItem
import unnamed.PermissionItemClickListener
import unnamed.getSetWallpaper

/**
 * 权限列表：存储、电话、通知、壁纸、桌面小组件、悬浮窗、设备管理，每项显示是否已开启。
 */
class PermissionListActivity : AppCompatActivity() {

    @JvmField
    val wallpaperRequest = 1001

    private lateinit var adapter: BaseQuickAdapter<PermissionItem, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_list)
        findViewById<ImageView>(R.id.iv_permission_back).setOnClickListener { finish() }
        adapter = object : BaseQuickAdapter<PermissionItem, BaseViewHolder>(R.layout.item_permission, items()) {
            override fun convert(holder: BaseViewHolder, item: PermissionItem) {
                holder.getView<ImageView>(R.id.iv_permission_icon).setImageResource(item.icon)
                holder.setText(R.id.tv_permission_title, item.title)
                holder.setText(R.id.tv_permission_sub_title, item.subTitle)
                holder.setText(
                    R.id.tv_permission_state,
                    getString(if (isGranted(item)) R.string.permission_granted else R.string.permission_not_granted)
                )
            }
        }
        val list = findViewById<RecyclerView>(R.id.rv_permission)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener(PermissionItemClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    private fun items() = mutableListOf(
        PermissionItem(R.drawable.ic_permission_store, "存储权限", "清理垃圾文件需要", Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储"),
        PermissionItem(R.drawable.ic_permission_phone, "电话权限", "识别设备、保障账号安全", Manifest.permission.READ_PHONE_STATE, "电话"),
        PermissionItem(R.drawable.ic_permission_notification, "通知权限", "及时提醒清理手机", "android.permission.NOTIFICATION_SERVICE", "通知"),
        PermissionItem(R.drawable.ic_permission_wallpaper, "壁纸设置", "优化球动态壁纸", null, "壁纸"),
        PermissionItem(R.drawable.ic_permission_desktop, "桌面一键清理", "桌面小组件一键清理", null, "桌面小组件"),
        PermissionItem(R.drawable.ic_permission_suspended, "悬浮窗权限", "显示加速悬浮球", Manifest.permission.SYSTEM_ALERT_WINDOW, "悬浮窗"),
        PermissionItem(R.drawable.ic_permission_device_policy, "设备管理权限", "防止清理服务被关闭", null, "设备管理")
    )

    fun isGranted(item: PermissionItem): Boolean = when (item.icon) {
        R.drawable.ic_permission_notification -> NotificationManagerCompat.from(this).areNotificationsEnabled()
        R.drawable.ic_permission_suspended -> Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)
        R.drawable.ic_permission_wallpaper -> getSetWallpaper()
        R.drawable.ic_permission_desktop -> AppWidgetManager.getInstance(this)?.installedProviders
            ?.filter { it.provider.packageName == packageName }
            ?.any { AppWidgetManager.getInstance(this).getAppWidgetIds(it.provider).isNotEmpty() } == true
        R.drawable.ic_permission_device_policy -> (getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager)
            .activeAdmins?.any { it.packageName == packageName } == true
        else -> ContextCompat.checkSelfPermission(this, item.permission ?: "") == PackageManager.PERMISSION_GRANTED
    }
}
