package com.noah.filemanager.bean

/** 文件排序方式 */
enum class SortType { Name, Size, Date }
