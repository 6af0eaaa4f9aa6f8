/*
 * Exposes a file on disk as a data source, reporting its absolute path and opening a fresh input
 * stream on request.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileSource implements DataSource2 {

    public final File file;

    /**
     * The builder argument is not kept; only the file is stored.
     */
    public FileSource(ImageCompressor.Builder properties, File file) {
        this.file = file;
    }

    @Override
    public String getPath() {
        return file.getAbsolutePath();
    }

    @Override
    public InputStream open() throws IOException {
        // Each call opens a new stream that the caller must close; a missing file raises
        // FileNotFoundException.
        return new FileInputStream(file);
    }
}
