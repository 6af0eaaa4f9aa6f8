/*
 * Handles the response for the junk-clean screen. A failure, or a threshold hit while a given
 * package is installed, shows the clean result. Any other non-null success refreshes the page.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.lorvaria.cleaner.data.VipBean
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity
import com.xmiles.tool.network.response.IResponse

class JunkCleanCallback(
    private val activity: NewJunkCleanActivity
) : IResponse<VipBean> {
    override fun onSuccess(vipBean: VipBean?) {
        // A null body on success does nothing, while a failure still shows the result.
        if (vipBean != null) {
            if (vipBean.isThresholdStatus &&
                CommonUtils.isPackageInstalled(Utils.getApp(), "com.eg.android.AlipayGphone")
            ) {
                NewJunkCleanActivity.showCleanResult(activity)
            } else {
                activity.refreshPage()
            }
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        NewJunkCleanActivity.showCleanResult(activity)
    }
}
