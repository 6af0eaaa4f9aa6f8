/*
 * Opens the SQLite database cleaner.db at schema version 2 with two tables, one for app base paths
 * and one for app junk entries.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 缓存查找DbHelper
 *
 */
public class CleanerDbHelper extends SQLiteOpenHelper {

    public CleanerDbHelper(Context context) {
        super(context, "cleaner.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table if not exists clean_app_basepath (id long primary key, appname text, appicon text, packagename text, basepath text)";
        db.execSQL(sql);
        sql = "create table if not exists clean_app_junk (id long primary key, appname text, packagename text, junktype int, content text)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Fresh installs get appicon from onCreate; this branch adds it to databases upgraded to
        // version 2.
        if (newVersion == 2) {
            // 添加了一个新字段
            String sql = "ALTER TABLE clean_app_basepath ADD COLUMN appicon text";
            db.execSQL(sql);
        }
    }
}
