/*
 * Presents one row of a map of maps as an entry: the key is the row key, and the value is the row
 * map's value at the key reached through column.
 */
package unnamed;

import com.google.common.collect.StandardTable;

import java.util.Map;
import java.util.Objects;

public class ColumnEntry extends ForwardingEntry {
    public final StandardTable.oo0OOo.ooOo000o column;
    public final Map.Entry entry;

    public ColumnEntry(StandardTable.oo0OOo.ooOo000o column, Map.Entry entry2) {
        this.column = column;
        this.entry = entry2;
    }

    @Override
    public Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public Object getValue() {
        // Returns null when the row has no value for that key.
        return ((Map) this.entry.getValue()).get(this.column.this$1.oO0OO);
    }

    @Override
    public Object setValue(Object obj) {
        Map map = (Map) this.entry.getValue();
        Object columnKey = this.column.this$1.oO0OO;
        // Null values are rejected before the row map is touched; the value previously stored
        // under that key is returned.
        Objects.requireNonNull(obj);
        return map.put(columnKey, obj);
    }
}
