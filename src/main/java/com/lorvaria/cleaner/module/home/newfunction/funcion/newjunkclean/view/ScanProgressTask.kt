/*
 * Each tick of the timer takes the next rule line as the shown path and shows a size that is that
 * share of the final size. When the lines run out, the task cancels itself and posts the finish to
 * the scan view.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view

import java.util.TimerTask

/**
 * Without storage permission: walks the rule lines of cleandata.txt as scan paths while the shown
 * size grows to [size], then finishes the scan with that size and nothing listed.
 */
class ScanProgressTask(
    private val view: NewJunkScanFinishView,
    private val size: Long,
    private val list: MutableList<String>
) : TimerTask() {

    /**
     * The next line to show. It is touched only by the timer thread that calls run.
     */
    private var index = 0

    override fun run() {
        if (index < list.size) {
            val path = list[index]
            // For example, with a size of 1000 and 4 lines, the shown sizes are 250, 500, 750 and
            // 1000. Multiplying before dividing keeps small shares from being rounded to 0.
            val shown = size * (index + 1) / list.size
            // Moving past the last line makes the next tick take the finishing branch.
            index++
            view.post { view.showScanning(path, shown) }
        } else {
            // With an empty list, the very first tick lands here and finishes at once. cancel
            // stops later runs of this task.
            cancel()
            view.post { view.onFakeScanFinished(size) }
        }
    }
}
