package unnamed

import com.zp.z_file.content.ZFileBean

/** 文件列表中的一个文件（音频、截图）：与音频列表 AudioListActivity 一样用 ZFileBean */
typealias AudioBean = ZFileBean
