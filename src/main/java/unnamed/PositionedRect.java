/*
 * A layout node that adds geometry, depth, visibility and a list of child nodes to a base rect. It
 * is built from an existing rect and can write its position and size as a small JSON object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带位置信息的数据类
 */
@SuppressWarnings("all")
public class PositionedRect extends RectBase {

    public int padding;

    public int height;

    public int zIndex;

    public boolean visible;

    public int[] position;

    public int width;

    public int depth;

    public int[] bounds;

    public List<PositionedRect> children = new ArrayList<>();

    public PositionedRect(RectBase rect) {
        super(rect.layoutParams, rect.style, rect.attr, rect.prop, rect.viewClassName,
                rect.data, rect.childNodes, rect.marginRight, rect.overflow);
        // These assignments store the source rect's own references, so the new node shares those
        // objects with rect.
        layoutParams = rect.layoutParams;
        style = rect.style;
        marginRight = rect.marginRight;
        childNodes = rect.childNodes;
    }

    public JSONObject toJson() {

        try {
            JSONObject json = new JSONObject();
            // The x and y keys are written only when position has at least two entries. For {10,
            // 20} the result holds x 10 and y 20; a null or one-element array leaves both keys
            // out. Width and height are always written. On JSONException the method returns null.
            if (position != null && position.length > 1) {
                json.put("x", position[0]);
                json.put("y", position[1]);
            }
            json.put("width", width);
            json.put("height", height);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
