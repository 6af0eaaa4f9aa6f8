/*
 * Click handler that reads the typed password and, only on an exact match, turns on debug logging
 * and reveals debug controls.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.debug.TestDebugActivity
import com.xm.ark.base.utils.log.LogUtils

class DebugPasswordListener(private val activity: TestDebugActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        var password = (activity.`_$_findCachedViewById`(R.id.edt_password) as EditText).editableText.toString()
        // The match is exact and case-sensitive, and the field text is not trimmed. Any other
        // input leaves the screen unchanged.
        if ("YOUR_DEBUG_PASSWORD" == password) {
            // Debug mode is switched on in both logging utilities, the library one and the app's
            // own.
            LogUtils.setDebug(true)
            com.lorvaria.base.utils.LogUtils.isDebug = true
            (activity.`_$_findCachedViewById`(R.id.btn_jump_demo) as Button).visibility = View.VISIBLE
            (activity.`_$_findCachedViewById`(R.id.btn_jump_debug) as Button).visibility = View.VISIBLE
            (activity.`_$_findCachedViewById`(R.id.tv_test) as TextView).visibility = View.VISIBLE
            // Queues DebugInfoUpdater for this activity through Checks.runDelayed with a delay of
            // 1500.
            Checks.runDelayed(DebugInfoUpdater(activity), 1500)
            (activity.`_$_findCachedViewById`(R.id.btn_jump_debug) as Button).visibility = View.GONE
            (activity.`_$_findCachedViewById`(R.id.btn_jump_debug) as Button).setOnClickListener(DebugClickListener.INSTANCE)
        }
    }
}
