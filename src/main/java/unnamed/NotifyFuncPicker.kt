/*
 * Singleton that hands out notification function items in round-robin order. It tries not to give
 * an id an item already recorded for some id.
 */
package unnamed

import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.widget.notification.NotifyFuncItem

object NotifyFuncPicker {
    @Volatile
    private var index: Int = 0
    private val funcItems: List<NotifyFuncItem> = ArrayList<NotifyFuncItem>().apply {
        add(NotifyFuncItem(StringDecoder.decode(""), R.drawable.notify_icon_clean, 8, StringDecoder.decode("")))
        add(NotifyFuncItem(StringDecoder.decode(""), R.drawable.notify_icon_power_save, 16, StringDecoder.decode("")))
        add(NotifyFuncItem(StringDecoder.decode(""), R.drawable.notify_icon_phone_boost, 32, StringDecoder.decode("")))
        add(NotifyFuncItem(StringDecoder.decode(""), R.drawable.notify_icon_temperate, 4, StringDecoder.decode("")))
    }
    /**
     * Keyed by id in insertion order. A repeated id overwrites its entry, but its old item still
     * counts as used during the check.
     */
    private val usedItems: MutableMap<Int, NotifyFuncItem> = LinkedHashMap()

    fun nextItem(id: Int): NotifyFuncItem {
        // Example: with index 5, the candidates are items 1, 2 and 3. If items 1 and 2 are both
        // recorded, item 3 is chosen without checking it.
        var showItem = funcItems[index % funcItems.size]
        val backupA = funcItems[(index + 1) % funcItems.size]
        val backupB = funcItems[(index + 2) % funcItems.size]
        // The counter advances on every call, whichever candidate ends up chosen.
        index++
        if (usedItems.values.contains(showItem)) {
            if (usedItems.values.contains(backupA)) {
                usedItems.put(id, backupB)
                showItem = backupB
            } else {
                usedItems.put(id, backupA)
                showItem = backupA
            }
        } else {
            usedItems.put(id, showItem)
        }
        return showItem
    }
}
