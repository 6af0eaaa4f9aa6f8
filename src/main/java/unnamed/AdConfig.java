/*
 * Holds a static loaded flag and switches for each instance.
 */
package unnamed;

/**
 * The app's ad switches from its server config; configLoaded turns true once that config has been
 * read (no reader for it is in the tree, so the switches keep their defaults and are not consulted).
 */
public class AdConfig {
    /**
     * volatile, so a write from one thread is seen by the others.
     */
    public static volatile boolean configLoaded;

    /** The server turned the insert (interstitial) ads off. */
    public boolean insertAdDisabled;

    /**
     * The field is false by default, so insert ads count as on until it is set.
     */
    public boolean isInsertAdDisabled() {
        return insertAdDisabled;
    }
}
