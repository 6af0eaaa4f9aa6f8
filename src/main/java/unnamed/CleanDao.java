/*
 * Room data-access interface for clean_table. It lists all rows oldest date first, or the five
 * newest, as LiveData, and it clears the table.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvaria.base.database.Clean;

import java.util.List;

@Dao
public interface CleanDao {

    @Query("SELECT * FROM clean_table ORDER BY date ASC")
    LiveData<List<Clean>> getAllCleans();

    /**
     * A row whose primary key already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Clean mClean);

    @Query("DELETE FROM clean_table")
    void deleteAll();

    @Query("SELECT * FROM clean_table order by date desc limit 5")
    LiveData<List<Clean>> getRecentCleans();
}
