/*
 * Mutable record of styled title and message, icon, route path and cleanable flag.
 */
package unnamed

import android.text.Spanned

data class HomeMiddleFeatureItem(
        var title: Spanned?,
        var msg: Spanned?,
        var icon: Int,
        var routerPath: String,
        var cleanable: Boolean,
)
