/*
 * Runnable with a startTime field whose run always throws NullPointerException.
 */
package unnamed;

public class PlaceholderTask implements Runnable {
    public long startTime;

    @Override
    public final void run() {
        throw null;
    }
}
