package com.lorvaria.cleaner.autoclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;

import com.lorvaria.base.database.XmRoomDatabase;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BoostAppComparator;
import unnamed.CleanScheduler;

/**
 * After a purchase the auto boost starts: the run is recorded in the boost table that the auto
 * result page reads, and the schedule's receiver is registered.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoBoostTest {

    @Test
    public void startBoostRecordsARunAndSchedules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CleanScheduler.startBoost();

        XmRoomDatabase db = XmRoomDatabase.getInstance(app);
        int rows = 0;
        for (int i = 0; i < 50 && rows == 0; i++) {
            Thread.sleep(100);
            try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM boost_table")) {
                c.moveToFirst();
                rows = c.getInt(0);
            }
        }
        assertEquals(1, rows);
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof CleanScheduler.ScheduleReceiver));
    }

    /** The boost list's order holds two apps of the same size and selection as equal. */
    @Test
    public void boostOrderKeepsEqualAppsEqual() {
        BoostAppInfo a = new BoostAppInfo();
        BoostAppInfo b = new BoostAppInfo();
        a.size = b.size = 1024;
        assertEquals(0, new BoostAppComparator().compare(a, b));
        assertEquals(0, new BoostAppComparator().compare(a, a));
    }
}
