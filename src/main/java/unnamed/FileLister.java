package unnamed;

/** Lists a folder's files; HiddenFileFilter leaves out the hidden ones. */
public class FileLister {
}
