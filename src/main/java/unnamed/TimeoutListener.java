package unnamed;

/**
 * Callback invoked when a timeout occurs.
 *
 */
public interface TimeoutListener {

	/**
	 * Notifies that a timeout occurred.
	 * @param viewCreationTime the time value passed along with the timeout.
	 */
	void onTimeout(long viewCreationTime);
}
