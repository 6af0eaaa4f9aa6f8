/*
 * Map entry that stores only its key and reads or writes the value through the outer map reached
 * via the owning iterator, so getValue shows the map's current value on every call.
 */
package unnamed;

public class MapEntryView extends BaseMapEntry {
    public final BackingMap.EntrySetView.EntryIterator owner;
    public final Object key;

    public MapEntryView(BackingMap.EntrySetView.EntryIterator owner, Object key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return owner.this$1.this$0.get(key);
    }

    @Override
    public Object setValue(Object value) {
        return owner.this$1.this$0.put(key, value);
    }
}
