package unnamed

import com.lorvaria.cleaner.R

/** The ring icons of the widgets: twelve steps from empty (0) to full (11). */
object ProgressIconProvider {
    @JvmField
    val PROGRESS_ENDURANCE = intArrayOf(
        R.drawable.progress_endurance_0, R.drawable.progress_endurance_1, R.drawable.progress_endurance_2,
        R.drawable.progress_endurance_3, R.drawable.progress_endurance_4, R.drawable.progress_endurance_5,
        R.drawable.progress_endurance_6, R.drawable.progress_endurance_7, R.drawable.progress_endurance_8,
        R.drawable.progress_endurance_9, R.drawable.progress_endurance_10, R.drawable.progress_endurance_11
    )

    @JvmField
    val PROGRESS_STORAGE = intArrayOf(
        R.drawable.progress_storage_0, R.drawable.progress_storage_1, R.drawable.progress_storage_2,
        R.drawable.progress_storage_3, R.drawable.progress_storage_4, R.drawable.progress_storage_5,
        R.drawable.progress_storage_6, R.drawable.progress_storage_7, R.drawable.progress_storage_8,
        R.drawable.progress_storage_9, R.drawable.progress_storage_10, R.drawable.progress_storage_11
    )

    /** The ring for a percentage: step 0 below 0 %, 1..10 for each tenth, 11 at 100 %. */
    @JvmStatic
    fun getProgressIcon(percent: Int): Int = when {
        percent < 0 -> PROGRESS_STORAGE[0]
        percent >= 100 -> PROGRESS_STORAGE[11]
        else -> PROGRESS_STORAGE[percent / 10 + 1]
    }
}
