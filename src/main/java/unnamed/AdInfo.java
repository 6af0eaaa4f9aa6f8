package unnamed;

/**
 * Information about the ad a loader filled.
 */
public class AdInfo {
}
