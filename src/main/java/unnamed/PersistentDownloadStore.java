/*
 * FileCache subclass whose one-argument constructor passes no reserve directory and a new
 * HashGenerator.
 */
package unnamed;

import java.io.File;

public class PersistentDownloadStore extends FileCache {
    public PersistentDownloadStore(File cacheDir, File reserveCacheDir, HashGenerator hashGenerator) {
        super(cacheDir, reserveCacheDir, hashGenerator);
    }

    public PersistentDownloadStore(File cacheDir) {
        super(cacheDir, null, new HashGenerator());
    }


}
