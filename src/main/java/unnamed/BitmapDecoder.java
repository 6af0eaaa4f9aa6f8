/*
 * Contract for turning load options into a Bitmap, with I/O failures thrown as IOException.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapDecoder {

    public Bitmap decode(ImageLoadOptions options) throws IOException;

}
