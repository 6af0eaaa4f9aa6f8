/*
 * Handles the VIP info response for NewJunkCleanActivity. It logs the result, sets AdFlags.isVip
 * on success, and routes to either the member or the non-member path.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.data.VipBean
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity
import com.xmiles.tool.network.response.IResponse

class VipResponseCallback(private val context: NewJunkCleanActivity) : IResponse<VipBean> {
    /**
     * Failure is treated as non-member, and AdFlags.isVip is left unchanged.
     */
    override fun onFailure(code: String, msg: String) {
        LogUtils.debug("获取个人信息:msg-" + msg + "-------code:" + code)
        NewJunkCleanActivity.onNonMember(context)
    }

    override fun onSuccess(bean: VipBean) {
        LogUtils.debug("获取个人信息:" + JSON.toJSONString(bean))
        // Either isMember or permanentMember makes the user count as a member.
        AdFlags.isVip = bean.isMember || bean.permanentMember
        if (bean.isMember || bean.permanentMember) {
            context.onMember()
        } else {
            NewJunkCleanActivity.onNonMember(context)
        }
    }
}
