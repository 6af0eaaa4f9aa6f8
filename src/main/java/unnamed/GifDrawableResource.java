/*
 * Glide resource wrapper for a GifDrawable. Its size comes from the drawable's frame loader.
 * recycle stops playback, flags the drawable as recycled and clears its frames, while initialize
 * prepares the first frame for drawing.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * A resource wrapping an {@link GifDrawable}.
 */
public class GifDrawableResource extends DrawableResource<GifDrawable> implements Initializable {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return this.drawable.state.frameLoader.getSize();
    }

    @Override
    public void recycle() {
        this.drawable.stop();
        this.drawable.isRecycled = true;
        this.drawable.state.frameLoader.clear();
    }

    @Override
    public void initialize() {
        // Bitmap.prepareToDraw lets the first frame's bitmap be readied before it is first drawn.
        this.drawable.getFirstFrame().prepareToDraw();
    }
}
