/*
 * Hint screen that closes when its root layout is tapped. Unlike the other screens here, it
 * declares no @Route path and has no injected fields.
 */
package com.velratix.clean_wx.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window

import com.alibaba.android.arouter.launcher.ARouter
import com.velratix.clean_wx.databinding.ActivityWxCleanToastLayoutBinding
import com.xmiles.tool.base.activity.AbstractActivity

import unnamed.Checks

/**
 * 微信清理提示页，点击即关闭
 */
class WxCleanToastActivity : AbstractActivity<ActivityWxCleanToastLayoutBinding>() {

    override fun getBinding(inflater: LayoutInflater): ActivityWxCleanToastLayoutBinding {
        return ActivityWxCleanToastLayoutBinding.inflate(inflater)
    }

    override fun initData() {

    }

    override fun initView() {
        binding.llWxCleanToast.setOnClickListener {
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature is requested before super.onCreate, since features must be set before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        Checks.setupActivity(this, false)
    }
}
