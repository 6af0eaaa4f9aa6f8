/*
 * Answers whether a position type is scene-controlled; InstanceHolder creates the single
 * implementation when it is first accessed.
 */
package unnamed;

/**
 * 场景对广告位的管控
 */
public interface AdSceneService {

    boolean isSceneControlled(String posId);

    class InstanceHolder {
        public static final AdSceneService INSTANCE = new AdSceneServiceImpl();
    }
}
