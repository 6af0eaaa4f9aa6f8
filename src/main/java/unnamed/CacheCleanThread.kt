/*
 * Runs on its own thread to insert one Clean record through the Room database's clean DAO, and
 * does nothing if the app context is null.
 */
package unnamed

import com.lorvaria.base.CommonApp
import com.lorvaria.base.database.Clean
import com.lorvaria.base.database.XmRoomDatabase

class CacheCleanThread(private val mClean: Clean) : Thread() {
    override fun run() {
        super.run()
        val mContext = CommonApp.get().context
        if (mContext != null){
            XmRoomDatabase.getDatabase(mContext).cleanDao().insert(mClean)
        }
    }

}
