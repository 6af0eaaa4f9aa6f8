package unnamed

import org.greenrobot.eventbus.EventBus

import com.lorvaria.home.viewmodel.HomeViewModel

import java.util.TimerTask

import kotlin.random.Random

class StorageSizeTask(
        @JvmField val model: HomeViewModel,
        @JvmField val timeOut: Long,
        @JvmField val result: JunkCleanResult
) : TimerTask() {

    override fun run() {
        if (model.junkSize >= this.timeOut) {
            this.cancel()
            val (first1, second) = FileSizeUtils.formatFileSizeParts(model.junkSize)
            result.size = model.junkSize
            result.setSizeText("$first1$second")
            val cleanType = if (model.isIntervalPassed(
                            CacheState.getInstance().lastCleanTime, 600000L)) 2 else 3
            val finalResult = JunkCleanResult(result.size, cleanType, "", result.tag, null)
            MmkvStore2.kv.encode(AdFlags.KEY_SIZE_VALUE, first1)
            MmkvStore2.kv.encode(AdFlags.KEY_SIZE_UNIT, second)
            EventBus.getDefault().post(EventMessage(result.tag))
            model.junkResultLiveData.postValue(finalResult)
            model.isScanning = false
        } else {
            model.junkSize += IntRange(30, 1000).random(Random.Default) * 1024
            model.isScanning = true
            result.state = 1
            if (model.isIntervalPassed(
                            CacheState.getInstance().lastCleanTime, 600000L)) {
                val (first1, second) = FileSizeUtils.formatFileSizeParts(model.junkSize)
                result.size = model.junkSize
                result.setSizeText("$first1$second")
                MmkvStore2.kv.encode(AdFlags.KEY_SIZE_VALUE, first1)
                MmkvStore2.kv.encode(AdFlags.KEY_SIZE_UNIT, second)
            } else {
                result.size = 0L
                result.setSizeText("0B")
                MmkvStore2.kv.encode(AdFlags.KEY_SIZE_VALUE, "0")
                MmkvStore2.kv.encode(AdFlags.KEY_SIZE_UNIT, "B")
            }
            EventBus.getDefault().post(EventMessage(result.tag))
            model.junkResultLiveData.postValue(result)
        }
    }
}
