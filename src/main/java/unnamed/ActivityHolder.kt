/*
 * Holds a FragmentActivity in a lateinit field, so reading it before assignment throws.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

class ActivityHolder : ActivityProvider {

    lateinit var _activity: FragmentActivity
}
