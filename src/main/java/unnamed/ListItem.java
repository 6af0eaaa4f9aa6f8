/*
 * Declares one accessor whose int result identifies an entry's view type.
 */
package unnamed;

/** A list entry that tells its view type (TypedItem). */
public interface ListItem {
    int getItemType();
}
