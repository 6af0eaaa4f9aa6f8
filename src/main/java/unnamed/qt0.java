/*
 * Bitmap-to-Bitmap transform, used as the type of DisplayOptions' preProcessor and postProcessor.
 */
package unnamed;

import android.graphics.Bitmap;

public interface qt0 {

    Bitmap oo0o000O(Bitmap bitmap);
}
