/*
 * Holds the header parsers, content query provider, key-value store and content resolver used to
 * read image types, plus a shared default.
 */
package unnamed;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public class ImageTypeReader {
    /**
     * A single static instance shared by all readers.
     */
    public static final ImageTypeDefault defaultParser = new ImageTypeDefault();


    public final ContentQueryProvider fileLoader;
    public final KeyValueStore resourceDecoder;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;


    /**
     * The parser list comes first here but is assigned last; all four references are stored as
     * given.
     */
    public ImageTypeReader(List<ImageHeaderParser> parsers,  ContentQueryProvider fileLoader,
                            KeyValueStore resourceDecoder,
                            ContentResolver contentResolver) {
        this.fileLoader = fileLoader;
        this.resourceDecoder = resourceDecoder;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
