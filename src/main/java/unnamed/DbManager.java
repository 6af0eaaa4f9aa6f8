/*
 * Opens the app's cleaning database on first use and keeps it in the database field. It copies the
 * bundled database from assets and reads the stored version from MMKV under "isdbversion". It may
 * put a fresh clean_db_1181.db on disk and delete the old versioned file. It then opens a file
 * through SqliteDbManager with a DbConfig.DaoConfig. getSession() is only an alias for
 * getDatabase().
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.util.Objects;

import org.xutils.ex.DbException;

public class DbManager {
    public DbConfig database;
    public static class Holder {
        public static final DbManager INSTANCE = new DbManager();
        public static final DbManager instance = INSTANCE;
    }

    private DbManager() {
    }

    public DbConfig getSession() {
        return getDatabase();
    }

    public DbConfig getDatabase() {
        if (null == database) {
            // The Android context comes from the shared application holder and is used for file
            // paths and assets.
            Context ctx = AppContextHolder.Holder.INSTANCE.context;
            FileUtils2.copyDatabaseFromAssets();
            Objects.requireNonNull(MmkvHelper.getInstance());
            //当前数据库版本号
            int currentDbVersion = MmkvHelper.mmkv.decodeInt("isdbversion", 1);

            DbConfig.DaoConfig config = new DbConfig.DaoConfig();
            // Databases live in the "databases" directory next to the app's files directory, not
            // inside it.
            config.dbDir = new File(ctx.getFilesDir().getParent() + "/databases");
            if (currentDbVersion == 1) {
                Objects.requireNonNull(MmkvHelper.getInstance());
                // This reads the same key as above, so on this branch the value is 1 and the check
                // below passes.
                int upgradeDbVersion = MmkvHelper.mmkv.decodeInt("isdbversion", 1);
                if (upgradeDbVersion < 1181) {
                    String upgradeFilePath = ctx.getFilesDir().getParent() + "/databases/clean_db_" + 1181 + ".db";
                    File upgradeFile = new File(upgradeFilePath);

                    //被替换的老数据库
                    String oldFilePath = ctx.getFilesDir().getParent() + "/databases/clean_db_" + upgradeDbVersion + ".db";
                    File oldFile = new File(oldFilePath);

                    //升级数据库不存在时，从 assets 复制，并更新当前版本号
                    if (!upgradeFile.exists()) {
                        // If opening or copying throws, the version is not updated and the old
                        // file is kept, so the next call tries the copy again.
                        try {
                            InputStream input = ctx.getAssets().open("clean_db.db");
                            FileUtils2.copyStreamToFile(input, upgradeFile);
                            Objects.requireNonNull(MmkvHelper.getInstance());
                            // The new version is recorded before the old files are deleted, so a
                            // later call takes the else branch with clean_db_1181.db.
                            MmkvHelper.mmkv.encode("isdbversion", 1181);
                            //删除原来的数据库文件
                            FileUtils2.deleteRecursively(oldFile);

                            // These are the old database's SQLite write-ahead log and
                            // shared-memory files, removed together with it.
                            String oldFilePathShm = ctx.getFilesDir().getParent() + "/databases/clean_db_" + upgradeDbVersion + ".db-shm";
                            File oldFileShm = new File(oldFilePathShm);
                            String oldFilePathWal = ctx.getFilesDir().getParent() + "/databases/clean_db_" + upgradeDbVersion + ".db-wal";
                            File oldFileWal = new File(oldFilePathWal);
                            FileUtils2.deleteRecursively(oldFileShm);
                            FileUtils2.deleteRecursively(oldFileWal);
                        } catch (Exception ignored) {
                        }
                    }
                }
                // From version 1 the name is always the 1181 file, whether it was just copied or
                // was already there.
                config.setDbName("clean_db_" + 1181 + ".db");
                config.dbVersion = 1;
            } else {
                config.setDbName("clean_db_" + currentDbVersion + ".db");
                config.dbVersion = 1;
            }

            // Versions above 1181 (for example 1200) open clean_db_1200.db first. That handle is
            // returned only if both the ShortVideoPathEntity and DbCacheRecord tables exist. It is
            // returned without being stored in database, so the next call repeats this check.
            if (currentDbVersion > 1181) {
                try {
                    DbConfig theDatabase = SqliteDbManager.getInstance(config);
                    DbManagerBase dbBase = (DbManagerBase) theDatabase;

                    boolean tablesExist = dbBase.getOrCreateTable(ShortVideoPathEntity.class).tableIsExists();
                    if (tablesExist) {
                        tablesExist = dbBase.getOrCreateTable(DbCacheRecord.class).tableIsExists();
                    }

                    if (tablesExist) {
                        return theDatabase;
                    }
                } catch (Exception ignored) {

                }
            }

            // Fallback for all other cases: the 1181 file is opened and cached. For example,
            // version 1181 reaches here directly, and version 1200 reaches here when a table is
            // missing or opening failed.
            try {
                // 保持对 DbException 的捕获有效
                if (false) {
                    throw (DbException) null;
                }
                config.setDbName("clean_db_" + 1181 + ".db");
                config.dbVersion = 1;
                database = SqliteDbManager.getInstance(config);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

        // Stays null if opening threw a DbException, and the next call tries again.
        return database;
    }

}
