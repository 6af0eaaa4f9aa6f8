package unnamed;

/**
 * Extra reward granted by a reward video (IAdListener2.onAdExtraReward).
 */
public class ExtraRewardInfo {
}
