/*
 * Starts NewResultPageActivity with the clean type under the KEY_RESULT_TYPE extra. NEW_TASK lets
 * any context start it, including the application context, which would otherwise throw.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

/** Opens the common result page for a finished clean of the given type. */
public final class CleanResultLauncher {
    private CleanResultLauncher() {
    }

    public static void start(Context context, int resultType) {
        Intent intent = new Intent(context, NewResultPageActivity.class);
        intent.putExtra("KEY_RESULT_TYPE", resultType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
