/*
 * AdWorker subclass that only builds the SceneAdRequest from a position id; the short constructor
 * passes null params and listener, so that worker starts with neither.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * AdWorker for a position given by id, created from an activity (reward, fullscreen and draw video).
 */
public class BaseVideoAdWorker extends AdWorker {

    public BaseVideoAdWorker(Activity activity, String adPosId) {
        this(activity, adPosId, null, null);
    }

    public BaseVideoAdWorker(Activity activity, String adPosId, AdWorkerParams params, IAdListener listener) {
        super(activity, new SceneAdRequest(adPosId), params, listener);
    }
}
