/*
 * Blocks the calling thread on the future from Glide's submit until the drawable is ready. A
 * failed load surfaces as an exception thrown from get.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

/** Loads an image (URL or file path) with Glide, waiting for it: call it off the main thread. */
public final class ImageFetcher {
    private ImageFetcher() {
    }

    public static Drawable load(Context context, String path) throws Exception {
        return Glide.with(context).load(path).submit().get();
    }
}
