/*
 * Receives junk-scan callbacks and adds the reported sizes into the view model's junkSize. Each
 * update goes out through JunkScanState, two MMKV keys, an EventBus CacheSizeEvent and
 * junkLiveData. onTick keeps changing one shared state object, while onComplete posts a new
 * JunkScanState and clears isScanning. The other callbacks do nothing.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

import com.lorvaria.home.viewmodel.HomeViewModel

/**
 * 缓存清理回调
 */
class HomeCleanCallback(val viewModel: HomeViewModel, val state: JunkScanState) :
    ScanCore.ScanCallback {
    
    override fun onStart() {}
    
    override fun onTick(size: Long) {
        viewModel.isScanning = true
        // Each size is a delta: ticks of 100 and 250 give a junkSize of 350.
        viewModel.junkSize += size
        val fileSizeInfo = FileSizeUtils.formatFileSizeParts(viewModel.junkSize)
        state.status = 1
        // Within ten minutes (600000 ms) of the last clean, the shown size stays 0B, but MMKV
        // still stores the real formatted size.
        if (viewModel.isOverInterval(CacheState.getInstance().lastCleanTime,10 * 60 * 1000L).not()) {
            state.size = 0
            state.sizeText = "0B"
        } else {
            state.size = viewModel.junkSize
            state.sizeText = fileSizeInfo.first + fileSizeInfo.second
        }
        MmkvStore2.kv.encode(AdFlags.KEY_JUNK_SIZE_NUMBER, fileSizeInfo.first)
        MmkvStore2.kv.encode(AdFlags.KEY_JUNK_SIZE_UNIT, fileSizeInfo.second)
        EventBus.getDefault().post(CacheSizeEvent(state.sizeText))
        // postValue may run off the main thread, and several posts made before it runs deliver
        // only the last one.
        viewModel.junkLiveData.postValue(state)
    }
    
    override fun onStatus(status: Int) {}
    
    override fun onFileSaved(filePath: String) {}
    
    override fun onComplete() {
        val fileSizeInfo = FileSizeUtils.formatFileSizeParts(viewModel.junkSize)
        state.size = viewModel.junkSize
        state.sizeText = fileSizeInfo.first + fileSizeInfo.second
        // Here the real size is always reported, and status 3 rather than 2 marks a result that
        // falls inside the ten-minute window.
        val status = if (viewModel.isOverInterval(CacheState.getInstance().lastCleanTime,10 * 60 * 1000L).not()) {
            3
        } else {
            2
        }
        // A separate object is posted, so observers never receive the state that onTick keeps
        // changing.
        val result = JunkScanState(
            state.size,
            status,
            "",
            state.sizeText,
            null
        )
        MmkvStore2.kv.encode(AdFlags.KEY_JUNK_SIZE_NUMBER, fileSizeInfo.first)
        MmkvStore2.kv.encode(AdFlags.KEY_JUNK_SIZE_UNIT, fileSizeInfo.second)
        EventBus.getDefault().post(CacheSizeEvent(state.sizeText))
        viewModel.junkLiveData.postValue(result)
        // isScanning is cleared only after the final result has been posted.
        viewModel.isScanning = false
    }
    
    override fun onSizeChanged(size: Long) {}
}
