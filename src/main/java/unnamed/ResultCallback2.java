package unnamed;

/**
 * Receives an integer result code.
 */
public interface ResultCallback2 {

    void onResult(int result);
}
