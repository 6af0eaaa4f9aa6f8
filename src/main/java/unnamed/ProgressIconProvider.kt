/*
 * Exposes ProgressDrawables to Java as static fields and a static method. The two fields hold the
 * same list objects ProgressDrawables holds, bound once when this object first loads.
 */
package unnamed

/** WidgetUpdater's name for ProgressDrawables: the widgets' storage and endurance rings and the widget icon for a percentage. */
object ProgressIconProvider {
    @JvmField
    val PROGRESS_ENDURANCE: ArrayList<Int> = ProgressDrawables.enduranceProgressDrawables

    @JvmField
    val PROGRESS_STORAGE: ArrayList<Int> = ProgressDrawables.storageProgressDrawables

    @JvmStatic
    fun getProgressIcon(percent: Int): Int = ProgressDrawables.getWidgetProgressDrawable(percent)
}
