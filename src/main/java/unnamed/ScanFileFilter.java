/*
 * Passed to listFiles, it drops entries that are neither a folder nor a regular file, including
 * ones removed between listing and the check.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/** The entries of a folder that FileScanner walks: its folders and files. */
public class ScanFileFilter implements FileFilter {
    public final FileScanner scanner;

    public ScanFileFilter(FileScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory() || file.isFile();
    }
}
