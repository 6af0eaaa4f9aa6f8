/*
 * Singleton that scans MicroMsg storage directories and deletes files on request, doing the work
 * on its own HandlerThread named wechat_clean. The constructor starts that thread and fills the
 * static msgRootPaths with candidate roots. A 70001 message to workerHandler sorts subdirectories
 * by folder name into the per-category path sets and then hands off to CategoryScanThread, while
 * 70015 deletes a list of paths and reports the bytes freed. Progress and results go out as
 * numbered messages through dispatch(). categoryFiles maps each category to per-file sizes, and
 * categorySizes caches their totals.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WeChatCacheCleaner extends CleanerBase {

    public static WeChatCacheCleaner instance;

    /**
     * synchronizedSet wrappers serialize individual add and contains calls; the sets are not
     * cleared anywhere in this class, so entries build up across scans.
     */
    public Set<String> imagePaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> videoPaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> voicePaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> downloadPaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> emojiPaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> cachePaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> snsPaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> packagePaths = Collections.synchronizedSet(new HashSet<String>());
    public Set<String> openApiPaths = Collections.synchronizedSet(new HashSet<String>());

    /**
     * 微信聊天记录可能的根目录集合
     */
    public static ArrayList<String> msgRootPaths = new ArrayList<String>();

    /**
     * Names are matched exactly and case-sensitively, and scanCategoryDirs tests these lists in
     * declaration order.
     */
    public static final List<String> image2FolderNames = Arrays.asList("image2");
    public static final List<String> videoFolderNames = Arrays.asList("video");
    public static final List<String> voiceFolderNames = Arrays.asList("voice2");
    public static final List<String> downloadFolderNames = Arrays.asList("Download", "attachment");
    public static final List<String> emojiFolderNames = Arrays.asList("emoji");
    public static final List<String> cacheFolderNames = Arrays.asList("browser", "backupRecover", "sfs", "Cache", "diskcache");
    public static final List<String> snsFolderNames = Arrays.asList("sns_ad_landingpages", "sns");
    public static final List<String> packageFolderNames =  Arrays.asList("image", "package");
    public static final List<String> openApiFolderNames =  Arrays.asList("brandicon", "openapi");

    /**
     * Category name to a map of absolute path to Long; updateCategorySize sums those values into
     * categorySizes.
     */
    public ConcurrentHashMap<String, Map<String, Long>> categoryFiles = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, Long> categorySizes = new ConcurrentHashMap<>();

    /**
     * Each of these maps holds a single entry keyed by its category name, with lowercase
     * extensions given without the dot.
     */
    public Map<String,Set<String>> imageExtensions = new HashMap<>(); // 图片扩展名
    public Map<String,Set<String>> videoExtensions = new HashMap<>(); // 视频扩展名
    public Map<String,Set<String>> voiceExtensions = new HashMap<>(); // 音频扩展名

    /**
     * Cleared at the start of each existing root's scan.
     */
    public ConcurrentLinkedQueue pendingFiles = new ConcurrentLinkedQueue<File>();

    /**
     * 取：WeChatCacheCleaner单例。
     *
     * @return WeChatCacheCleaner
     */
    public static WeChatCacheCleaner getInstance() {
        // The second check inside the lock stops two threads from each constructing an instance,
        // which would start another HandlerThread and append the root paths again.
        if (instance == null) {
            synchronized (WeChatCacheCleaner.class) {
                if (instance == null) {
                    instance = new WeChatCacheCleaner();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on workerThread's looper, so scanning and deletion happen off the thread that sends the
     * message.
     */
    public class WorkerHandler extends Handler {
        public WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Scan request: each existing root resets the category maps and the queue,
                // announces 70004 and is classified two levels deep, while each missing root is
                // recorded in msgRootPathMap.
                case 70001: // 根目录扫描
                    // 先获得 微信 聊天记录的 所有 可能的根目录 路径
                    ArrayList<String> wechatRootPaths = WeChatCacheCleaner.msgRootPaths;
                    // 记录不存在的路径
                    Map<String, Boolean> msgRootPathMap = new HashMap<>(16);
                    if (wechatRootPaths.size() > 0) {
                        for (String item : wechatRootPaths) {
                            File msgRootDir = new File(item);
                            if (msgRootDir.exists()) {
                                categoryFiles.clear();
                                categorySizes.clear();
                                pendingFiles.clear();
                                // 开始扫描数据
                                Message MainMsg4 = new Message();
                                MainMsg4.what = 70004;
                                dispatch(MainMsg4);
                                // Levels 0 and 1 are listed, so root/abc/image2 is found but
                                // root/abc/def/image2 is not.
                                scanCategoryDirs(item, 0, 2);
                            } else {
                                msgRootPathMap.put(item, false);
                            }
                        }
                    } else {
                        Message MainMsg3 = new Message();
                        MainMsg3.what = 70003;
                        dispatch(MainMsg3);
                    }
                    // Equal counts mean no root existed, which also holds for an empty list; then
                    // 70003 reports the end instead of starting the category thread.
                    if (msgRootPathMap.size() == wechatRootPaths.size()) {
                        // 所有路径都不存在，通知扫描结束
                        Message MainMsg3 = new Message();
                        MainMsg3.what = 70003;
                        dispatch(MainMsg3);
                    } else {
                        // 开启另一个线程进行 文件分类统计 工作
                        categoryFiles.clear(); // 重新初始化
                        // Category counting moves to another thread, leaving this looper free for
                        // delete requests.
                        new CategoryScanThread(WeChatCacheCleaner.this).start();
                    }
                    break;
                // Delete request: msg.obj must be a List<String> of paths, and the optional "from"
                // value in the data bundle is echoed in both the 70016 and the 70017 messages.
                case 70015: {
                    // 删除指定文件
                    String fromValue = null;
                    Bundle bundle2 = msg.getData();
                    if(bundle2 != null){
                        fromValue = bundle2.getString("from");
                    }

                    Message MainMsg2 = new Message();
                    MainMsg2.what = 70016;
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("from", fromValue);
                    MainMsg2.setData(bundle3);
                    // Sent before any file is touched, announcing that deletion has begun.
                    WeChatCacheCleaner.this.dispatch(MainMsg2);

                    // 删除文件并统计释放的大小
                    List<String> paths = (List<String>) msg.obj;
                    long totalRemoved = 0;
                    for (String path : paths) {
                        try {
                            File item = new File(path);
                            // Only existing regular files are handled; the size is read before
                            // delete() because length() returns 0 once the file is gone.
                            if (item.exists() && item.isFile()) {
                                long fileSize = item.length();
                                item.delete();
                                totalRemoved += fileSize;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Message MainMsg1 = new Message();
                    MainMsg1.what = 70017;
                    Bundle bundle = new Bundle();
                    bundle.putString("from", fromValue);
                    // size is the byte total; for example, files of 1,024 and 2,048 bytes report
                    // 3,072.
                    bundle.putLong("size", totalRemoved);
                    MainMsg1.setData(bundle);
                    WeChatCacheCleaner.this.dispatch(MainMsg1);
                    break;
                }
            }
        }
    }

    public HandlerThread workerThread;
    public Handler workerHandler;

    /**
     * 实例化WeChatCacheCleaner。 设置微信聊天目录。
     */
    public WeChatCacheCleaner(){
        // The thread must be started before getLooper(), which returns null for a thread that is
        // not running.
        workerThread = new HandlerThread("wechat_clean");
        workerThread.start();
        workerHandler = new WorkerHandler(workerThread.getLooper());
        // 初始化各类型的文件扩展名
        Set<String> image = new HashSet<>(Arrays.asList("png", "jpg", "jpeg", "gif"));
        imageExtensions.put("image", image);
        Set<String> video = new HashSet<>(Arrays.asList("mp4"));
        videoExtensions.put("video", video);
        Set<String> voice = new HashSet<>(Arrays.asList("amr"));
        voiceExtensions.put("voice", voice);

        // The trailing separator lets a number be appended directly, as in storage/999.
        String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator;
        String manufacturer = Build.MANUFACTURER;
        // Numbers from 999 down to 6 are tried, since the loops stop above maxSuffix, and the
        // first existing directory is kept.
        int minSuffix = 999;
        int maxSuffix = 5;
        // 数据存储目录集合存储
        ArrayList<String> rootPathList = new ArrayList<>();
        // sdcard根目录
        rootPathList.add(Environment.getExternalStorageDirectory().getAbsolutePath());

        try{
            if(!TextUtils.isEmpty(manufacturer)){
                // Extra numbered roots are probed only when the lowercased Build.MANUFACTURER
                // contains the token checked here: one under external storage and one under
                // /data/media/.
                if(manufacturer.toLowerCase().contains("xiaomi")){
                    // 遍历查找路径是否存在（小米最大尾缀999倒序扫描找到为止）
                    StringBuffer path;
                    path = new StringBuffer();
                    for (int i = 999; i > maxSuffix; i--) {
                        // 清空上次拼接的路径
                        if (path.length() != 0) {
                            path.delete(0, path.length());
                        }
                        path.append(storagePath).append(i);
                        if (new File(path.toString()).isDirectory()) {
                            rootPathList.add(path.toString());
                            break;
                        }
                    }
                    // 遍历查找 /data/media/ 下的路径是否存在（尾缀999倒序扫描找到为止）
                    path = new StringBuffer();
                    for (int i = minSuffix; i > maxSuffix; i--) {
                        // 清空上次拼接的路径
                        if (path.length() != 0) {
                            path.delete(0, path.length());
                        }
                        path.append("/data/media/").append(i);
                        if (new File(path.toString()).isDirectory()) {
                            rootPathList.add(path.toString());
                            break;
                        }
                    }
                }
            }
        }catch (Exception ignore){}

        // 根据获得的 微信聊天记录 目录可能的根目录 获得完整地 微信聊天记录 所有 可能的根目录路径
        for(String item : rootPathList){
            // Each root yields two candidates, so one to three roots give two to six entries.
            msgRootPaths.add(StringHelper2.newBuilderWith(item).append(File.separator).append("tencent/MicroMsg").toString());
            msgRootPaths.add(item + File.separator + "Android/data/com.tencent.mm/MicroMsg");
        }
    }

    /**
     * 按文件夹名称把子目录归入各分类集合，未匹配的目录继续向下递归，最多 maxLevel 层。
     */
    public final void scanCategoryDirs(String parentPath, int level, int maxLevel) {
        // Returns at once when level reaches maxLevel, so a maxLevel of 0 scans nothing.
        if (level >= maxLevel) {
            return;
        }
        File parentDir = new File(parentPath);
        // A null from listFiles(), for a non-directory or an unreadable one, ends this branch.
        if (!parentDir.exists() || null == parentDir.listFiles()) {
            return;
        }
        for (File item : parentDir.listFiles()) {
            if (!item.isDirectory()){
                continue;
            }
            // A matched directory is recorded and not entered; only unmatched directories are
            // searched deeper.
            if(image2FolderNames.contains(item.getName())){
                // image2
                imagePaths.add(item.getAbsolutePath());
            }else if(videoFolderNames.contains(item.getName())){
                // video
                videoPaths.add(item.getAbsolutePath());
            }else if(voiceFolderNames.contains(item.getName())){
                // voice2
                voicePaths.add(item.getAbsolutePath());
            }else if(downloadFolderNames.contains(item.getName())){
                // Download、attachment
                downloadPaths.add(item.getAbsolutePath());
            }else if(emojiFolderNames.contains(item.getName())){
                // emoji
                emojiPaths.add(item.getAbsolutePath());
            }else if(cacheFolderNames.contains(item.getName())){
                // browser、backupRecover、sfs、Cache、diskcache
                cachePaths.add(item.getAbsolutePath());
            }else if(snsFolderNames.contains(item.getName())){
                // sns_ad_landingpages、sns
                snsPaths.add(item.getAbsolutePath());
            }else if(packageFolderNames.contains(item.getName())){
                // image、package
                packagePaths.add(item.getAbsolutePath());
            }else if(openApiFolderNames.contains(item.getName())){
                // brandicon、openapi
                openApiPaths.add(item.getAbsolutePath());
            }else{
                scanCategoryDirs(item.getAbsolutePath(), level + 1, maxLevel);
            }
        }
    }

    /**
     * 收集目录下的全部文件
     *
     * @param file 目录
     * @param pending 收集文件集合
     */
    public final void collectFiles(File file, ArrayList<File> pending) {
        // Depth-first walk that adds every regular file whose name does not start with a dot and
        // reports each one as a 70014 message; hidden directories are still entered.
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            if(file.getName().startsWith(".")){
                // 跳过隐藏文件
            }else{
                pending.add(file);
                // 通知已发现的文件路径
                Message pendingDirMsg = new Message();
                pendingDirMsg.what = 70014;
                pendingDirMsg.obj = file.getAbsolutePath();
                dispatch(pendingDirMsg);
            }
        } else {
            File[] files = file.listFiles();
            // An unreadable directory yields null and is skipped.
            if (files == null) {
                return;
            }
            for (File value : files) {
                collectFiles(value, pending);
            }
        }
    }

    /**
     * 从类型文件中移除文件
     *
     * @param files 移除文件
     * @param category 类型
     */
    public void removeFilesFromCategory(List<File> files, String category) {
        // The category must already be in categoryFiles; otherwise filesMap is null and
        // containsKey throws.
        Map<String, Long> filesMap = categoryFiles.get(category);
        long totalSize = 0;
        for (File item : files) {
            // Sizes are read from disk at call time, and a missing file adds 0.
            totalSize += item.length();
            String path = item.getAbsolutePath();
            if (filesMap.containsKey(path)) {
                filesMap.remove(path);
            }
        }
        // The cached total is recomputed from the remaining entries; for example, entries of 100
        // and 300 with the 300 removed leave 100.
        updateCategorySize(category, filesMap);
        // 通知清理完成及移除的大小
        Message MainMsg = new Message();
        MainMsg.what = 70017;
        Bundle bundle = new Bundle();
        // Reported as 70017 with source deep_clean_file, the same code the worker's delete branch
        // sends.
        bundle.putString("from", "deep_clean_file");
        bundle.putLong("size", totalSize);
        MainMsg.setData(bundle);
        dispatch(MainMsg);
    }

    public Map<String, Long> getCategoryFiles(String category) {
        return categoryFiles.get(category);
    }

    public long getCategorySize(String category) {
        Long size = categorySizes.get(category);
        // An unknown category reports 0 rather than null.
        return size == null ? 0 : size;
    }

    /**
     * Sums every value in the map, so an empty map stores 0; every value must be non-null or
     * unboxing throws.
     */
    public final void updateCategorySize(String category, Map<String, Long> files) {
        long totalSize = 0;
        for (String path : files.keySet()) {
            totalSize += files.get(path);
        }
        categorySizes.put(category, totalSize);
    }
}
