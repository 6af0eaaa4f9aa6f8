package unnamed;

import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.Map;

/**
 * An ordering that compares keys by their values in the map, using the given comparator.
 */
public final class MapValueOrdering extends Ordering {
    public final Map valueMap;
    public final Comparator valueComparator;

    public MapValueOrdering(Comparator valueComparator, Map valueMap) {
        this.valueComparator = valueComparator;
        this.valueMap = valueMap;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return valueComparator.compare(valueMap.get(o1), valueMap.get(o2));
    }
}
