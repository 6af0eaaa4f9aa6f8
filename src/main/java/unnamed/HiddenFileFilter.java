/*
 * Accepts any name that does not begin with a dot, so dot-files are filtered out. A null name is
 * accepted.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class HiddenFileFilter implements FilenameFilter {
    public HiddenFileFilter(FileLister lister) {}

    @Override
    public boolean accept(final File dir, final String filename) {
        return filename == null || !filename.startsWith(".");
    }
}
