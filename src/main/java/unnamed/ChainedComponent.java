/*
 * Final ComponentBase subclass that only passes the given component to the base constructor.
 */
package unnamed;

public final class ChainedComponent extends ComponentBase {
    public ChainedComponent(ComponentBase componentBase) {
        super(componentBase);
    }
}
