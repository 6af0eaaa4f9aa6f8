/*
 * An eager singleton over the scenesdk_debug SPUtils store, the same store DeviceIdHolder writes.
 * put and getString pass straight through to it.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 调试页写入的本地覆盖值（渠道、版本号等）
 */
public final class DebugPrefs {
    private static final DebugPrefs INSTANCE = new DebugPrefs();
    /**
     * The store is opened once, when the singleton is built at class load.
     */
    private final SPUtils sp = SPUtils.getInstance("scenesdk_debug");

    public static DebugPrefs getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        sp.put(key, value);
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }
}
