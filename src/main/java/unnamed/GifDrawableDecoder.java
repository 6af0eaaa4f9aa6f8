/*
 * Decodes a GIF source into a resource by delegating to v2.ooOo000o with a shared bitmap pool. The
 * capability check accepts every source.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.io.IOException;

public final class GifDrawableDecoder implements o0O0o000 {
    public final p0 bitmapPool;

    public GifDrawableDecoder(p0 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean oo0o000O(@NonNull Object source,
                            @NonNull oOO0O options) throws IOException {
        // Returns true for every source and option set, so this decoder never declines a source
        // when asked.
        return true;
    }

    @Override
    public f0 ooOo000o(@NonNull Object source,
                       int width,
                       int height,
                       @NonNull oOO0O options) throws IOException {
        // Casts the source to a Glide GifDecoder and passes its oo0o000O result and the bitmap
        // pool to v2.ooOo000o. Width, height and options are ignored, and a source that is not a
        // GifDecoder throws ClassCastException.
        return v2.ooOo000o(((GifDecoder)source).oo0o000O(), bitmapPool);
    }
}
