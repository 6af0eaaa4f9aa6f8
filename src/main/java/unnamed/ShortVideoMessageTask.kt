/*
 * Sends 30 random hex strings as what=12 messages to the activity's handler, about 100 ms apart,
 * blocking its thread for roughly three seconds.
 */
package unnamed

import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity
import java.util.UUID

class ShortVideoMessageTask(val activity: ShortVideoCleanActivity) : Runnable {
    override fun run() {
        for (i in 0 until 30) {
            // x is 2, 3 or 4. With the 32-character dashless UUID this keeps 16, 20 or 24
            // characters, for example 2*(32/3)=20.
            val x = (Math.random() * 3 + 2.0).toInt()
            val str = UUID.randomUUID().toString()
            var strUUID = str.replace("-".toRegex(), "")
            strUUID = strUUID.substring(0, (x - 1.0).toInt() * (strUUID.length / x))
            activity.handler?.apply {
                val msg = this.obtainMessage()
                msg.what = 12
                msg.obj = strUUID
                this.sendMessage(msg)
            }
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }
}
