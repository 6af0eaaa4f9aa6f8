/*
 * Implements LifecycleBinder by forwarding observer registration and removal to the wrapped
 * FragmentActivity's lifecycle, so observers follow that activity's lifecycle states.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

public final class FragmentLifecycleBinder implements LifecycleBinder {
    public final FragmentActivity activity;

    public FragmentLifecycleBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        this.activity.getLifecycle().removeObserver(observer);
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        this.activity.getLifecycle().addObserver(observer);
    }
}
