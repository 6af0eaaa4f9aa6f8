/*
 * Creates the open helper with a version-1 callback that builds the single stat table. It also
 * tracks that table for invalidation, empties it in clearAllTables and hands out one lazily built
 * StatCacheDao.
 */
package com.xm.ark.statistics.cache.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.StatCacheDao;
import unnamed.StatDao;

/**
 * Room 按类名找到的 StatDatabase 实现：建统计事件表，DAO 是 StatCacheDao
 */
public final class StatDatabase_Impl extends StatDatabase {

    private volatile StatDao statDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The schema version is 1, and onUpgrade does nothing, so raising the version alone
        // changes no columns.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // AUTOINCREMENT keeps ids from being reused after deletes. The NOT NULL integer
                // columns match Stat's long and boolean fields, with booleans stored as 0 and 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS stat (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, session_id TEXT,"
                        + " event_name TEXT, content TEXT, stat_cache_time INTEGER NOT NULL,"
                        + " upload_enable INTEGER NOT NULL, upload_success INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "stat");
    }

    @Override
    public void clearAllTables() {
        // Only the rows are removed: the table and its AUTOINCREMENT counter remain.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM stat");
    }

    @Override
    public StatDao statDao() {
        // Double-checked on the volatile field, so threads that call at the same time share one
        // StatCacheDao.
        if (statDao == null) {
            synchronized (this) {
                if (statDao == null) {
                    statDao = new StatCacheDao(this);
                }
            }
        }
        return statDao;
    }
}
