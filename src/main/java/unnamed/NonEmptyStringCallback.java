package unnamed;

import android.text.TextUtils;

public final class NonEmptyStringCallback implements ConfigLoader.ConfigListener {
    public final AttributionManager.AttributionListener listener;
    public final ConfigInfo info;

    public NonEmptyStringCallback(AttributionManager.AttributionListener attributionListener, ConfigInfo configInfo) {
        this.listener = attributionListener;
        this.info = configInfo;
    }

    @Override
    public final void onResult(String str) {
        AttributionManager.AttributionListener listener = this.listener;
        ConfigInfo info = this.info;
        if (!TextUtils.isEmpty(str)) {
            info.hasData = true;
        }
        AttributionManager.notifyResult(listener.this$0, info);
    }
}
