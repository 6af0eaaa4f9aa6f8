/*
 * Routed clean screen whose content comes from its layout. onCreate injects and reads the source
 * extra. finish clears the shared cancel flag that GuideOpenPermissionsActivity sets when the user
 * cancels its second panel.
 */
package com.velratix.clean_wx.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velratix.clean_wx.databinding.ActivityWxCleanLayoutBinding
import com.velratix.clean_wx.global.IGlobalConsts
import com.xmiles.tool.base.activity.AbstractActivity

import kotlin.jvm.JvmField

import unnamed.Checks
import unnamed.StringDecoder

@Route(path = "/wx/WxCleanActivity")
class WxCleanActivity : AbstractActivity<ActivityWxCleanLayoutBinding>() {

    @JvmField
    @Autowired(name = "source")
    var source: String = ""

    override fun getBinding(inflater: LayoutInflater): ActivityWxCleanLayoutBinding {
        return ActivityWxCleanLayoutBinding.inflate(inflater)
    }

    override fun initData() {

    }

    override fun initView() {

    }

    override fun finish() {
        super.finish()
        // The flag is cleared after super.finish, so a recorded cancel lasts only until this
        // screen closes.
        IGlobalConsts.GUIDE_OPEN_PERMISSIONS_ACTIVITY_CLICK_CANCEL = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before super.onCreate, because window features must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        Checks.setupActivity(this, false)
        source = intent.getStringExtra(StringDecoder.decode("")).toString()
        if (source == StringDecoder.decode("")) {

        }
    }
}
