package unnamed

/** Callback type of the no-op callbacks, typed by what it would receive. */
interface GenericCallback<T>
