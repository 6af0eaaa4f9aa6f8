/*
 * When run, first creates and runs the host's before-logout hint, if one is configured. Then, in
 * every case, it starts LogoutHintActivity from the Application context.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.adcore.logout.LogoutHintActivity;

/**
 * 宿主的注销前动作（SceneAdParams.beforeLogoutHint）之后打开注销提示页
 */
public final class LogoutHintLauncher implements Runnable {
    public final Application application;

    public LogoutHintLauncher(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        SceneAdParams params = AdSdkManager.sceneParams;
        if (params != null && params.getBeforeLogoutHint() != null) {
            try {
                // newInstance needs an accessible no-argument constructor. Any exception here is
                // only printed, so the hint page still opens.
                IBeforeLogoutHint hint = params.getBeforeLogoutHint().newInstance();
                hint.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(application, LogoutHintActivity.class);
        // launchFlag from LogoutHintActivity decides how the page is started outside an Activity
        // context.
        intent.addFlags(LogoutHintActivity.launchFlag);
        application.startActivity(intent);
    }
}
