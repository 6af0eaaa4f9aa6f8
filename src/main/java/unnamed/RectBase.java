/*
 * A plain mutable tree node for a view: every field is public, and the constructor stores each
 * argument as given.
 */
package unnamed;

import java.util.List;

/** A view's node in a page's view tree: its layout, style, attributes, class name, data and children. */
public class RectBase {
    public Object layoutParams;
    public Object style;
    public Object attr;
    public Object prop;
    public String viewClassName;
    public Object data;
    /**
     * Children are nodes of the same type, so the tree is walked recursively. The list passed in
     * is kept rather than copied, so later changes to it show here.
     */
    public List<RectBase> childNodes;
    public int marginRight;
    public boolean overflow;

    public RectBase(Object layoutParams, Object style, Object attr, Object prop, String viewClassName,
                    Object data, List<RectBase> childNodes, int marginRight, boolean overflow) {
        this.layoutParams = layoutParams;
        this.style = style;
        this.attr = attr;
        this.prop = prop;
        this.viewClassName = viewClassName;
        this.data = data;
        this.childNodes = childNodes;
        this.marginRight = marginRight;
        this.overflow = overflow;
    }
}
