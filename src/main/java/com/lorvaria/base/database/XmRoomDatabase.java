/*
 * One Room database for the process, built lazily with double-checked locking on a volatile field;
 * getDatabase is just another name for getInstance. When the version changes and no migration
 * exists, tables are dropped and recreated, so stored history is lost.
 */
package com.lorvaria.base.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.BoostDao;
import unnamed.CleanDao;
import unnamed.ImageFileDao;
import unnamed.PictureRecoveryDao;

/** The app's Room database: clean and boost history, scanned pictures, recovered pictures. */
@Database(entities = {Clean.class, Boost.class, ImageFile.class, PictureRecovery.class}, version = 3, exportSchema = false)
public abstract class XmRoomDatabase extends RoomDatabase {

    private static volatile XmRoomDatabase instance;

    public abstract CleanDao cleanDao();

    public abstract BoostDao boostDao();

    public abstract ImageFileDao imageFileDao();

    public abstract PictureRecoveryDao pictureRecoveryDao();

    public static XmRoomDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (XmRoomDatabase.class) {
                if (instance == null) {
                    // Room is given the application context, so the singleton never holds an
                    // activity, whichever context the first caller passed.
                    instance = Room.databaseBuilder(context.getApplicationContext(), XmRoomDatabase.class, "xm_room_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public static XmRoomDatabase getDatabase(Context context) {
        return getInstance(context);
    }
}
