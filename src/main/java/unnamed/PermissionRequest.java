/*
 * Base for one step of a permission flow tied to a PermissionRequester, with a TaskInfo and a
 * DualSourceHolder built from the same requester and this request. requestPermissions either
 * reports success to a parent request, or gathers every permission still not granted. When a
 * rationale holder is set, it finishes the guide activity and reports the outcome to the callback
 * registered under that activity's intent id. Subclasses decide what granting and denial do.
 */
package unnamed;

import android.app.Activity;

import com.xmiles.tool.utils.permission.PermissionGuideActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求权限逻辑
 */
public abstract class PermissionRequest {

    public PermissionRequester requester;
    public PermissionRequest parentRequest;

    public TaskInfo pendingHelper;
    public DualSourceHolder settingsHelper;

    public PermissionRequest(PermissionRequester requester) {
        this.requester = requester;
        this.pendingHelper = new TaskInfo(requester, this);
        this.settingsHelper = new DualSourceHolder(requester, this);
    }

    public void requestPermissions() {
        if (parentRequest != null) {
            parentRequest.onPermissionGranted();
            return;
        }
        // The still-needed list holds the denied, forever-denied and optional permissions, in that
        // order; an entry found in more than one source appears more than once.
        ArrayList<String> permissions = new ArrayList<>();
        permissions.addAll(requester.deniedPermissions);
        permissions.addAll(requester.foreverDeniedPermissions);
        permissions.addAll(requester.optionalPermissions);

        // With singleRequest set, background location is checked on its own: if already granted it
        // joins the granted list, otherwise it joins the still-needed list.
        if (requester.singleRequest) {
            if (AdLoaderFactory.isGranted(requester.activity, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                requester.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            } else {
                permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            }
        }

        PermissionGuideHolder holder = requester.rationaleCallback;
        if (holder != null) {
            // The result counts as fully granted only when nothing is left; for example, an empty
            // still-needed list gives true, along with a copy of the granted list.
            boolean allGranted = permissions.isEmpty();
            ArrayList<String> allPermissions = new ArrayList<>(requester.grantedPermissions);
            Activity activity = holder.activity;
            long requestId = activity.getIntent().getLongExtra(PermissionGuideActivity.EXTRA_CALLBACK_ID, 0);
            // remove takes the callback out of the map so it is delivered at most once; a missing
            // extra gives id 0, and the activity is finished even when no callback is found.
            PermissionGuideActivity.ResultCallback callback = PermissionGuideActivity.callbackMap.remove(requestId);
            activity.finish();
            if (callback != null) {
                callback.onResult(allGranted, allPermissions, permissions);
            }
        }
    }

    /**
     * 用户同意授权权限
     */
    public abstract void onPermissionGranted();

    /**
     * 用户拒绝授权权限
     *
     * @param permissions denied Permissions
     */
    public abstract void onPermissionDenied(List<String> permissions);
}
