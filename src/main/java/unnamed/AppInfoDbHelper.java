/*
 * Opens appinfo.db at version 1 and creates table appinfo the first time the database is opened.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The local database of the installed-app snapshot (table appinfo). */
public class AppInfoDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "appinfo.db";
    public static final int DB_VERSION = 1;

    public AppInfoDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because pkg_name is unique, each package has one row. The flags are stored as 0/1
        // integers, and the times default to 0. The "if not exists" clause makes running it again
        // harmless.
        db.execSQL("create table if not exists appinfo(id integer primary key autoincrement,"
                + "app_name text,pkg_name text unique,version_code integer,version_name text,"
                + "is_system_app integer default 0,first_install_time integer default 0,"
                + "last_update_time integer default 0,in_white_list integer default 0,"
                + "in_white_list_updatetime integer default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
