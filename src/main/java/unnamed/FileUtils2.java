/*
 * Deletes and measures files for cleanup. CleanCompatFile wraps either a DocumentFile or a plain
 * File, and each helper uses the DocumentFile when one is present. scanGarbage resets the shared
 * cancelled flag and then walks the tree. Setting cancelled to true from elsewhere stops the walk
 * before the next child is checked. copyDatabaseFromAssets copies a bundled database once and
 * skips the copy when the file already exists.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 垃圾扫描、操作相关功能类
 */
public class FileUtils2 {
    // 是否取消文件扫描
    public static boolean cancelled;

    /**
     * Uses the DocumentFile when set, otherwise the wrapped java.io.File.
     */
    public static void deleteFile(CleanCompatFile file) {
        DocumentFile documentFile = file.documentFile;
        if (documentFile != null) {
            documentFile.delete();
        } else {
            file.file.delete();
        }
        if (file.exists()) {
            file.filePath.contains("sdcard1");
        }
    }

    /**
     * Deletes children before the directory itself, because File.delete fails on a non-empty
     * directory. listFiles can return null, for example when the directory is unreadable. In that
     * case only the final delete is attempted.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File child : files) {
                        if (child != null) {
                            if (child.isDirectory()) {
                                deleteRecursively(child);
                            } else {
                                child.delete();
                            }
                        }
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * Returns a fresh totals object and clears the cancel flag first, so a cancel from an earlier
     * scan does not stop this one.
     */
    public static SecondLevelGarbageInfo scanGarbage(CleanCompatFile cleanFile, boolean isRoot) {
        SecondLevelGarbageInfo totalGarbageInfo = new SecondLevelGarbageInfo();
        cancelled = false;
        accumulateGarbage(totalGarbageInfo, cleanFile, isRoot);
        return totalGarbageInfo;
    }

    /**
     * Plain files are always counted and their length added. Directories are counted, and their
     * own length added, only when isRoot is true. Children are recursed in either case, with
     * isRoot passed down unchanged. For example, a root holding directory A with two files gives a
     * count of 2 when isRoot is false. With isRoot true the count is 3, and the size also includes
     * A's own length.
     */
    public static void accumulateGarbage(SecondLevelGarbageInfo totalGarbageInfo, CleanCompatFile root, boolean isRoot) {
        CleanCompatFile[] files = root.listChildFiles();
        if (files != null) {
            for (CleanCompatFile file : files) {
                // Checked before each child, so a cancel leaves a partial total.
                if (cancelled) {
                    return;
                }
                if (file.isDirectory2()) {
                    if (isRoot) {
                        totalGarbageInfo.setFilesCount(totalGarbageInfo.getFilesCount() + 1);
                        totalGarbageInfo.setGarbageSize(totalGarbageInfo.getGarbageSize()
                                + (file.documentFile != null ? file.documentFile.length() : file.file.length()));
                    }
                    accumulateGarbage(totalGarbageInfo, file, isRoot);
                } else {
                    totalGarbageInfo.setFilesCount(totalGarbageInfo.getFilesCount() + 1);
                    totalGarbageInfo.setGarbageSize(totalGarbageInfo.getGarbageSize()
                            + (file.documentFile != null ? file.documentFile.length() : file.file.length()));
                }
            }
        }

    }

    // 删除整个目录
    public static void deleteTree(CleanCompatFile file) {
        if (file.exists()) {
            if (file.isDirectory2()) {
                CleanCompatFile[] files = file.listChildFiles();
                if (files != null && files.length > 0) {
                    for (CleanCompatFile child : files) {
                        if (child != null) {
                            if (child.isDirectory2()) {
                                deleteTree(child);
                            } else {
                                deleteFile(child);
                            }
                        }
                    }
                }
            }
            deleteFile(file);
        }
    }

    // 把 assets 中的数据库复制到 databases 目录，已存在则跳过
    public static boolean copyDatabaseFromAssets() {
        try {
            AppContextHolder holder = AppContextHolder.Holder.INSTANCE;
            // The databases directory is a sibling of the files directory, under the same parent
            // app data directory.
            File databaseDirectory = new File(holder.application.getFilesDir().getParent() + "/databases");
            if (!databaseDirectory.exists()) {
                databaseDirectory.mkdir();
            }
            File databaseFile = new File(databaseDirectory + "/clean_db.db");
            boolean result = databaseFile.exists();
            if (result) {
                return true;
            }
            // Reached only when the database file is missing.
            InputStream inputStream = holder.application.getAssets().open("clean_db.db");
            try {
                copyStreamToFile(inputStream, databaseFile);
            } catch (IOException e) {
                // Removes a partly written file, so the exists check does not skip the copy on the
                // next call.
                databaseFile.delete();
                throw e;
            }
            return true;
        } catch (Exception e) {
            e.toString();
        }
        return false;
    }

    /**
     * Copies in 4096-byte blocks until read returns -1. Both streams are closed here after a
     * successful copy.
     */
    public static void copyStreamToFile(InputStream inputStream, File outputFile) throws IOException {
        FileOutputStream out = new FileOutputStream(outputFile);
        byte[] buffer = new byte[4096];
        int length;
        while ((length = inputStream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        inputStream.close();
    }
}
