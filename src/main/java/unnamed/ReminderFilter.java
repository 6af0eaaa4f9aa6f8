/*
 * Decides from system services whether a reminder must wait.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the boost reminder back while the user cannot see it: screen off or locked.
 */
public final class ReminderFilter {

    private ReminderFilter() {
    }

    public static boolean isFiltered(Context context) {
        if (context == null) {
            // With no context there is no way to check, so the reminder is held back.
            return true;
        }
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A service that comes back null does not block. Either a non-interactive screen or a
        // locked keyguard is enough to hold the reminder back.
        return (power != null && !power.isInteractive()) || (keyguard != null && keyguard.isKeyguardLocked());
    }
}
