/*
 * Holds drawable resource lists for storage, endurance and widget progress, and maps a percentage
 * to one widget drawable by its index in the widget list.
 */
package unnamed

import com.lorvaria.cleaner.R
import com.blankj.utilcode.util.CollectionUtils

object ProgressDrawables {
    /**
     * Thirteen entries; the _1 drawable sits at indices 1 and 2, and the _10 drawable at indices
     * 11 and 12.
     */
    @JvmField
    val storageProgressDrawables: ArrayList<Int> = CollectionUtils.newArrayList(
        R.drawable.progress_storage_0,
        R.drawable.progress_storage_1,
        R.drawable.progress_storage_1,
        R.drawable.progress_storage_2,
        R.drawable.progress_storage_3,
        R.drawable.progress_storage_4,
        R.drawable.progress_storage_5,
        R.drawable.progress_storage_6,
        R.drawable.progress_storage_7,
        R.drawable.progress_storage_8,
        R.drawable.progress_storage_9,
        R.drawable.progress_storage_10,
        R.drawable.progress_storage_10
    )

    /**
     * Same layout as the storage list: _1 at indices 1 and 2, _10 at indices 11 and 12.
     */
    @JvmField
    val enduranceProgressDrawables: ArrayList<Int> = CollectionUtils.newArrayList(
        R.drawable.progress_endurance_0,
        R.drawable.progress_endurance_1,
        R.drawable.progress_endurance_1,
        R.drawable.progress_endurance_2,
        R.drawable.progress_endurance_3,
        R.drawable.progress_endurance_4,
        R.drawable.progress_endurance_5,
        R.drawable.progress_endurance_6,
        R.drawable.progress_endurance_7,
        R.drawable.progress_endurance_8,
        R.drawable.progress_endurance_9,
        R.drawable.progress_endurance_10,
        R.drawable.progress_endurance_10
    )

    /**
     * Reassignable; the lookup below reads indices 0 to 9, so a replacement list needs at least
     * ten entries.
     */
    @JvmField
    var widgetProgressDrawables: ArrayList<Int> = CollectionUtils.newArrayList(
        R.drawable.widget_progress_10,
        R.drawable.widget_progress_20,
        R.drawable.widget_progress_30,
        R.drawable.widget_progress_40,
        R.drawable.widget_progress_50,
        R.drawable.widget_progress_60,
        R.drawable.widget_progress_70,
        R.drawable.widget_progress_80,
        R.drawable.widget_progress_90,
        R.drawable.widget_progress_100
    )

    /**
     * Picks the widget drawable for a percentage; the first matching range wins.
     */
    fun getWidgetProgressDrawable(progress: Int): Int {
        // Shared bounds such as 80, 70 and 10 fall into the higher bucket because its range is
        // checked first. So 80 gives index 8, 70 gives index 7, 55 gives index 5 and 10 gives
        // index 1. Values below 0 or above 100 reach else and get index 0.
        return when {
            progress == 100 -> widgetProgressDrawables[9]
            progress in 80..99 -> widgetProgressDrawables[8]
            progress in 70..80 -> widgetProgressDrawables[7]
            progress in 60..70 -> widgetProgressDrawables[6]
            progress in 50..60 -> widgetProgressDrawables[5]
            progress in 40..50 -> widgetProgressDrawables[4]
            progress in 30..40 -> widgetProgressDrawables[3]
            progress in 20..30 -> widgetProgressDrawables[2]
            progress in 10..20 -> widgetProgressDrawables[1]
            progress in 0..10 -> widgetProgressDrawables[0]
            else -> widgetProgressDrawables[0]
        }
    }
}
