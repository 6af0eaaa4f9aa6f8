/*
 * Its only DAO is statDao, which StatDatabase_Impl backs with StatCacheDao.
 */
package com.xm.ark.statistics.cache.repository;

import androidx.room.RoomDatabase;

import unnamed.StatDao;

/**
 * 统计事件缓存库（StatDatabaseHolder 按进程名打开）
 */
public abstract class StatDatabase extends RoomDatabase {

    public abstract StatDao statDao();
}
