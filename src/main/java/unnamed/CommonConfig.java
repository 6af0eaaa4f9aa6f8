/*
 * Eager singleton holding one Provider; isEnabled reads SettingsFlags.getFlag() on every call, so
 * a change to the flag shows at once.
 */
package unnamed;

/** The app's common switches; its provider tells whether the channel flag that hides the resident notification is on. */
public final class CommonConfig {
    private static final CommonConfig INSTANCE = new CommonConfig();
    private final Provider provider = new Provider();

    public static CommonConfig getInstance() {
        return INSTANCE;
    }

    public Provider getProvider() {
        return provider;
    }

    public static final class Provider {
        public boolean isEnabled() {
            return SettingsFlags.getFlag();
        }
    }
}
