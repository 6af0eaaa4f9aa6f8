/*
 * Permission rationale callback that, whenever a rationale would be shown, immediately requests
 * the permission again without displaying any explanation.
 */
package unnamed;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

public class PermissionRationaleListener implements PermissionUtils.OnRationaleListener {
    public PermissionRationaleListener(LaunchTimeTracker outer) {
    }

    @Override
    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}
