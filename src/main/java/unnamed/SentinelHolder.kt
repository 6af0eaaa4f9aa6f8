/*
 * Holds one shared SentinelNamed instance labelled REMOVE_PREPARED, for use as a marker.
 */
package unnamed

object SentinelHolder {
    @JvmField
    val removePreparedMarker: Any = SentinelNamed("REMOVE_PREPARED")
}
