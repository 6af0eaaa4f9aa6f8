/*
 * Permission callback that either opens the live wallpaper picker or finishes the activity.
 */
package unnamed;

import android.app.Activity;

/** After the permission request of OptimizationEngineActivity: opens the live wallpaper picker, or closes. */
public final class ActivityHelper implements PermissionHelper.PermissionCallback {
    public final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code) {
        // The picker opens, with 1000, only for result code 1 when no wallpaper is set yet; any
        // other code, or a wallpaper that is already set, finishes the page.
        if (code == 1 && !LiveWallpaperUtils.isWallpaperSet(activity)) {
            LiveWallpaperUtils.openLiveWallpaperPicker(activity, 1000);
        } else {
            activity.finish();
        }
    }
}
