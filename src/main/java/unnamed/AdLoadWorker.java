/*
 * Acts as a loader that never loads an ad. Once initialization is done, it builds a failure
 * message from a prefix, adType, name and defaultName, reports it through loadFailStat, and hands
 * control to the next loader with loadNext. doShow does nothing. onLoadAdFailed only picks a
 * source name to pass, with sceneAdId and positionId, to a String.format call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Locale;
import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * Loader that records a load failure and hands over to the next loader.
 */
public class AdLoadWorker extends AdLoader {

    public AdLoadWorker(
            Context activity, AdSource configInfo, PositionConfigBean.PositionConfigItem adSeat, IAdListener adListener,
            AdWorkerParams adParams, String from) {
        super(activity, configInfo, adSeat, adListener, adParams, from);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    @Override
    public void loadAfterInit() {
        // The pieces go into one builder in a fixed order (prefix, adType, name, defaultName,
        // suffix), and loadFailStat receives the finished text before loadNext is called.
        StringBuilder errorBuilder = StringHelper2.logAndNewBuilder("");
        errorBuilder
                .append(StringDecryptor.decrypt(""));
        StringHelper2.appendWithSuffix(errorBuilder, adType, "");
        StringHelper2.appendStringWithSuffix(errorBuilder, name, "");
        loadFailStat(errorBuilder.append(defaultName).append(StringDecryptor.decrypt(""))
                .toString());
        loadNext();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    /**
     * Showing is a no-op, since this loader's load step always ends in failure and never produces
     * an ad.
     */
    @Override
    public void doShow(android.app.Activity activity) {
    }

    @Override
    public void onLoadAdFailed(String errorMsg) {

        // Falls back to defaultName when name is null, empty, or equal to one decoded constant, so
        // the formatted text always names some source.
        String adSourceName = name;

        if (TextUtils.isEmpty(adSourceName) || StringDecryptor.decrypt("").equals(
                adSourceName)) {
            adSourceName = defaultName;
        }

        String.format(Locale.CHINA,
                StringDecryptor.decrypt(""),
                AdLoadWorker.class.getSimpleName(), sceneAdId, positionId, adSourceName);
    }
}
