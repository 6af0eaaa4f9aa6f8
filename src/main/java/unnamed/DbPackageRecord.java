/*
 * An xUtils table entity. id is the key column, and packageName and appName map to columns with
 * the same names.
 */
package unnamed;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/** A package the junk database has rules for. */
@Table(name = "DbPackageRecord")
public class DbPackageRecord {
    @Column(name = "id", isId = true)
    public int id;
    @Column(name = "packageName")
    public String packageName;
    @Column(name = "appName")
    public String appName;
}
