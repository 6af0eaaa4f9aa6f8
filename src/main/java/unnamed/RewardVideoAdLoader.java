/*
 * A static holder with no instances; its flag is a plain field, read and written without locking.
 */
package unnamed;

/** Reward-video state shared with the interactive ad's web page. */
public final class RewardVideoAdLoader {
    /** Set when the interactive ad's page reports the reward as earned. */
    public static boolean sCallbackFlag;

    private RewardVideoAdLoader() {
    }
}
