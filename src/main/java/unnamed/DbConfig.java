/*
 * A closeable database handle. Its nested Settings identify a database by name and directory and
 * carry the version plus the upgrade and open callbacks.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;

/** An open rule/record database and the settings it is opened with. */
public interface DbConfig extends Closeable {

    /** Where the database file lives, its name and its version. */
    class Settings {
        public File dbDir;
        public String dbName = "xUtils.db";
        public int dbVersion = 1;
        public UpgradeListener dbUpgradeListener;
        public OpenListener dbOpenListener;

        /**
         * A null or empty name is ignored and the previous name is kept, starting from xUtils.db.
         */
        public void setDbName(String dbName) {
            if (!TextUtils.isEmpty(dbName)) {
                this.dbName = dbName;
            }
        }

        /**
         * Two settings are equal when name and directory match. Version and listeners are ignored,
         * so the same file with different versions compares equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Settings)) return false;
            Settings other = (Settings) o;
            // String.valueOf turns a null dbDir into the text "null", so two settings with no
            // directory match each other.
            return dbName.equals(other.dbName) && String.valueOf(dbDir).equals(String.valueOf(other.dbDir));
        }

        @Override
        public int hashCode() {
            // Hashes the same two values that equals compares, so equal settings always produce
            // the same hash.
            return 31 * String.valueOf(dbDir).hashCode() + dbName.hashCode();
        }
    }

    /** The settings as DbManager builds them. */
    class DaoConfig extends Settings {
    }

    interface UpgradeListener {
        void onUpgrade(DbConfig db, int oldVersion, int newVersion);
    }

    interface OpenListener {
        void onDbOpened(DbConfig db);
    }
}
