package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvaria.base.database.Boost;

import java.util.List;

@Dao
public interface BoostDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Boost boost);

    @Query("DELETE FROM boost_table")
    void deleteAll();

    /**
     * 按日期升序返回全部记录
     *
     * @return List of boosts, order by date ascending.
     */
    @Query("SELECT * FROM boost_table ORDER BY date ASC")
    LiveData<List<Boost>> getAllBoosts();

    /**
     * Gets the most recent five boosts
     *
     * @return the five newest boosts, newest first
     */
    @Query("SELECT * FROM boost_table order by date desc limit 5")
    LiveData<List<Boost>> getRecentBoosts();
}
