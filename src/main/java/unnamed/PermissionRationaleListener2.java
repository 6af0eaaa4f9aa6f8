/*
 * Rationale listener that always continues the permission request by calling again(true); its
 * constructor ignores the tracker it receives.
 */
package unnamed;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

public class PermissionRationaleListener2 implements PermissionUtils.OnRationaleListener {
    public PermissionRationaleListener2(LaunchTimeTracker launchTimeTracker) {
    }

    @Override
    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}
