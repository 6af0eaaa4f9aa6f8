/*
 * Keeps two timestamps stored in shared preferences and schedules a delayed handler message. The
 * lazily created singleton loads both stored values when constructed. saveTimestamp writes the
 * current time under any key and also updates the matching in-memory field when the key is one of
 * the two decoded keys. scheduleUpdate and cancelUpdate both drop any pending message 1 and post a
 * statement event on the default EventBus. Scheduling then stores the entrance name and queues a
 * new message 1 for 500 ms later.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.os.Message;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.standard.PermissionStatementActivity;

public class LaunchTimeTracker {

    public static LaunchTimeTracker instance;

    public static final String PREFS_NAME = StringDecoder.decode("");

    public long firstTimestamp;

    public long secondTimestamp;

    public UpdateHandler handler;

    public LaunchTimeTracker() {
        SharePrefenceUtils sp = new SharePrefenceUtils(AdSdkManager.getApplication2(), StringDecoder.decode(""));
        this.firstTimestamp = sp.getLong(StringDecoder.decode(""));
        this.secondTimestamp = sp.getLong(StringDecoder.decode(""));
        this.handler = new UpdateHandler();
    }

    public static LaunchTimeTracker getInstance() {
        if (instance == null) {
            synchronized (LaunchTimeTracker.class) {
                if (instance == null) {
                    instance = new LaunchTimeTracker();
                }
            }
        }
        return instance;
    }

    public void scheduleUpdate(String entrance) {
        // Removing first means repeated calls within 500 ms leave only the newest request queued.
        handler.mainHandler.removeMessages(1);
        EventBus.getDefault().post(new PermissionStatementActivity.StatementEvent());
        handler.pendingName = entrance;
        Message message = handler.mainHandler.obtainMessage(1);
        handler.mainHandler.sendMessageDelayed(message,500);
    }

    /**
     * 记录指定键的当前时间戳
     */
    public void saveTimestamp(String key){
        long timestamp = System.currentTimeMillis();

        SharePrefenceUtils sp = new SharePrefenceUtils(AdSdkManager.getApplication2(), StringDecoder.decode(""));
        sp.putLong(key, timestamp);

        String FIRST_TIME_KEY = StringDecoder.decode("");
        String SECOND_TIME_KEY = StringDecoder.decode("");

        if(FIRST_TIME_KEY.equals(key)){
            firstTimestamp = timestamp;
        } else if(SECOND_TIME_KEY.equals(key)){
            secondTimestamp = timestamp;
        }
    }

    public void cancelUpdate() {
        handler.mainHandler.removeMessages(1);
        EventBus.getDefault().post(new PermissionStatementActivity.StatementEvent());
    }

}
