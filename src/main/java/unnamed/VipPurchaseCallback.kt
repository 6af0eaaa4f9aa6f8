/*
 * Handles a successful in-app VIP order. For a first-time buyer it stores the open time in MMKV
 * and starts a boost. It then marks the user as a member in both CommonUtils and
 * VipDialogViewModel, and returns the order to the JS bridge as JSON with code 200.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils
import com.lorvaria.base.bean.common.CommonData
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel
import com.google.gson.Gson
import com.xm.ark.base.services.function.FunctionInnerBuy.OrderResult
import com.xm.ark.base.services.function.common.CallBackListener
import wendu.dsbridge.CompletionHandler

class VipPurchaseCallback(@JvmField val handler: CompletionHandler<Any>) : CallBackListener<OrderResult> {

    override fun onSuccess(orderResult: OrderResult?) {
        // 是否为续费
        if (VipDialogViewModel.isMember) {
            LogUtils.d("充值----vip续费")
        } else {
            LogUtils.d("充值----充值vip")
            val currentTime = System.currentTimeMillis()
            MmkvStore2.kv.encode("KEY_OPEN_VIP_TIME", currentTime)
            CleanScheduler.startBoost()
        }

        CommonUtils.setVip(true)
        VipDialogViewModel.isMember = true

        val data = CommonData<OrderResult>()
        data.setCode(200)
        data.setData(orderResult)
        data.setMessage("成功")
        val json = Gson().toJson(data)
        handler.complete(json)
    }
}
