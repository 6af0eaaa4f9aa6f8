/*
 * Declares attaching and detaching of lifecycle observers, so a caller can remove what it added.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

/** Adds and removes observers of a page's lifecycle (FragmentLifecycleBinder binds an activity's). */
public interface LifecycleBinder {
    void addObserver(LifecycleObserver observer);

    void removeObserver(LifecycleObserver observer);
}
