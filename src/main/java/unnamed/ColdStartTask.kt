/*
 * A base class with a no-op onAppCreate for subclasses to override; its application field may be
 * null.
 */
package unnamed

import android.app.Application

/**
 * Work the application runs in its cold start: onAppCreate is called from Application.onCreate.
 */
open class ColdStartTask(@JvmField val application: Application?) {

    open fun onAppCreate() {
    }
}
