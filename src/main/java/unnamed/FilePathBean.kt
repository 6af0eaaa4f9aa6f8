/*
 * Mutable name-and-path pair whose toString prints under the ZFilePathBean label.
 */
package unnamed

data class FilePathBean(
        var fileName: String = "",
        var filePath: String = "") {

    override fun toString(): String = "ZFilePathBean(fileName=$fileName, filePath=$filePath)"
}
