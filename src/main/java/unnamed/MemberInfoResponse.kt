/*
 * Handles the member-info response for the junk clean screen. A failure logs the code and message
 * and shows a toast saying membership is required. A success logs the result as JSON and sets the
 * global AdFlags.isVip when either membership flag is true. It then shows a pay-success dialog to
 * members and the same toast to everyone else.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.lorvaria.base.dialog.PaySuccessDialog
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.data.VipBean
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity
import com.xmiles.tool.network.response.IResponse

class MemberInfoResponse constructor(
    val activity: NewJunkCleanActivity
) : IResponse<VipBean> {
    override fun onFailure(code: String, msg: String) {
        LogUtils.log("获取个人信息:msg-" + msg + "-------code:" + code)
        ToastUtils.showShort("请成为会员后才能使用该功能！")
    }

    override fun onSuccess(result: VipBean?) {
        // A null result fails this cast and throws.
        val info = (result as VipBean)
        LogUtils.log("获取个人信息:" + JSON.toJSONString(info))
        AdFlags.isVip = info.isMember || info.permanentMember
        if (info.isMember || info.permanentMember) {
            val payDialog = PaySuccessDialog(activity)
            payDialog.closeListener = NewJunkCleanPaySuccessListener(activity)
            payDialog.show()
        }else {
            ToastUtils.showShort("请成为会员后才能使用该功能！")
        }
    }
}
