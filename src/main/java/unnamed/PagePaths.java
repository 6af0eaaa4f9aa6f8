/*
 * Constant holder for route paths. Its private constructor prevents instances.
 */
package unnamed;

/** Route paths the pages open. */
public final class PagePaths {
    /** The page the CPU cooler's button opens: its route was one of the decoded strings and is lost. */
    public static final String TARGET = "";

    private PagePaths() {
    }
}
