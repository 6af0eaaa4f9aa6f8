/*
 * The constructor accepts both sources but stores neither.
 */
package unnamed;

public class DualSourceHolder {

    public DualSourceHolder(PrimarySource primarySource, SecondarySource secondarySource) {
    }
}
