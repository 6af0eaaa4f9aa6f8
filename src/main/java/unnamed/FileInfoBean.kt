package unnamed

/**
 * duration string,
width string,
height string,
 */
data class FileInfoBean(
    @JvmField var duration: String = "",
    @JvmField var width: String = "",
    @JvmField var height: String = ""
) {
    override fun toString(): String = "ZFileInfoBean(duration=$duration, width=$width, height=$height)"
}
