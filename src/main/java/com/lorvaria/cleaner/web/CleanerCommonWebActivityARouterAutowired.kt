/*
 * Copies the routed "htmlUrl" extra into CleanerCommonWebActivity when ARouter injects it, after
 * looking up the serialization service.
 */
package com.lorvaria.cleaner.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class CleanerCommonWebActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: CleanerCommonWebActivity = target as CleanerCommonWebActivity
        // A missing extras bundle or missing key keeps whatever htmlUrl held before injection.
        substitute.htmlUrl = substitute.intent.extras?.getString("htmlUrl", substitute.htmlUrl) ?:
                substitute.htmlUrl
    }
}
