/*
 * A ComponentBase child with no behaviour beyond storing its parent.
 */
package unnamed;

/** One of the root component's children (ComponentRoot). */
public final class ComponentC extends ComponentBase {
    public ComponentC(ComponentBase parent) {
        super(parent);
    }
}
