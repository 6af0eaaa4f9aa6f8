/*
 * Holds a sequence number whose reads and writes other threads see at once.
 */
package unnamed;

public class SequenceHolder {

    /**
     * Volatile also makes reads and writes of this long atomic.
     */
    public volatile long sequenceNumber;
}
