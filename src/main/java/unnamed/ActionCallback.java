package unnamed;

public interface ActionCallback {
    void onComplete();

    /** The account was deactivated (LogoutRunnable). */
    void onLogout();
}
