/*
 * getFileByPath wraps a path in a File without checking that it exists, and gives null for a null,
 * empty or whitespace-only path.
 */
package unnamed;

import java.io.File;

/** File helpers for the cleaners. */
public final class FileHelper {

    private FileHelper() {
    }

    /** The file at the given path; a blank path gives null. */
    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }
}
