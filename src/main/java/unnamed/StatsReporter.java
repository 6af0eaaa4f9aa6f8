/*
 * Uploads an event carrying action and session_id fields through the shared StatisticsReporter. A
 * static helper writes a debug log line.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私弹窗的展示与点击上报
 */
public final class StatsReporter {
    public static final class Holder {
        public static final StatsReporter INSTANCE = new StatsReporter();
    }

    // 上报结果的调试日志：标签与三段内容
    public static void report(String tag, String part1, String part2, String part3) {
        android.util.Log.d(tag, part1 + part2 + part3);
    }

    /**
     * If a put fails, the event is still uploaded with whatever fields were already set.
     */
    public void report(String event, String action, String sessionId) {
        JSONObject data = new JSONObject();
        try {
            data.put("action", action);
            data.put("session_id", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsReporter.InstanceHolder.instance.uploadEvent(event, data);
    }
}
