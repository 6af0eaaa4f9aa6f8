package unnamed;

import androidx.annotation.NonNull;

/**
 * A {@link LifecycleListener2} that calls {@link LifecycleListener3#onStart()} on every added
 * listener immediately and ignores removals.
 */
public class DefaultStartListener implements LifecycleListener2 {

    @Override
    public void addListener(@NonNull LifecycleListener3 listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(@NonNull LifecycleListener3 listener) {

    }
}
