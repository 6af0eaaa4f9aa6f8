/*
 * Static helpers for the ad loading code. One packs a source's load outcome into a JSON event and
 * uploads it through StatisticsReporter's single instance. The other puts a ChildRemovalWatcher on
 * the ad's container.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports what each ad source's load came to (code 200 when it filled), and watches a native ad's
 * container so that the loader lets go of the ad once its view is taken out.
 */
public final class AdLoadReporter {

    private AdLoadReporter() {
    }

    public static void reportLoadResult(String sessionId, String positionId, String sourceType, int code, String msg) {
        JSONObject data = new JSONObject();
        try {
            data.put("sessionId", sessionId);
            data.put("positionId", positionId);
            data.put("sourceType", sourceType);
            data.put("code", code);
            data.put("msg", msg);
        } catch (JSONException e) {
            // A failed put drops the whole event, so a partial event is never uploaded.
            return;
        }
        StatisticsReporter.InstanceHolder.instance.uploadEvent(StringDecoder.decode(""), data);
    }

    public static void observeContainer(ViewGroup container, View adView, ObservableRemoveView.OnRemoveListener listener) {
        // A ViewGroup holds only one hierarchy-change listener, so this replaces any listener the
        // container already had.
        container.setOnHierarchyChangeListener(new ChildRemovalWatcher(listener, adView));
    }
}
