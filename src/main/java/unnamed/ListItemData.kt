package unnamed

import android.text.SpannableStringBuilder

/**
 * 列表子项的数据实体类
 */
class ListItemData(val icon: Int, val title: String, val type: String, var description: SpannableStringBuilder?)
