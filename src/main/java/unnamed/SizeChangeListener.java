/*
 * Callback contract for receiving a new width and height, in whatever units the caller reports.
 */
package unnamed;

public interface SizeChangeListener {
    void onSizeChanged(int width, int height);
}
