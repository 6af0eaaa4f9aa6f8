/*
 * Lets the image compressor read from a content Uri. open goes through the builder's content
 * resolver, while getPath reports only the Uri's path part, which need not be a real file path.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** An image given by its content Uri, read through the builder's context. */
public class UriStreamProvider implements DataSource2 {

    public final ImageCompressor.Builder builder;
    public final Uri uri;

    public UriStreamProvider(ImageCompressor.Builder builder, Uri uri) {
        this.builder = builder;
        this.uri = uri;
    }

    @Override
    public String getPath() {
        return uri.getPath();
    }

    @Override
    public InputStream open() throws IOException {
        return builder.context.getContentResolver().openInputStream(uri);
    }
}
