/*
 * Handles the result of a runtime permission request: both outcomes first call cancelUpdate on the
 * tracker, then run the granted or denied action. When some permissions are denied forever and
 * some are denied, and the answer came within 500 ms of startTime, it also shows a toast and
 * starts an activity whose intent data carries the app's package name.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * 权限回调
 */
public class PermissionCallback implements PermissionUtils.FullCallback {
    public final Activity activity;
    public final Runnable onGrantedAction;
    public final Runnable onDeniedAction;
    public final long startTime;
    public final LaunchTimeTracker dialogHolder;

    public PermissionCallback(LaunchTimeTracker dialogHolder, Runnable onGrantedAction, long startTime, Activity activity, Runnable onDeniedAction) {
        this.dialogHolder = dialogHolder;
        this.onGrantedAction = onGrantedAction;
        this.startTime = startTime;
        this.activity = activity;
        this.onDeniedAction = onDeniedAction;
    }

    @Override
    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        dialogHolder.cancelUpdate();
        boolean deniedForeverEmpty = permissionsDeniedForever == null ||permissionsDeniedForever.size() <= 0;
        boolean deniedEmpty = permissionsDenied == null || permissionsDenied.size() <= 0;
        if (!deniedForeverEmpty && !deniedEmpty) {
            long currentTime = System.currentTimeMillis();
            int defaultTimeThreshold = 500;
            // With startTime 1000 and a current time of 1300 the gap is 300, under 500, so the
            // toast and activity run; at 1600 they are skipped.
            if (currentTime - startTime < defaultTimeThreshold) {
                ToastUtils.showLong(StringDecoder.decode(""));
                Intent localIntent = new Intent(StringDecoder.decode(""));
                localIntent.setData(Uri.fromParts(StringDecoder.decode(""),
                        activity.getPackageName(), null));
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(localIntent);
            }
        }
        // The denied action runs in every case, after any activity launch.
        onDeniedAction.run();
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        dialogHolder.cancelUpdate();
        onGrantedAction.run();
    }
}
