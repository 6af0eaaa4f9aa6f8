/*
 * Adds nothing to CleanCompatFile; it only passes the path up.
 */
package unnamed;

/** A file or folder the junk scans walk; a CleanCompatFile made from a path. */
public class StorageFile extends CleanCompatFile {

    public StorageFile(String path) {
        super(path);
    }
}
