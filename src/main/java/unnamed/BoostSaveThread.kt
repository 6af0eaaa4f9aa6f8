/*
 * Saves one Boost record on a background thread. run() gets the app context from CommonApp and
 * inserts the record through the Room DAO only when that context is non-null.
 */
package unnamed

import com.lorvaria.base.CommonApp
import com.lorvaria.base.database.Boost
import com.lorvaria.base.database.XmRoomDatabase

class BoostSaveThread(private val boost: Boost) : Thread() {

    companion object {
        private const val TAG = ""
    }


    override fun run() {
        super.run()
        CommonApp.Companion.getInstance().context?.apply {
            XmRoomDatabase.getInstance(this).boostDao().insert(boost)
            StringDecoder.decode(TAG)
            StringDecoder.decode(TAG)
            boost.date
            boost.percentage
        }
    }
}
