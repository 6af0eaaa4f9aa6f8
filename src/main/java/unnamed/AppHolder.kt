/*
 * Keeps the Application for subclasses, and each subclass decides isEnabled itself.
 */
package unnamed

import android.app.Application

abstract class AppHolder {
    @JvmField
    var application: Application

    abstract fun isEnabled(): Boolean

    constructor(application: Application) {
        this.application = application
    }
}
