/*
 * One callback through which a container passes event data to its host.
 */
package unnamed;

/**
 * The host of a reward container (RewardDialog): takes the launch protocol of the container's
 * recommendation.
 */
public interface RewardListener {
    void reportEvent(String eventData);
}
