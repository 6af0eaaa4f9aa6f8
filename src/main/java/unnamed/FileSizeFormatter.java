/*
 * Joins the first two parts that FileUtils3.splitSize returns, with nothing between them.
 * formatSizeText makes the same call.
 */
package unnamed;

/** A byte count as text with its unit. */
public final class FileSizeFormatter {
    private FileSizeFormatter() {
    }

    public static String format(long size) {
        String[] parts = FileUtils3.splitSize(size);
        return parts[0] + parts[1];
    }

    public static String formatSizeText(long size) {
        return format(size);
    }
}
