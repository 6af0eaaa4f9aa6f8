package unnamed

import com.zp.z_file.content.ZFileBean

/** 智能相册列表中的一张图片：与其他文件列表一样用 ZFileBean */
typealias SmartEntryModel = ZFileBean
