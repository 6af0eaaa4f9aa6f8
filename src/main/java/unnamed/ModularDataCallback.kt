/*
 * Turns the network response into a ModularBean list for the holder, and posts an empty list when
 * the request or parsing fails.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.xmiles.tool.network.response.IResponse
import com.xmiles.toolmodularui.bean.Modular
import com.xmiles.toolmodularui.bean.ModularBean

//获取后台数据
class ModularDataCallback(private val viewModel: ModularListHolder) : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        viewModel.getPrimaryModules().setValue(ArrayList())
    }

    override fun onSuccess(t: Any?) {
        // Round-tripping through JSON turns any response object into Modular; this step sits
        // outside the try, so its exceptions are not caught here.
        val modular = GsonUtils.fromJson(GsonUtils.toJson(t), Modular::class.java)
        try {
            "模块化UI数据 " + modular.moduleInfo
            // moduleInfo is itself a JSON string, parsed with the type from ModularBeanListToken.
            val list: List<ModularBean> = GsonUtils.fromJson(modular.moduleInfo, ModularBeanListToken().getType())
            viewModel.setPrimaryModules(list)
            viewModel.getPrimaryModules().setValue(list)
        } catch (e: Exception) {
            viewModel.getPrimaryModules().setValue(ArrayList())
        }
    }

}
