package unnamed

/**
 * Base class for read-only [Map] implementations.
 */
@SinceKotlin("1.1")
public abstract class ReadOnlyMap<K, out V> : Map<K, V>
