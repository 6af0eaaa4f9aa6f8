/*
 * Looks up exact matches in a set wrapped by Collections.synchronizedSet, so each add and contains
 * call holds the set's lock.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 由场景管控的广告位类型：这些类型的高价池不做自动补充（本代码里没有登记任何类型）
 */
public class AdSceneServiceImpl implements AdSceneService {
    public final Set<String> controlledPositions = Collections.synchronizedSet(new HashSet<String>());

    @Override
    public boolean isSceneControlled(String posId) {
        return controlledPositions.contains(posId);
    }
}
