package unnamed;

import com.permissionx.guolindev.callback.RequestCallback;
import com.xmiles.tool.utils.permission.PermissionGuideActivity;

import java.util.List;

/**
 * The result callback of a request started from PermissionGuideActivity: closes the guide and
 * answers the requester waiting under the activity's EXTRA_CALLBACK_ID.
 */
public final class PermissionGuideHolder implements RequestCallback {
    public final PermissionGuideActivity activity;

    public PermissionGuideHolder(PermissionGuideActivity permissionGuideActivity) {
        this.activity = permissionGuideActivity;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        long requestId = activity.getIntent().getLongExtra(PermissionGuideActivity.EXTRA_CALLBACK_ID, 0);
        PermissionGuideActivity.ResultCallback callback = PermissionGuideActivity.callbackMap.remove(requestId);
        activity.finish();
        if (callback != null) {
            callback.onResult(allGranted, grantedList, deniedList);
        }
    }
}
