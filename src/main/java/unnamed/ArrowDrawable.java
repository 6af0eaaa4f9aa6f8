/*
 * Draws an arrow pointing down that fills the drawable's bounds with the inherited paint, and
 * rebuilds its path only when the size of the bounds changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends BasePaintDrawable {

    public int lastWidth = 0;
    public int lastHeight = 0;

    public Path arrowPath = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Both sizes start at 0, so the first draw with non-empty bounds builds the path. Later
        // draws at the same size reuse the cached path.
        if(lastWidth != width || lastHeight != height){
            // The shaft width scales with the bounds. For a width of 225, len1 is 30, len2 (the
            // 45-degree leg) is about 21.2, and len3 (len1 divided by sin 45) is about 42.4.
            int len1 = 30*width/225;
            float len2 = (float) (len1*Math.sin(Math.PI/4));
            float len3 = (float) (len1/Math.sin(Math.PI/4));
            arrowPath.reset();
            // The outline starts at the tip at bottom centre, goes out to the left wing, up the
            // left side of the shaft, across the top, down the right side and out to the right
            // wing.
            arrowPath.moveTo(width/2, height);
            arrowPath.lineTo(0, height/2);
            arrowPath.lineTo((float) len2, (float) (height/2 - len2));
            arrowPath.lineTo((float) (width/2 - len1/2), (float) (height - len3 - len1/2));
            arrowPath.lineTo((float) (width/2 - len1/2), 0);
            arrowPath.lineTo((float) (width/2 + len1/2), 0);
            arrowPath.lineTo((float) (width/2 + len1/2), (float) (height - len3 - len1/2));
            arrowPath.lineTo((float) (width - len2), (float) (height/2 - len2));
            arrowPath.lineTo(width, height/2);
            arrowPath.close();
            lastWidth = width;
            lastHeight = height;

        }
        canvas.drawPath(arrowPath, paint);
    }
}
