/*
 * Shared mutable state only: the switch starts off and the instance starts null.
 */
package unnamed

import android.os.Environment

/** Test switch: while it is on, a properties file may pretend that WeChat is installed or not. */
object CamouflageSwitch {
    @JvmField
    var enabled = false
}

/** The one shared instance that isWeChatInstalled locks while it reads the file. */
class CamouflageConfig {
    companion object {
        @JvmField
        var instance: CamouflageConfig? = null
    }
}

/**
 * The path is built once, when CamouflageFiles is first used, from the external storage root.
 */
object CamouflageFiles {
    @JvmField
    val CONFIG_PATH = Environment.getExternalStorageDirectory().absolutePath + "/temp_camouflage.properties"
}
