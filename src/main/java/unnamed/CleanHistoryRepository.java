/*
 * Opens the Room database with the CommonApp context and keeps its clean and boost DAOs plus
 * LiveData of all records from each.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.lorvaria.base.CommonApp;
import com.lorvaria.base.database.Boost;
import com.lorvaria.base.database.Clean;
import com.lorvaria.base.database.XmRoomDatabase;

import java.util.List;

/**
 * 历史记录仓库
 *
 */
public class CleanHistoryRepository {
    public CleanDao cleanDao;
    public  BoostDao boostDao;
    public LiveData<List<Clean>> cleanRecords;
    public LiveData<List<Boost>> boostRecords;
    public CleanHistoryRepository() {
        XmRoomDatabase db = XmRoomDatabase.getInstance(CommonApp.getInstance().context);
        cleanDao =  db.cleanDao();
        boostDao =  db.boostDao();
        // Both queries run once in the constructor; Room's LiveData then emits again whenever the
        // tables change.
        cleanRecords = cleanDao.getAllCleans();
        boostRecords = boostDao.getAllBoosts();
    }

}
