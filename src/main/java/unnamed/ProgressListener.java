/*
 * Callback contract for reporting integer progress and a final completion signal.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(int process);
    void onFinish();
}
