/*
 * A tree node that stores only its parent, fixed at construction; nothing here keeps track of
 * children.
 */
package unnamed;

/** A component of a tree: each one knows the component it hangs from (ComponentRoot holds the top). */
public class ComponentBase {
    public final ComponentBase parent;

    public ComponentBase(ComponentBase parent) {
        this.parent = parent;
    }
}
