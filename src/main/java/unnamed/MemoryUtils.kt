/*
 * Reads total and available memory through the ActivityManager and turns them into a used-memory
 * ratio.
 */
package unnamed

import android.app.ActivityManager
import com.blankj.utilcode.util.Utils
import java.math.BigDecimal

object MemoryUtils {

    @JvmStatic
    fun getUsedMemoryRatio(): BigDecimal {
        val pairStoredMemory = getTotalAndAvailMemory()
        // Used is total minus available; e.g. total 8000 and available 2000 give 6000/8000 = 0.75,
        // kept to two decimals rounding half down, then multiplied by a decrypted factor. A total
        // of 0 makes divide throw.
        val usedMemory = (pairStoredMemory.first.toDouble() - pairStoredMemory.second * 1.0)
        val decimal =
                BigDecimal(usedMemory).divide(BigDecimal(pairStoredMemory.first), 2, BigDecimal.ROUND_HALF_DOWN)
                        .multiply(BigDecimal(StringDecryptor.decrypt("")))
        return decimal
    }

    @JvmStatic
    fun getTotalAndAvailMemory(): Pair<Long, Long> {

        val storageService = Utils.getApp().getSystemService(StringDecryptor.decrypt("")) as ActivityManager
        val queryMemoryInfo = StringHelper2.queryMemoryInfo(storageService)
        return Pair(queryMemoryInfo.totalMem, queryMemoryInfo.availMem)
    }
}
