package com.lorvaria.base.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BoostDao;
import unnamed.BoostDaoImpl;
import unnamed.CleanDao;
import unnamed.CleanDao2;
import unnamed.ImageFileDao;
import unnamed.ImageFileDaoImpl;
import unnamed.PictureRecoveryDao;
import unnamed.PictureRecoveryDaoImpl;

/**
 * Room database at schema version 3 with four tables. Table names, column definitions and the
 * identity hash must agree across createAllTables, onValidateSchema and the invalidation tracker,
 * or opening the database fails validation.
 */
public final class XmRoomDatabase_Impl extends XmRoomDatabase {

    public static final int RESERVED;

    static {
        RESERVED = 0;
    }

    public volatile BoostDao _boostDao;

    public volatile ImageFileDao _imageFileDao;

    public volatile PictureRecoveryDao _pictureRecoveryDao;

    public volatile CleanDao _cleanDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room rejects this call on the main thread, because the deletes and VACUUM block on disk
        // I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes commit together or not at all.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `clean_table`");
            writableDatabase.execSQL("DELETE FROM `boost_table`");
            writableDatabase.execSQL("DELETE FROM `image_file`");
            writableDatabase.execSQL("DELETE FROM `picture_recovery`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, so the committed deletes are checkpointed from the
            // write-ahead log into the main database file before VACUUM rebuilds it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. It is skipped while a caller's outer
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        InvalidationTracker invalidationTracker;
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Both maps are empty because there are no views or shadow tables. Observers can only
        // track the table names passed here, so a new entity table must be added here as well.
        invalidationTracker = new InvalidationTracker(this, hashMap, hashMap2, "clean_table", "boost_table", "image_file", "picture_recovery");
        return invalidationTracker;
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // 3 is the schema version. A stored database with a different version goes through Room's
        // migration handling instead of createAllTables.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `clean_table` (`date` TEXT NOT NULL, `size` REAL NOT NULL, PRIMARY KEY(`date`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `boost_table` (`date` TEXT NOT NULL, `percentage` REAL NOT NULL, PRIMARY KEY(`date`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `image_file` (`filePath` TEXT NOT NULL, `imageType` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `uri` TEXT NOT NULL, `date` TEXT NOT NULL, `dateModified` INTEGER NOT NULL, `fileId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filterKey` TEXT NOT NULL, `sourceHashCode` TEXT, `avgPixel` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `picture_recovery` (`fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileType` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileSizeStr` TEXT NOT NULL, `dateModified` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isRecovered` INTEGER NOT NULL, `pictureId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Room reads this row on open and compares identity_hash with the first hash
                // passed to RoomOpenHelper below. The two strings must be identical.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '57394e353ac972dd642bc7c2ab523e7d')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list;
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `clean_table`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `boost_table`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `image_file`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `picture_recovery`");
                // Runs after the drops, so destructive-migration callbacks see the emptied
                // database.
                list = XmRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) XmRoomDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list;
                list = XmRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) XmRoomDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list;
                // Assigned before the tracker and the callbacks run, so both use this open
                // connection.
                XmRoomDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                XmRoomDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                list = XmRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) XmRoomDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs before any migration step.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(2);
                // Column arguments are name, SQL type, not-null flag, position in the primary key
                // (0 when not part of it), default value, and 1 for a column defined by the
                // entity. Here date is the single primary key column at position 1, and size is
                // not part of the key.
                hashMap.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
                hashMap.put("size", new TableInfo.Column("size", "REAL", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("clean_table", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "clean_table");
                // Validation stops at the first table whose live structure differs. The message
                // carries both the expected and the found TableInfo.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "clean_table(com.lorvaria.base.database.Clean).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(2);
                hashMap2.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
                hashMap2.put("percentage", new TableInfo.Column("percentage", "REAL", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet4 = new HashSet<>(0);
                TableInfo tableInfo2 = new TableInfo("boost_table", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "boost_table");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "boost_table(com.lorvaria.base.database.Boost).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(10);
                hashMap3.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                hashMap3.put("imageType", new TableInfo.Column("imageType", "INTEGER", true, 0, null, 1));
                hashMap3.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
                hashMap3.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                hashMap3.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                hashMap3.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", true, 0, null, 1));
                hashMap3.put("fileId", new TableInfo.Column("fileId", "INTEGER", true, 1, null, 1));
                hashMap3.put("filterKey", new TableInfo.Column("filterKey", "TEXT", true, 0, null, 1));
                // This is the only nullable column. It matches sourceHashCode being declared TEXT
                // without NOT NULL in createAllTables.
                hashMap3.put("sourceHashCode", new TableInfo.Column("sourceHashCode", "TEXT", false, 0, null, 1));
                hashMap3.put("avgPixel", new TableInfo.Column("avgPixel", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet5 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet6 = new HashSet<>(0);
                TableInfo tableInfo3 = new TableInfo("image_file", hashMap3, hashSet5, hashSet6);
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "image_file");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "image_file(com.lorvaria.base.database.ImageFile).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(9);
                hashMap4.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                hashMap4.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                hashMap4.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, 1));
                hashMap4.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
                hashMap4.put("fileSizeStr", new TableInfo.Column("fileSizeStr", "TEXT", true, 0, null, 1));
                hashMap4.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", true, 0, null, 1));
                hashMap4.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                hashMap4.put("isRecovered", new TableInfo.Column("isRecovered", "INTEGER", true, 0, null, 1));
                hashMap4.put("pictureId", new TableInfo.Column("pictureId", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet7 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet8 = new HashSet<>(0);
                TableInfo tableInfo4 = new TableInfo("picture_recovery", hashMap4, hashSet7, hashSet8);
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "picture_recovery");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "picture_recovery(com.lorvaria.base.database.PictureRecovery).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "57394e353ac972dd642bc7c2ab523e7d", "354ca1622a0dfdf11dd610c5fabc8fdb");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The Room helper is installed as the SQLite callback, so create, upgrade and open events
        // reach the delegate above.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO is listed with no required type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(CleanDao.class, Collections.emptyList());
        hashMap.put(BoostDao.class, Collections.emptyList());
        hashMap.put(ImageFileDao.class, Collections.emptyList());
        hashMap.put(PictureRecoveryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.lorvaria.base.database.XmRoomDatabase
    public CleanDao cleanDao() {
        CleanDao cleanDao;
        CleanDao cleanDao2;
        CleanDao cleanDao3;
        // Double-checked lazy creation. The volatile read skips locking once the DAO exists, and
        // the second check inside the lock stops two threads from each creating one. Each database
        // instance keeps at most one DAO of each kind.
        cleanDao = this._cleanDao;
        if (cleanDao != null) {
            cleanDao3 = this._cleanDao;
            return cleanDao3;
        }
        // Locks on the database instance itself, the same monitor used by the other DAO getters.
        synchronized (this) {
            cleanDao2 = this._cleanDao;
            if (cleanDao2 == null) {
                this._cleanDao = new CleanDao2(this);
            }
        }
        cleanDao = this._cleanDao;
        return cleanDao;
    }

    @Override // com.lorvaria.base.database.XmRoomDatabase
    public PictureRecoveryDao pictureRecoveryDao() {
        PictureRecoveryDao pictureRecoveryDao;
        PictureRecoveryDao pictureRecoveryDao2;
        PictureRecoveryDao pictureRecoveryDao3;
        pictureRecoveryDao = this._pictureRecoveryDao;
        if (pictureRecoveryDao != null) {
            pictureRecoveryDao3 = this._pictureRecoveryDao;
            return pictureRecoveryDao3;
        }
        synchronized (this) {
            pictureRecoveryDao2 = this._pictureRecoveryDao;
            if (pictureRecoveryDao2 == null) {
                this._pictureRecoveryDao = new PictureRecoveryDaoImpl(this);
            }
        }
        pictureRecoveryDao = this._pictureRecoveryDao;
        return pictureRecoveryDao;
    }

    @Override // com.lorvaria.base.database.XmRoomDatabase
    public BoostDao boostDao() {
        BoostDao boostDao;
        BoostDao boostDao2;
        BoostDao boostDao3;
        boostDao = this._boostDao;
        if (boostDao != null) {
            boostDao3 = this._boostDao;
            return boostDao3;
        }
        synchronized (this) {
            boostDao2 = this._boostDao;
            if (boostDao2 == null) {
                this._boostDao = new BoostDaoImpl(this);
            }
        }
        boostDao = this._boostDao;
        return boostDao;
    }

    @Override // com.lorvaria.base.database.XmRoomDatabase
    public ImageFileDao imageFileDao() {
        ImageFileDao imageFileDao;
        ImageFileDao imageFileDao2;
        ImageFileDao imageFileDao3;
        imageFileDao = this._imageFileDao;
        if (imageFileDao != null) {
            imageFileDao3 = this._imageFileDao;
            return imageFileDao3;
        }
        synchronized (this) {
            imageFileDao2 = this._imageFileDao;
            if (imageFileDao2 == null) {
                this._imageFileDao = new ImageFileDaoImpl(this);
            }
        }
        imageFileDao = this._imageFileDao;
        return imageFileDao;
    }
}
