/*
 * Builds the top of a component tree. It passes null to the base constructor and adds four
 * children, each built with this root, in a fixed order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 根组件
 */
public class ComponentRoot extends ComponentBase {
    public final List<ComponentBase> children;

    public ComponentRoot() {
        super(null);
        children = new ArrayList<>();
        children.add(new ComponentA(this));
        children.add(new ChainedComponent(this));
        children.add(new ComponentC(this));
        children.add(new ForwardingSubclass(this));
    }
}
