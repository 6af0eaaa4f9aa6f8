/*
 * Resource decoder for sources that are already Drawables: it wraps a non-null Drawable in a
 * DrawableResource2 and returns null for a null source.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public class DrawableDecoder implements ResourceDecoder {

    @Override
    public boolean canHandle(@NonNull Object source, @NonNull Options options) throws IOException {
        // A non-Drawable source throws ClassCastException here; otherwise the answer is true in
        // all cases.
        Drawable drawable = (Drawable) source;
        return true;
    }

    @Nullable
    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        Drawable drawable = (Drawable) source;
        return drawable != null ? new DrawableResource2(drawable) : null;
    }
}
