/*
 * Each run serialises the held GlobalConfigBean with fastjson and writes it through
 * LogUtils.saveLocal under globalConfig. The JSON reflects the bean's fields when the task runs,
 * not when it was created.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * In debug mode, keeps each global config the server sent in the local log "globalConfig".
 */
public final class GlobalConfigDebugTask implements Runnable {
    public final GlobalConfigBean config;

    public GlobalConfigDebugTask(GlobalConfigBean config) {
        this.config = config;
    }

    @Override
    public void run() {
        LogUtils.saveLocal("globalConfig").writeContent(JSON.toJSONString(config));
    }
}
