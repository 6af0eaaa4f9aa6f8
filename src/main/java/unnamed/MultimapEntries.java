/*
 * Static helpers that walk a CountedBag through its entrySet. One wraps the entry spliterator so
 * that each entry is mapped by EntryElementFunction. The others apply forEach with adapters around
 * a Consumer or an ObjIntConsumer.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.ObjIntConsumer;

public final class MultimapEntries {
    public static Spliterator spliterator(CountedBag multimap) {
        Spliterator spliterator = multimap.entrySet().spliterator();
        // Keeps only the ORDERED, NONNULL and IMMUTABLE bits of the entry spliterator's
        // characteristics, adds SIZED, and uses multimap.size() as the reported size.
        return AppUtils2.mapSpliterator(spliterator, EntryElementFunction.INSTANCE, (spliterator.characteristics() & 0x510) | 0x40, multimap.size());
    }

    public static void forEachEntry(CountedBag multimap, Consumer consumer) {
        // A null consumer is rejected before any entry is visited.
        Objects.requireNonNull(consumer);
        multimap.entrySet().forEach(new EntryConsumerAdapter(consumer));
    }

    @Beta
    public static void forEachEntryInt(CountedBag multimap, ObjIntConsumer consumer) {
        // Same null check as forEachEntry, with the adapter passing each entry on to an
        // ObjIntConsumer.
        Objects.requireNonNull(consumer);
        multimap.entrySet().forEach(new EntryCountConsumerAdapter(consumer));
    }
}
