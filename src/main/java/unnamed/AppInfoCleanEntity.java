package unnamed;

import org.xutils.db.annotation.Table;

/**
 * xUtils table mapping whose toString always returns the same fixed text.
 */
@Table(name = "com_shyz_clean_entity_AppInfoClean", onCreated = "")
public class AppInfoCleanEntity {
    @Override
    public String toString() {
        return "packname:null,appname:null";
    }
}
