/*
 * Timer task that grows the home model's junk size on each tick until it reaches timeOut, then
 * cancels itself and publishes a final state. Each tick splits the size into number and unit. Both
 * parts are stored in MMKV, a CacheSizeEvent carries the text, and a JunkScanState is pushed
 * through junkLiveData.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

import com.lorvaria.home.viewmodel.HomeViewModel

import java.util.TimerTask

import kotlin.random.Random

class StorageSizeTask(
        @JvmField val model: HomeViewModel,
        @JvmField val timeOut: Long,
        @JvmField val result: JunkScanState
) : TimerTask() {

    override fun run() {
        // timeOut is compared against junkSize, not a clock; cancel stops further ticks once the
        // threshold is reached.
        if (model.junkSize >= this.timeOut) {
            this.cancel()
            val (first1, second) = FileSizeUtils.formatFileSizeParts(model.junkSize)
            result.size = model.junkSize
            result.sizeText = "$first1$second"
            // Type 2 when isOverInterval reports that the 600000 ms interval since the last clean
            // has passed, otherwise 3.
            val cleanType = if (model.isOverInterval(
                            CacheState.getInstance().lastCleanTime, 600000L)) 2 else 3
            val finalResult = JunkScanState(result.size, cleanType, "", result.sizeText, null)
            MmkvStore2.kv.encode(AdFlags.KEY_JUNK_SIZE_NUMBER, first1)
            MmkvStore2.kv.encode(AdFlags.KEY_JUNK_SIZE_UNIT, second)
            EventBus.getDefault().post(CacheSizeEvent(result.sizeText))
            model.junkLiveData.postValue(finalResult)
            model.isScanning = false
        } else {
            // Adds a random 30 to 1000 (inclusive) times 1024, so from 30720 to 1024000, on each
            // tick.
            model.junkSize += IntRange(30, 1000).random(Random.Default) * 1024
            model.isScanning = true
            result.status = 1
            if (model.isOverInterval(
                            CacheState.getInstance().lastCleanTime, 600000L)) {
                val (first1, second) = FileSizeUtils.formatFileSizeParts(model.junkSize)
                result.size = model.junkSize
                result.sizeText = "$first1$second"
                MmkvStore2.kv.encode(AdFlags.KEY_JUNK_SIZE_NUMBER, first1)
                MmkvStore2.kv.encode(AdFlags.KEY_JUNK_SIZE_UNIT, second)
            } else {
                // Within the interval since the last clean, the published size stays 0B while
                // junkSize itself keeps growing.
                result.size = 0L
                result.sizeText = "0B"
                MmkvStore2.kv.encode(AdFlags.KEY_JUNK_SIZE_NUMBER, "0")
                MmkvStore2.kv.encode(AdFlags.KEY_JUNK_SIZE_UNIT, "B")
            }
            EventBus.getDefault().post(CacheSizeEvent(result.sizeText))
            model.junkLiveData.postValue(result)
        }
    }
}
