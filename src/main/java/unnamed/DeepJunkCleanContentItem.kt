/*
 * Mutable data record of title, icons, junk count pair, size and check state.
 */
package unnamed

data class DeepJunkCleanContentItem(
        var title: String,
        var icon: Int,
        var junkCount: Pair<String, String>,
        var junkSize: Long,
        var checkIcon: Int,
        var isCheck: Boolean,
)
