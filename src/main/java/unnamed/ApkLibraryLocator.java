/*
 * Finds a native library inside the app's installed APKs and returns it together with its open
 * ZipFile. findEntry lists the base APK followed by any split APKs and opens each in turn. In each
 * one it checks lib/<abi>/<name> for every ABI and returns the first match.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkLibraryLocator implements LibraryLocator {

  /**
   * Pairs the matched entry with the still-open archive it must be read from.
   */
  public static class LibraryEntry {
    public ZipFile zipFile;
    public ZipEntry entry;

    public LibraryEntry(ZipFile zipFile, ZipEntry entry) {
      this.zipFile = zipFile;
      this.entry = entry;
    }
  }

  /**
   * 在主 APK 及拆分 APK 中查找 lib/&lt;abi&gt;/&lt;库名&gt; 条目，
   * 每个 APK 最多尝试打开 5 次、查找 5 轮。
   */
  public final LibraryEntry findEntry(Context context, String[] abis,
      String mappedLibName, LibraryListener listener) {
    ApplicationInfo ai = context.getApplicationInfo();
    String[] files;
    if (ai.splitSourceDirs == null || ai.splitSourceDirs.length == 0) {
      files = new String[]{
          ai.sourceDir
      };
    } else {
      files = new String[ai.splitSourceDirs.length + 1];
      files[0] = ai.sourceDir;
      System.arraycopy(ai.splitSourceDirs, 0, files, 1, ai.splitSourceDirs.length);
    }
    ZipFile zipFile = null;
    for (int index = 0, length = files.length; index < length; index++) {
      String apkName = files[index];
      // Opening is retried up to five times; the loop stops at the first success.
      for (int i = 0; i < 5; i++) {
        try {
          zipFile = new ZipFile(new File(apkName), ZipFile.OPEN_READ);
          break;
        } catch (IOException ignored) {

        }
      }
      if (zipFile != null) {
        for (int j = 0; j < 5; j++) {
          // ABIs are tried in array order, so an earlier ABI wins over a later one in the same
          // APK.
          for (String abi : abis) {
            String entryName = StringBuilderUtils.newBuilderWith("lib").append(File.separatorChar).append(abi)
                .append(File.separatorChar).append(mappedLibName).toString();
            String.format(Locale.US, "Looking for %s in APK %s...", entryName, apkName);
            ZipEntry entry = zipFile.getEntry(entryName);
            if (entry != null) {
              // The ZipFile is left open here; whoever receives the entry must close it.
              return new LibraryEntry(zipFile, entry);
            }
          }
        }

        try {
          zipFile.close();
        } catch (IOException ignored) {
        }
      }
    }

    // Null when no APK holds the library for any of the given ABIs.
    return null;
  }

}
