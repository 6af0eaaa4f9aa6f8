/*
 * Single-method callback invoked when some work has completed.
 */
package unnamed;

public interface CompletionCallback {
    void onComplete();
}
