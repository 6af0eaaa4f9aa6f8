/*
 * One row of the stat table; each field maps to the snake_case column of the same name.
 */
package com.xm.ark.statistics.cache.repository;

/**
 * 缓存在数据库里、等待上传的一条统计事件
 */
public class Stat {
    public int id;
    public String sessionId;
    public String eventName;
    /** 事件参数（JSON） */
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
