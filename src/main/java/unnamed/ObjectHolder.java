/*
 * Holds a single final value.
 */
package unnamed;

public final class ObjectHolder {
    public final Object value;

    public ObjectHolder(HolderOwner owner, Object obj) {
        this.value = obj;
    }
}
