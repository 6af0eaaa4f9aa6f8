/*
 * Lets callers register and unregister LifecycleListener3 objects.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface LifecycleListener2 {
    void addListener(@NonNull LifecycleListener3 listener);

    void removeListener(@NonNull LifecycleListener3 listener);
}
