package unnamed

import com.google.gson.reflect.TypeToken
import com.xmiles.toolmodularui.bean.ModularBean

//Gson 解析 ModularBean 列表所用的类型令牌
class ModularBeanListToken : TypeToken<MutableList<ModularBean?>?>()
