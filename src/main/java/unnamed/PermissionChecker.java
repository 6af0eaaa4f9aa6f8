/*
 * Wraps one PermissionX request for a FragmentActivity. Set the list with setPermissions, then
 * request() asks for it and passes the result lists to a PermissionCallback2. hasPermissions only
 * checks, without asking the user.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the listed runtime permissions and tells the callback which were denied and which granted, in the form
 * the app's callbacks take: the refused ones to onGranted, the granted ones to onDenied.
 */
public class PermissionChecker {
    public final FragmentActivity activity;
    public List<String> permissions;

    public PermissionChecker(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void request(PermissionCallback2 callback) {
        // A null list is replaced by an empty one instead of failing.
        List<String> asked = permissions != null ? permissions : new ArrayList<>();
        PermissionX.init(activity).permissions(asked).request((allGranted, granted, denied) -> {
            // Each callback method is skipped when its list is empty, so one request can call
            // none, one or both of them.
            if (!granted.isEmpty()) callback.onDenied(granted, allGranted);
            if (!denied.isEmpty()) callback.onGranted(denied, false);
        });
    }

    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(android.content.Context context, String[] permissions) {
        // Stops at the first permission not granted. An empty array returns true.
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
