/*
 * Single-method contract for releasing whatever an object holds once it is no longer needed.
 */
package unnamed

public interface Disposable2 {
    public fun dispose()
}
