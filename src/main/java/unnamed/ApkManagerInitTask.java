/*
 * Sets up a new directory list and a new root node at StoragePaths.rootPath, then hands the root
 * folder to addDirectory.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/** Builds the manager's directory list under the storage root, on the work thread. */
public class ApkManagerInitTask implements Runnable {
    public final ApkManager manager;

    public ApkManagerInitTask(ApkManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // The list is replaced before addDirectory runs, so it starts empty.
        manager.directories = new ArrayList<>();
        manager.rootFolder = new FileNode(StoragePaths.rootPath);
        manager.addDirectory(new File(StoragePaths.rootPath));
    }
}
