/*
 * Runs on its own thread over the WeChatCacheCleaner's path sets, one category at a time, and
 * writes each result back into the cleaner as soon as it is summed, so a reader may see some
 * categories filled before the 70003 message arrives.
 */
package unnamed;

import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sums the WeChat folders that the root scan sorted into categories: every file of a category's
 * folders goes into its file map (path to size) and its size total; the end of the scan is sent as
 * message 70003.
 */
public class CategoryScanThread extends Thread {
    public final WeChatCacheCleaner cleaner;

    public CategoryScanThread(WeChatCacheCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public void run() {
        // A LinkedHashMap keeps insertion order, so categories are summed and reported in exactly
        // this order.
        Map<String, Set<String>> categories = new LinkedHashMap<>();
        categories.put("key_chat_photo", cleaner.imagePaths);
        categories.put("key_chat_video", cleaner.videoPaths);
        categories.put("key_chat_voice", cleaner.voicePaths);
        categories.put("key_chat_file", cleaner.downloadPaths);
        categories.put("key_chat_emoji", cleaner.emojiPaths);
        categories.put("key_junk_file", cleaner.cachePaths);
        categories.put("key_friend_cache", cleaner.snsPaths);
        categories.put("key_backimage_cache", cleaner.packagePaths);
        categories.put("key_public_cache", cleaner.openApiPaths);
        for (Map.Entry<String, Set<String>> category : categories.entrySet()) {
            ArrayList<File> files = new ArrayList<>();
            // Each path set is locked only while its folders are walked, so other threads may
            // change it again before its sizes are stored.
            synchronized (category.getValue()) {
                for (String dir : category.getValue()) {
                    cleaner.collectFiles(new File(dir), files);
                }
            }
            // Sizes are read once through File.length; a file deleted in between reports 0 and
            // keeps its entry.
            Map<String, Long> sizes = new ConcurrentHashMap<>();
            for (File file : files) {
                sizes.put(file.getAbsolutePath(), file.length());
            }
            cleaner.categoryFiles.put(category.getKey(), sizes);
            cleaner.updateCategorySize(category.getKey(), sizes);
        }
        Message end = new Message();
        end.what = 70003;
        cleaner.dispatch(end);
    }
}
