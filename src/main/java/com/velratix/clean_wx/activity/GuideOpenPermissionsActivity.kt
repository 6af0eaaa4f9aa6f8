/*
 * Bottom-anchored, full-size screen that first requests runtime permissions, then guides the user
 * to a directory-access grant for the com.tencent.mm data folder, and then moves on. onCreate
 * reads the route extras. initView requests the permissions in permissionList. The permission
 * result leads to mRequestPermission, which on Android Q and above shows the guide panels until
 * access is granted or is recorded in MMKV. Each path ends in jump, which may navigate to a route
 * carrying the source extra before finishing. The finish override always sets result code 258012.
 * The flags in IGlobalConsts are shared with the clean screens.
 */
package com.velratix.clean_wx.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import cleanwx.DataDirAccess

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velratix.clean_wx.R
import com.velratix.clean_wx.databinding.ActivityGuideOpenPermissionsLayoutBinding
import com.velratix.clean_wx.global.IGlobalConsts
import com.xmiles.tool.base.activity.AbstractActivity

import kotlin.jvm.JvmField

import unnamed.Checks
import unnamed.EventTracker2
import unnamed.MmkvStore2
import unnamed.ModuleState
import unnamed.StringDecoder

@Route(path = "/wx/GuideOpenPermissionsActivity")
class GuideOpenPermissionsActivity : AbstractActivity<ActivityGuideOpenPermissionsLayoutBinding>() {

    /**
     * ARouter injection fills this field, and onCreate then reassigns it from the intent. jump
     * compares it to decide whether to navigate.
     */
    @JvmField
    @Autowired(name = "source")
    var source: String = ""

    /**
     * Decides which of the two routes jump builds. It stays true when the extra is absent.
     */
    @JvmField
    @Autowired(name = "isMini")
    var isMini: Boolean = true

    /**
     * initView checks and requests these permissions together, and onRequestPermissionsResult
     * checks them again.
     */
    private val permissionList = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
    )

    /**
     * 判断权限是否全部授予
     */
    private fun isAllPermissionGranted(): Boolean {
        // Returns false at the first permission that is not granted, so an empty list counts as
        // all granted.
        for (permission in permissionList) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 是否有权限需要向用户说明申请理由
     * @return Boolean
     */
    private fun isPermissionDontAskAgain(): Boolean {
        // Returns true as soon as any permission would show a rationale. An empty list gives
        // false.
        for (i in permissionList) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, i)) {
                return true
            }
        }
        return false;
    }

    private fun jump() {
        // Navigation happens only when source differs from the compared value. The activity
        // finishes in either case.
        if (source != StringDecoder.decode("")) {
            if (isMini) {
                ARouter.getInstance().build(Uri.parse(StringDecoder.decode("")))
                    .withString(StringDecoder.decode(""), source)
                    .navigation()
            } else {
                ARouter.getInstance().build(Uri.parse(StringDecoder.decode("")))
                    .withString(StringDecoder.decode(""), source)
                    .navigation()
            }
        }
        finish()
    }

    private fun mRequestPermission() {
        // Below Android Q the guide is skipped and the screen moves straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The panels appear only when neither the stored MMKV flag nor ModuleState reports
            // access. Otherwise jump runs, yet the click listeners below are still attached.
            if (!MmkvStore2.getBool(StringDecoder.decode(""), false) && !ModuleState.isAccessGranted()) {
                binding.rl.visibility = View.VISIBLE
                binding.clGuidePermissions.visibility = View.VISIBLE
            } else {
                jump()
            }
            // Confirm starts the access request. onActivityResult handles only request code 273.
            binding.tvConfirm.setOnClickListener {
                EventTracker2.trackEvent("pop_click", "pop_title", "\u7533\u8bf7\u6587\u4ef6\u7ba1\u7406\u6743\u9650", "ck_module", "")
                DataDirAccess.requestAccess(this, "com.tencent.mm")
            }

            // Cancelling the first panel shows the second panel instead of leaving the screen.
            binding.tvCancel.setOnClickListener {
                binding.clGuidePermissions.visibility = View.INVISIBLE
                binding.clGuidePermissions2.visibility = View.VISIBLE
            }
            binding.tvConfirm2.setOnClickListener {
                DataDirAccess.requestAccess(this, "com.tencent.mm")
            }
            // The second cancel sets the shared cancel flag. WxCleanActivity and
            // WxCleanMiniActivity reset it to false when they finish.
            binding.tvCancel2.setOnClickListener {
                IGlobalConsts.GUIDE_OPEN_PERMISSIONS_ACTIVITY_CLICK_CANCEL = true
                jump()
            }


        } else {
            jump()
        }
    }

    override fun finish() {
        // The result is set before super.finish, so the caller gets 258012 on every exit,
        // including a back press.
        setResult(258012)
        super.finish()
    }

    override fun getBinding(inflater: LayoutInflater): ActivityGuideOpenPermissionsLayoutBinding {
        return ActivityGuideOpenPermissionsLayoutBinding.inflate(inflater)
    }

    override fun initData() {

    }

    override fun initView() {
        // Makes the window transparent, unpadded and full size, anchored to the bottom.
        val window = window
        //去除边框
        window.setBackgroundDrawableResource(R.color.transparent)
        window.decorView.setPadding(0, 0, 0, 0)
        //窗体贴至底部
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp

        // Set on every open and never cleared in this file.
        IGlobalConsts.IS_SHOW_GUIDE_OPEN_PERMISSIONS_ACTIVITY = true
        // Runtime permissions come first. Only when all are granted does it check the stored MMKV
        // flag and then ModuleState.
        if (!isAllPermissionGranted()) {
            // The outcome arrives in onRequestPermissionsResult under the same request code
            // 5201314.
            ActivityCompat.requestPermissions(this, permissionList, 5201314)
        } else if (!MmkvStore2.getBool(StringDecoder.decode(""), false)) {
            if (!ModuleState.isAccessGranted()) {
                mRequestPermission()
            } else {
                jump()
            }
        } else {
            jump()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 273) {
            val isGrantExternalRW = DataDirAccess.handleAccessResult(this, data)
            // The grant result is saved to MMKV before branching.
            MmkvStore2.mmkv.encode(StringDecoder.decode(""), isGrantExternalRW)
            if (isGrantExternalRW) {
                jump()
            } else {
                // A refusal shows the second panel, where the user can retry or cancel.
                binding.clGuidePermissions.visibility = View.INVISIBLE
                binding.clGuidePermissions2.visibility = View.VISIBLE
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, because a window feature must be requested before content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Injection fills source and isMini. The two lines below then overwrite both directly from
        // the intent.
        ARouter.getInstance().inject(this);
        Checks.setupActivity(this, false)
        source = intent.getStringExtra(StringDecoder.decode("")).toString()
        isMini = intent.getBooleanExtra(StringDecoder.decode(""), true)

        EventTracker2.trackEvent("pop_show", "pop_title", "\u7533\u8bf7\u6587\u4ef6\u7ba1\u7406\u6743\u9650")

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Full grant moves on to the directory-access step. Any refusal, and any other request
        // code, goes straight to jump.
        if (requestCode == 5201314) {
            if (isAllPermissionGranted()) {
                mRequestPermission()
            } else {
                if (isPermissionDontAskAgain()) {
                    jump()
                } else {
                    jump()
                }
            }
        } else {
            jump()
        }
    }
}
