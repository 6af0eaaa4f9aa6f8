package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Multiset entry backed by a map entry whose value is a collection.
 * 
 */
public class MultisetEntry extends AbstractCountEntry {

	public final Map.Entry entry;

	public MultisetEntry(final MapMultiset$EntryIterator ms, final Map.Entry entry) {
		super();
		this.entry = entry;

	}

	@Override
	public int getCount() {
		return ((Collection) entry.getValue()).size();
	}

	@Override
	public Object getElement() {
		return entry.getKey();
	}

}
