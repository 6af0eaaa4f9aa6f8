/*
 * Queues statistics events to a StatWorker and keeps a delayed flush armed on a dedicated
 * HandlerThread. report wraps each event in a Stat and sends it to the worker's handler. schedule
 * posts this object as a runnable 15 seconds ahead, and run clears the pending flag and asks the
 * worker to flush.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.statistics.cache.repository.Stat;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class StatDispatcher implements StatSink, Runnable, StatTickListener {

    public static final long flushDelayMillis = TimeUnit.SECONDS.toMillis(15L);

    public final StatWorker worker;

    public Handler handler;

    /**
     * Keeps at most one delayed flush posted at a time; run resets it so the next schedule can
     * post again.
     */
    public volatile boolean scheduled;

    public StatDispatcher(StatConfig statConfig) {
        this.worker = new StatWorker(statConfig, this);
        String threadName = StringDecryptor.decrypt("");

        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        this.handler = new Handler(thread.getLooper());

        // The worker gets message 0x65 before any event, and the first delayed flush is armed at
        // the end of the constructor.
        Message message = worker.handler.obtainMessage(0x65);
        worker.handler.sendMessage(message);
        worker.schedule(1);
        this.schedule(1);
    }

    @Override
    public void flush() {
        worker.schedule(0);
    }

    @Override
    public void report(String eventName, JSONObject param) {
        Stat stat = new Stat();
        stat.sessionId = SceneUtil.newSessionId();
        stat.eventName = eventName;
        // A null param is stored as an empty string, so content is never null.
        stat.content = param == null ? "" : param.toString();
        stat.statCacheTime = TimeCompat.currentTimeMillis();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;

        Message eventMessage = worker.handler.obtainMessage(0x68, stat);
        worker.handler.sendMessage(eventMessage);
        worker.schedule(20);
        schedule(3);
    }

    // Posts a delayed flush unless one is already pending
    public void schedule(int param) {
        // The int argument is never read, so every caller gets the same 15-second delay.
        StringDecryptor.decrypt("");

        if (!scheduled) {
            scheduled = true;
            StringDecryptor.decrypt("");
            handler.postDelayed(this, flushDelayMillis);
        }
    }

    @Override
    public void run() {
        scheduled = false;
        worker.schedule(0);
    }
}
