package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/** 清理列表中的一项（分组或文件） */
interface JunkCleanItem : MultiItemEntity
