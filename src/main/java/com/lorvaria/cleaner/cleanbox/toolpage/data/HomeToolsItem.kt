/*
 * Holds one tools entry's title, styled message, icon, button text and state, and target Uri.
 */
package com.lorvaria.cleaner.cleanbox.toolpage.data

import android.net.Uri
import android.text.Spanned

data class HomeToolsItem(
    var title: String,
    var msgSpannable: Spanned,
    var icon: Int,
    var buttonText: String,
    var buttonState: Int,
    var routerUri: Uri
)
