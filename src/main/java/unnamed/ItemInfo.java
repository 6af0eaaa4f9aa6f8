/*
 * Plain holder pairing an int index with a title, with no checks and Java's default values.
 */
package unnamed;

public class ItemInfo {

    public int index;
    public String title;
}
