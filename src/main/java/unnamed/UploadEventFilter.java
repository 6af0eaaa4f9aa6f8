/*
 * Decides whether an upload event is filtered, using the filter list supplied by
 * IModuleSceneAdService and fields of the event data.
 */
package unnamed;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import java.util.List;

import org.json.JSONObject;

public class UploadEventFilter {
    /**
     * The argument is ignored.
     */
    public UploadEventFilter(UploadEventFilter filter) {
    }

    public boolean shouldFilter(String name, JSONObject data) {
        List<String> filterUploadEvents = ModuleService.getService(IModuleSceneAdService.class)
                .getFilterUploadEventList();
        // optInt returns 0 for a missing field, so a missing field also makes this true.
        boolean requestFromServer = data.optInt(StringDecoder.decode("")) == 0;
        boolean listed = false;
        if (filterUploadEvents != null && filterUploadEvents.size() > 0) {
            listed = filterUploadEvents.contains(name);
        }
        // listed events whose code is not 200
        boolean listedNotOk = listed && data.optInt(StringDecoder.decode("")) != 200;
        boolean isInitRequest = StringDecoder.decode("").equals(name);
        boolean isConfigRequest = StringDecoder.decode("").equals(name);
        boolean isActiveRequest = StringDecoder.decode("").equals(name);
        // Each of the three decoded names has its own rule in place of plain list membership;
        // every other name is filtered exactly when it is listed.
        if (isConfigRequest || isInitRequest || isActiveRequest) {
            return (isConfigRequest && requestFromServer)
                    || (isActiveRequest && listedNotOk)
                    || (isInitRequest && listed);
        }
        return listed;
    }
}
