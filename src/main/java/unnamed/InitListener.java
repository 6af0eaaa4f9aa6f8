package unnamed;

/**
 * Waits for the app-stop / logout-hint answer of the attribution (AppInitManager) before the start goes on.
 */
public interface InitListener {
    /** interrupted: an app-stop or logout-hint page opened. */
    void onResult(boolean interrupted);

    /** The logout hint was cancelled: the start goes on. */
    void onContinue();
}
