/*
 * Runnable whose constructor and run have empty bodies, so running it does nothing.
 */
package unnamed;

public class IdleRunnable implements Runnable {
	public IdleRunnable(final ImageReadyListener listener) {
	}

	@Override
	public void run() {
	}
}
