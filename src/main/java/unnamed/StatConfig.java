/*
 * Holds the sink that StatWorker reports cached events to, a DefaultStatSink built from the given
 * context.
 */
package unnamed;

import android.content.Context;

/**
 * StatDispatcher 的设置：缓存的统计事件由 uploader 发到统计服务器
 */
public class StatConfig {

    public final StatSink uploader;

    public StatConfig(Context context) {
        this.uploader = new DefaultStatSink(context);
    }
}
