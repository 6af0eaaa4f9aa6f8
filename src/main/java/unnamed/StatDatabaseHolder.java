/*
 * Lazily builds one Room statistics database per process and hands out its DAO. The database file
 * name comes from the current process name, falling back to the package name, after two string
 * replacements, with a fixed prefix added in front.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {

    public final StatDatabase database;

    public static volatile StatDatabaseHolder instance;

    public StatDatabaseHolder() {
        Context applicationContext = ModuleService.getService(IModuleSceneAdService.class).getApplicationContext();
        String name = AppUtils.getCurProcessName(applicationContext);
        if (name == null) {
            name = applicationContext.getPackageName();
        }
        name = name.replaceAll(StringDecoder.decode(""), StringDecoder.decode("")).
                replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        String dbName = StringDecoder.decode("") + name;
        this.database = Room.databaseBuilder(applicationContext,
                StatDatabase.class, dbName).build();
    }

    public static StatDao getDao() {
        return getDatabase().statDao();
    }

    /**
     * Double-checked locking on the volatile field makes the constructor, and so the Room build,
     * run once even under concurrent first calls.
     */
    public static StatDatabase getDatabase() {
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }
        return instance.database;
    }


}
