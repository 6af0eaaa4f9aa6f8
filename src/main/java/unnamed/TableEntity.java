/*
 * Adds nothing to EntityDao; it only passes the database and the entity class up.
 */
package unnamed;

/** The table of one entity class in a DbTableManager database. */
public class TableEntity<T> extends EntityDao<T> {

    public TableEntity(DbTableManager db, Class<T> entityType) {
        super(db, entityType);
    }
}
