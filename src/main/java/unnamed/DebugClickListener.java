/*
 * Opens the debug tool page from the clicked view's activity, first creating the app's debug
 * sections when none are registered yet.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvaria.cleaner.debug.TestDebugActivity;
import com.xm.ark.debugtools.DebugToolPageActivity;

public final class DebugClickListener implements View.OnClickListener {

    public static final DebugClickListener INSTANCE = new DebugClickListener();

    @Override public final void onClick(View v) {
        int flag = TestDebugActivity.sFlag;
        // The view's context must be an Activity; any other context makes this cast throw.
        Activity activity = (Activity) v.getContext();
        // the SDK's debug pages are built once, on the first visit
        if (DebugModelManager.getInstance(activity).debugModels.isEmpty()) {
            // The created objects are not kept; only the effects of their constructors matter.
            new CheckShowDebugOwner(activity);
            new AdShowDebugOwner(activity);
            new ConstantHolder(activity);
        }
        activity.startActivity(new Intent(activity, DebugToolPageActivity.class));
    }
}
