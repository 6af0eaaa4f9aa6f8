/*
 * Shared click handler with no state of its own. Each click reports a contact-service click, then
 * navigates with AdFlags.DEFAULT_SCENE, an empty string and three boolean flags.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.web.SceneSdkWebFragment;

public final class SceneClickListener implements View.OnClickListener {

    public static final SceneClickListener INSTANCE = new SceneClickListener();

    @Override
    public final void onClick(View view) {
        int flag = SceneSdkWebFragment.flag;
        ClickEventReport.reportContactServiceClick();
        ActivityNavigator.navigate(AdFlags.DEFAULT_SCENE, "", true, true, false);
    }
}
