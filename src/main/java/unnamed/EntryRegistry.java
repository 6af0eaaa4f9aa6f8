/*
 * Keeps decoder entries grouped under string keys and remembers the order in which keys were first
 * seen, so scans walk the groups in that order. getOrCreateEntries registers a key and returns
 * that key's mutable list for the caller to fill. findTranscodeClasses scans every group for
 * entries that accept a data class and produce a subtype of a requested resource class, and it
 * collects the distinct resource classes it finds. Both methods lock on the registry, but the
 * lists handed out are then used outside that lock.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntryRegistry {

    /**
     * Holds the keys in first-seen order, which the HashMap alone does not keep.
     */
    public final List<String> keyOrder = new ArrayList<>();
    public final Map<String, List<Entry<?, ?>>> entries = new HashMap<>();

    @NonNull
    public final synchronized List<Entry<?, ?>> getOrCreateEntries(@NonNull String key) {
        // contains is a linear scan, so each key is added to keyOrder once however often it is
        // requested.
        if (!keyOrder.contains(key)) {
            keyOrder.add(key);
        }
        List<Entry<?, ?>> entries = this.entries.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            this.entries.put(key, entries);
        }
        return entries;
    }

    @NonNull
    public synchronized <T, R> List<Class<R>> findTranscodeClasses(
            @NonNull Class<T> dataClass,
            @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        // Results follow key order, then entry order within a key, and contains drops repeats, so
        // the first match fixes a class's position.
        for (String key : keyOrder) {
            List<Entry<?, ?>> entries = this.entries.get(key);
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                if (entry.handles(dataClass, resourceClass)) {
                    @SuppressWarnings("unchecked")
                    Entry<T, R> castEntry = (Entry<T, R>) entry;
                    if (!result.contains(castEntry.resourceClass)) {
                        result.add(castEntry.resourceClass);
                    }
                }
            }
        }
        return result;
    }

    public static class Entry<T, R> {
        public final Class<T> dataClass;
        public final ResourceDecoder<T, R> decoder;
        public final Class<R> resourceClass;

        public Entry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass,
              ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;

        }

        /**
         * Matches when this entry's dataClass equals or is a supertype of the given data class,
         * and the requested resource class equals or is a supertype of this entry's. Example: an
         * InputStream-to-Bitmap entry handles (FileInputStream, Object) but not (Object, Bitmap).
         */
        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(
                    this.resourceClass);
        }
    }
}
