/*
 * Turns the filter dialog's date and size choices into a size range and a start timestamp. It
 * passes them to the dialog's onFilterApply callback and then closes the dialog.
 */
package unnamed

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.noah.filemanager.dialog.FilterDialog
import java.util.Calendar

class FilterApplyListener(private val dialog: FilterDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // With neither choice made, it shows a toast and returns without dismissing.
        if (dialog.dateSelection.selectedIndex == -1 && dialog.sizeSelection.selectedIndex == -1) {
            ToastUtils.showShort(StringDecryptor.decrypt(""))
            return
        }
        // The bounds stay null when no size option is selected or the label matches none of the
        // four.
        var minSize: Long? = null
        var maxSize: Long? = null
        if (dialog.sizeSelection.selectedIndex != -1) {
            val selectedSize = dialog.sizeLabels[dialog.sizeSelection.selectedIndex]
            if (selectedSize == dialog.sizeSmall) {
                minSize = 0L
                // Small means 0 to 1,048,575 bytes, which is just under 1 MiB.
                maxSize = 1024L * 1024L - 1
            } else if (selectedSize == dialog.sizeMedium) {
                minSize = 1024L * 1024L
                // Medium runs from 1,048,576 to 5,242,880 bytes. The Int product fits easily
                // before being widened to Long.
                maxSize = (1024 * 1024 * 5).toLong()
            } else if (selectedSize == dialog.sizeLarge) {
                // 5,242,880 is both the medium maximum and the large minimum.
                minSize = (1024 * 1024 * 5).toLong()
                maxSize = (1024 * 1024 * 10).toLong()
            } else if (selectedSize == dialog.sizeHuge) {
                minSize = (1024 * 1024 * 10).toLong()
                // Huge has no practical upper limit: from 10,485,760 bytes up to Long.MAX_VALUE.
                maxSize = Long.MAX_VALUE
            }
        }
        var fromTime: Long? = null
        if (dialog.dateSelection.selectedIndex != -1) {
            val selectedDate = dialog.dateLabels[dialog.dateSelection.selectedIndex]
            if (selectedDate == dialog.dateToday) {
                val calendar = Calendar.getInstance()
                // Hour, minute and second are zeroed to reach the start of today in the default
                // time zone.
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                fromTime = calendar.timeInMillis
            } else if (selectedDate == dialog.dateThreeDays) {
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                // The start is moved back by three multiples of dialog.dayMillis from today's
                // start, and the seven- and thirty-day branches do the same with 7 and 30.
                fromTime = calendar.timeInMillis - dialog.dayMillis * 3L
            } else if (selectedDate == dialog.dateSevenDays) {
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                fromTime = calendar.timeInMillis - dialog.dayMillis * 7L
            } else if (selectedDate == dialog.dateThirtyDays) {
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                fromTime = calendar.timeInMillis - dialog.dayMillis * 30L
            }
        }
        if (dialog.onFilterApply != null) {
            // Any dimension left unchosen is passed as null.
            dialog.onFilterApply?.invoke(minSize, maxSize, fromTime)
        }
        // Dismisses whether or not a callback is set.
        dialog.dismiss()
    }
}
