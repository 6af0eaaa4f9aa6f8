/*
 * Runs the statistics cache work on its own HandlerThread, so handled messages run one at a time
 * and in order. 0x65 clears expired events, 0x68 inserts msg.obj as a Stat, and 0x66 runs upload
 * with arg1 as the minimum; schedule sends 0x66. upload reports each cached event, flushes, then
 * deletes what it reported.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.xm.ark.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计事件缓存的工作线程：0x65 清掉过期的事件，0x68 把事件写进缓存库，
 * schedule(n) 在缓存了至少 n 条时（n 为 0 时总是）全部上传并从缓存删掉
 */
public final class StatWorker {

    public final StatConfig config;
    public final StatTickListener listener;
    public final Handler handler;

    public StatWorker(StatConfig config, StatTickListener listener) {
        this.config = config;
        this.listener = listener;
        HandlerThread thread = new HandlerThread(StringDecryptor.decrypt(""));
        // start must come first, because getLooper returns null for a thread that was never
        // started.
        thread.start();
        this.handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0x65) {
                    StatDatabaseHolder.getDao().clearExpired();
                } else if (msg.what == 0x68) {
                    StatDatabaseHolder.getDao().insert((Stat) msg.obj);
                } else if (msg.what == 0x66) {
                    upload(msg.arg1);
                }
            }
        };
    }

    public void schedule(int minCount) {
        handler.obtainMessage(0x66, minCount, 0).sendToTarget();
    }

    public void upload(int minCount) {
        StatDao dao = StatDatabaseHolder.getDao();
        int count = dao.count();
        if (count == 0) {
            return;
        }
        // Example: with 3 events cached, minCount 5 only asks the listener to call back later,
        // while minCount 0 or 3 uploads all three.
        if (count < minCount) {
            listener.schedule(1);
            return;
        }
        List<String> sessionIds = new ArrayList<>();
        for (Stat stat : dao.getAll()) {
            // Content that isn't valid JSON is not reported, yet its id is still collected and so
            // gets deleted.
            try {
                config.uploader.report(stat.eventName, new JSONObject(stat.content));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sessionIds.add(stat.sessionId);
        }
        // Deletion comes after flush, so an exception from flush leaves the events in the cache.
        config.uploader.flush();
        dao.deleteByIds(sessionIds);
    }
}
