/*
 * Holds the storage permission names, to be requested together as one group.
 */
package unnamed;

public final class PermissionConstants2 {

    /**
     * 文件存储
     */
    public static final class StoragePermissions {
        public static final String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
