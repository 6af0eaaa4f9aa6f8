/*
 * Turns scan callbacks from ScanCore into updates on the scan view. Every view call is posted, so
 * it runs on the view's thread whatever thread the scanner reports from. Found sizes are added to
 * one running total, and that total is shown together with each reported path.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view

import java.util.concurrent.atomic.AtomicLong
import unnamed.ScanCore

/** Shows a junk scan's progress on the scan view and hands it the result when all sub-scans are done. */
class ScanningCallback(private val view: NewJunkScanFinishView) : ScanCore.ScanCallback {

    /**
     * addAndGet makes concurrent reports add up without lost updates.
     */
    private val foundSize = AtomicLong()

    override fun onTotalCount(count: Int) {}

    override fun onScanPath(path: String) {
        // Pairs the path with the total at the moment of the report. For example, after finds of
        // 10 and 20, a new path is shown with 30.
        view.post { view.showScanning(path, foundSize.get()) }
    }

    override fun onFoundSize(size: Long) {
        // The total is read when the report arrives, not when the post runs, so each posted update
        // shows its own running sum.
        val total = foundSize.addAndGet(size)
        view.post { view.showScanning(null, total) }
    }

    override fun onCheckedSize(size: Long) {}

    override fun onFinished() {
        // The scan view reads the scanner's result itself, so nothing is passed here.
        view.post { view.onScanFinished() }
    }
}
