/*
 * Presents the keys of a SortedMap as a SortedSet, answering ordering and endpoint queries from
 * the backing map. Range views wrap the map's headMap, subMap or tailMap in a new instance, so
 * they stay views over the same entries rather than copies.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;

public class MapSortedKeySet<K, V> extends AbstractMapView2<K, V> implements SortedSet<K> {

	public MapSortedKeySet(SortedMap<K, V> backingMap) {
		super(backingMap);
	}

	@Override
	public Comparator<? super K> comparator() {
		// Null means the keys use natural ordering.
		return getSortedMap().comparator();
	}

	@Override
	public K first() {
		// Throws NoSuchElementException when the map is empty; last behaves the same way.
		return getSortedMap().firstKey();
	}

	@Override
	public SortedSet<K> headSet(K toElement) {
		// The bound is exclusive.
		return new MapSortedKeySet<>(getSortedMap().headMap(toElement));
	}

	@Override
	public K last() {
		return getSortedMap().lastKey();
	}

	public SortedMap<K, V> getSortedMap() {
		// The cast holds because the constructor accepts only a SortedMap.
		return (SortedMap<K, V>) backingMap;
	}

	@Override
	public Map<K, V> getBackingMap() {
		return getSortedMap();
	}

	@Override
	public SortedSet<K> subSet(K fromElement, K toElement) {
		// The lower bound is inclusive and the upper bound exclusive; a lower bound above the
		// upper one throws IllegalArgumentException.
		return new MapSortedKeySet<>(getSortedMap().subMap(fromElement, toElement));
	}

	@Override
	public SortedSet<K> tailSet(K fromElement) {
		return new MapSortedKeySet<>(getSortedMap().tailMap(fromElement));
	}
}
