/*
 * An xUtils table entity. id is the key column, and path, packageName and garbageName map to
 * columns with the same names.
 */
package unnamed;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/** A rule of the junk database: a folder (relative to external storage) that holds junk of a package. */
@Table(name = "DbCacheRecord")
public class DbCacheRecord {
    @Column(name = "id", isId = true)
    public int id;
    @Column(name = "path")
    public String path;
    @Column(name = "packageName")
    public String packageName;
    @Column(name = "garbageName")
    public String garbageName;
}
