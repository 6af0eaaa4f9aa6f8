package unnamed;

/** Extra reward an ad hands out beyond the normal one. */
public class ExtraRewardInfo {
}
