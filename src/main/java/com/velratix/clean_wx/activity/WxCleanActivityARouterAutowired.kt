/*
 * Copies the source extra into WxCleanActivity when ARouter inject is called. The field keeps its
 * current value if the intent has no extras or lacks the key.
 */
package com.velratix.clean_wx.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

class `WxCleanActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WxCleanActivity
    substitute.source = substitute.intent.extras?.getString(StringDecoder.decode(""), substitute.source) ?: substitute.source
  }
}
