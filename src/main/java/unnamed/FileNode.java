/*
 * Tree node with a fixed path and a parent link that stays null until set.
 */
package unnamed;

/** A directory of the storage tree, with the node it hangs under. */
public class FileNode {
    public final String path;
    public FileNode parent;

    public FileNode(String path) {
        this.path = path;
    }
}
