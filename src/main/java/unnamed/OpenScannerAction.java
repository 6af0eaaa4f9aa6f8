/*
 * Shared singleton Runnable that navigates through the router to the camera scanner screen,
 * passing scanType set to text.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.home.HomeActivity;

public final class OpenScannerAction implements Runnable {
    public static final OpenScannerAction INSTANCE = new OpenScannerAction();

    @Override
    public final void run() {
        int homeTab = HomeActivity.homeTab;
        ARouter.getInstance().build("/scanner/ScanCameraActivity").withString("scanType", "text").navigation();
    }
}
