/*
 * Base for positioned rectangles that carry no target; it passes null to the parent constructor.
 */
package unnamed;

public class BaseNullTarget extends PositionedRect {
    protected BaseNullTarget() {
        super(null);
    }
}
