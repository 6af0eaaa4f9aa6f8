/*
 * Wraps one non-null File as a resource: get returns that same object, the size is always 1, and
 * recycle releases nothing.
 */
package unnamed;

import java.io.File;
import java.util.Objects;

public class FileFetcher implements Resource {
    public final Object file;

    public FileFetcher(File file) {
        // A null file fails here with NullPointerException, so getResourceClass never dereferences
        // null.
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public Class getResourceClass() {
        return this.file.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
