/*
 * An image source backed by a file path. getPath returns the path as given, and open() creates a
 * new FileInputStream on each call, which the caller must close. The builder argument is not kept.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PathInputSource implements DataSource2 {
    public final String path;

    public PathInputSource(ImageCompressor.Builder builder, String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public InputStream open() throws IOException {
        return new FileInputStream(path);
    }
}
