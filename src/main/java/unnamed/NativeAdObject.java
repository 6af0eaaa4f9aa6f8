/*
 * Interface exposing a native ad's label and image URL, and binding its clickable view.
 */
package unnamed;

import android.view.View;

/**
 * Data of a self-rendered native ad: label, image and the view that takes clicks.
 */
public interface NativeAdObject {
    String getLabel();

    String getImageUrl();

    void bindClickView(View view);
}
