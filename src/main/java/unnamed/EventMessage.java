/*
 * Immutable message that carries one int tag, fixed at construction.
 */
package unnamed;

/** EventBus message that state shown in widgets changed; the tag says what changed. */
public class EventMessage {
    public final int tag;

    public EventMessage(int tag) {
        this.tag = tag;
    }
}
