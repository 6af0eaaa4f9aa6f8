/*
 * Returns a device id by trying, in order, a static cache, then a value read from a file when two
 * flags allow it, then an Android secure setting. Any non-empty result is kept in cachedId, so
 * later calls return it without touching the file or the settings. A non-empty value from the file
 * is also kept in IdFileCache.cachedId, so the file is read again only while that field is empty.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceIdProvider {

    public static String cachedId = "";

    public static String getDeviceId(Context context) {
        //cachedId不为空时，直接返回
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }
        String id = "";

        //可能从文件读取
        ConfigCenter.getInstance();
        boolean enabled = IdFlags.readFromFile;

        // The file is consulted only when both the flag and the file cache are enabled.
        if (enabled && IdFileCache.enabled) {
            if (TextUtils.isEmpty(IdFileCache.cachedId)) {
                ConfigCenter.getInstance();
                File file = new File(IdFileCache.filePath);
                // A missing file is created first, so a first run reads an empty file and finds no
                // id; a failure to create it is ignored, and the read error that follows is caught
                // below.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    try {
                        file.createNewFile();
                    } catch (IOException ignore) {
                        //ignore
                    }
                }
                try (BufferedReader bufferedReader = new BufferedReader(
                        new FileReader(file))) {
                    String text;
                    // Each line is split on the separator, and the second field of the last line
                    // that passes the prefix check and has at least two fields wins; with
                    // separator "=" and lines "k=v1" and "k=v2" the id is "v2".
                    while ((text = bufferedReader.readLine()) != null) {
                        if (text.startsWith("")) {
                            String[] split = text.split(IdFileCache.separator);
                            if (split.length >= 2) {
                                id = split[1];
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                IdFileCache.cachedId = id;
            } else {
                id = IdFileCache.cachedId;
            }
        }

        if (!TextUtils.isEmpty(id)) {
            cachedId = id;
        }

        // The secure setting is used only when a context is given and no id has been found yet;
        // its result, which may be null, becomes cachedId.
        if (context != null && TextUtils.isEmpty(cachedId)) {
            cachedId = Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode(""));
        }

        return cachedId;
    }

}
