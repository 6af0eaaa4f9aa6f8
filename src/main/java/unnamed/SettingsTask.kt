/*
 * Runnable that, when run, reloads the app service obtained from AppServiceProvider's instance.
 */
package unnamed

import com.lorvaria.cleaner.module.mine.setting.SettingActivity

class SettingsTask(val activity: SettingActivity) : Runnable {
    override fun run() {
        AppServiceProvider.getInstance().getAppService().reload()
    }
}
