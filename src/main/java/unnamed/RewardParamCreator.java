/*
 * Turns an ad's parameter map into the string added to a reward callback.
 */
package unnamed;

import java.util.Map;

/** Host hook building the extra data of a reward callback from the ad's parameters. */
public interface RewardParamCreator {
    String create(Map<String, String> params);
}
