/*
 * Delayed task that shows the clean result unless it is already shown or back was pressed.
 */
package unnamed

import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity

class ShortVideoCleanTask(val activity: ShortVideoCleanActivity) : Runnable {
    override fun run() {
        if (!activity.isResultShown && !activity.isBackPressed) {
            activity.showResult()
        }
    }
}
