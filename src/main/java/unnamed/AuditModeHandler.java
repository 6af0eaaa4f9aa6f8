/*
 * Generic one-method callback; CallbackWrapper wraps one so that only its first result passes.
 */
package unnamed;

/** Receives a result (the audit mode, a loading outcome…). */
public interface AuditModeHandler<T> {
    void onResult(T result);
}
