package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * Stand-in for android-gif-drawable's GifDrawable, whose GIF decoder is a native library that doesn't
 * load on the JVM: it shows the first frame of the GIF resource as a still picture. The library's
 * GifImageView (pure Java, from its AAR) shows it like any other drawable.
 */
public class GifDrawable extends BitmapDrawable {

    /**
     * Unlike the library's drawable, this one is not Animatable: it has no start, stop or frame
     * methods.
     */
    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        super(res, firstFrame(res, id));
    }

    private static Bitmap firstFrame(Resources res, int id) throws IOException {
        Bitmap frame = BitmapFactory.decodeResource(res, id);
        if (frame == null) {
            throw new IOException("not a picture: " + res.getResourceName(id));
        }
        return frame;
    }
}
