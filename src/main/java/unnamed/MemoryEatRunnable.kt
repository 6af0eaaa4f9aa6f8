/*
 * Stores the current time under lastMemoryEatTime and starts a MemoryEater on the application
 * context, handing it the wrapped runnable. Only when SettingsFlags.getFlag() is true and a
 * context was given does it first launch the result page with speed-up texts.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.deepboost.MemoryEater
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity

class MemoryEatRunnable(private val runnable: Runnable, private val context: Context?) : Runnable {
    override fun run() {
        val isMemoryFull = SettingsFlags.getFlag()

        if (isMemoryFull) {
            MmkvStore2.kv.encode("lastMemoryEatTime", System.currentTimeMillis())
            if(context!=null){
                //跳转结果页
                val intent = Intent(context,NewResultPageActivity::class.java)
                intent.putExtra("KEY_RESULT_TYPE",1)
                intent.putExtra("key_tip","加速完成")
                intent.putExtra("key_title","手机加速")
                intent.putExtra("key_result_desc","已优化")
                // The count shown is drawn from 10..20, both ends included, so it can differ on
                // every run.
                intent.putExtra("key_result_content","${(10..20).random()}款软件")
                intent.putExtra("resultFinishCurrentPage",true)
                intent.putExtra("isShowDeepClean",true)
                Checks.startActivitySafely(intent)
            }
            // The eater uses the application context, not the given one, so it still starts when
            // context is null.
            MemoryEater(CommonApp.instance().context).startEatMemory(runnable)
        } else {
            MmkvStore2.kv.encode("lastMemoryEatTime", System.currentTimeMillis())
            MemoryEater(CommonApp.instance().context).startEatMemory(runnable)
        }
    }
}
