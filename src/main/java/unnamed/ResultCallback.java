/*
 * Callback with one success signal and one failure signal that carries the Throwable.
 */
package unnamed;

public interface ResultCallback {

    void onSuccess();

    void onError(Throwable throwable);
}
