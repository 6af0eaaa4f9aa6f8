/*
 * Tracks per-junk-type scan state and pushes results to observers through ObservableManager. The
 * constructor sets up two concurrent maps keyed by IJunkType (scan threads and scan results), a
 * UcHolder scanner and a JunkScanHandler on the main looper. computeFileSize totals the size of an
 * entry's comma-separated paths, and sendCleanResult packs a type, item list and map into a
 * Message that goes to notifyMessage.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorvaria.cleaner.module.home.junkclean.IJunkType;
import com.lorvaria.cleaner.module.home.junkclean.bean.JunkCleanInfo;
import com.lorvaria.cleaner.module.home.junkclean.bean.ScanFileBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 扫描文件大小管理器
 */
public class JunkCleanManager extends ObservableManager {
    public Context context;
    public static JunkCleanManager instance;
    public UcHolder fileScanner;
    public ConcurrentHashMap<IJunkType, Thread> threadMap;
    /**
     * Concurrent maps let scan threads write results for different types while other threads read
     * them.
     */
    public ConcurrentHashMap<IJunkType, ScanFileBean> scanResultMap;
    public static Object lock = new Object();
    public Handler handler;

    public JunkCleanManager(Context context) {
        this.context = context;
        threadMap = new ConcurrentHashMap<IJunkType, Thread>();
        scanResultMap = new ConcurrentHashMap<IJunkType, ScanFileBean>();
        ScheduledExecutorService service = Executors.newScheduledThreadPool(10);
        Context appContext = context.getApplicationContext();
        AppInfoDbHelper appInfoDbHelper = new AppInfoDbHelper(appContext);
        fileScanner = new UcHolder(context);
        // Bound to the main looper, so messages this handler receives are handled on the UI
        // thread.
        handler = new JunkScanHandler(this, Looper.getMainLooper());
    }

    // the path may hold several entries separated by commas; their sizes are summed
    public final void computeFileSize(JunkCleanInfo entity) {
        String path = entity.getPath();
        // A null path leaves both the stored size and the selection untouched.
        if (path != null) {
            // Example: "a,b" with sizes 10 and 20 stores 30; a path with no comma yields one
            // element.
            String[] pathArray = path.split(",");
            long fileSize = 0;
            for(String dir : pathArray) {
                fileSize = fileSize + AppUtils2.getPathSize(dir);
            }
            entity.setFileSize(fileSize);
            // Only a zero total clears the selection; a nonzero total leaves the choice as it was.
            if (fileSize == 0) {
                entity.setIsChoosed(false);
            }
        }
    }


    public static void sendCleanResult(JunkCleanManager manager, IJunkType fileType, ArrayList list, HashMap map) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fileType", fileType);
        bundle.putSerializable("itemList", list);
        bundle.putSerializable("secondItemList", map);
        // Observers tell this result apart from other messages by the value 10001 together with
        // the three bundle keys above.
        msg.what = 10001;
        msg.setData(bundle);
        manager.notifyMessage(msg);
    }
}
