/*
 * Name filter for directory listings that accepts only names starting with the given prefix; the
 * directory argument is not consulted.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class PrefixFileFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFileFilter(LibraryListener libraryListener, String pre) {
        this.prefix = pre;
    }

    @Override
    public boolean accept(File dir, String name) {
        // Matching is case-sensitive, as String.startsWith is.
        if (name.startsWith(prefix)) {

            return true;
        }
        return false;
    }
}
