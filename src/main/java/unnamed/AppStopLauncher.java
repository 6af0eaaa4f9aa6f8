/*
 * Starts the stop-operation activity from the application context each time it is run.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import com.xm.ark.deviceActivate.operation.AppStopOperationActivity;

/**
 * 打开应用停止运营页
 */
public final class AppStopLauncher implements Runnable {
    public final Application application;

    public AppStopLauncher(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        Intent intent = new Intent(application, AppStopOperationActivity.class);
        // NEW_TASK is needed because an application context has no task to start into. The
        // activity's own DEFAULT_FLAG is combined with it.
        intent.addFlags(AppStopOperationActivity.DEFAULT_FLAG | Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
