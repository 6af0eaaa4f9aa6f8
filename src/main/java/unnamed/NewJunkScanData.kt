/*
 * Mutable scan record holding file size, state, current app name and size text.
 */
package unnamed

public data class NewJunkScanData constructor (
    var fileSize: Long,
    var state: Int,
    var currentAppName: String,
    var fileSizeText: String
)
