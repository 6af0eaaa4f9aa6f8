/*
 * Declares three hooks with no arguments or results for a page's lifecycle stages.
 */
package unnamed;

/** Start, stop and destroy of a page's lifecycle (EmptyLifecycleCallback implements all three empty). */
public interface LifecycleCallback {
    void onStart();

    void onStop();

    void onDestroy();
}
