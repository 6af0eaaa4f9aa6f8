/*
 * xUtils maps each field to a column of the ShortVideoPathEntity table; id is the id column, and
 * path and packageName hold strings.
 */
package unnamed;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/** A short-video app's folder in the junk database. */
@Table(name = "ShortVideoPathEntity")
public class ShortVideoPathEntity {
    @Column(name = "id", isId = true)
    public int id;
    @Column(name = "path")
    public String path;
    @Column(name = "packageName")
    public String packageName;
}
