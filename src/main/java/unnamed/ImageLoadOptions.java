package unnamed;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * Immutable set of parameters for one image load: the URI, two keys, target size, scale types,
 * downloader and decoding options, with some values taken from a DisplayOptions.
 */
public class ImageLoadOptions {

    public final String cacheKey;
    public final String extraKey;
    public final Size2 displayer;
    public final ImageDownloader downloader;
    public final boolean diskCacheEnabled;
    public final Object extraData;
    public final BitmapFactory.Options decodingOptions;
    public final ImageScaleType imageScaleType;
    public final String uri;
    public final ViewScaleType viewScaleType;

    public ImageLoadOptions(String str, String str2, String str3, Size2 size2, ViewScaleType viewScaleType2, ImageDownloader imageDownloader, DisplayOptions displayOptions) {
        this.uri = str;
        this.cacheKey = str2;
        this.extraKey = str3;
        this.displayer = size2;
        this.imageScaleType = displayOptions.imageScaleType;
        this.viewScaleType = viewScaleType2;
        this.downloader = imageDownloader;
        this.extraData = displayOptions.extraData;
        // diskCacheEnabled takes the value of displayOptions.considerExifParams.
        this.diskCacheEnabled = displayOptions.considerExifParams;
        // A new Options object is filled field by field, so changing this one later does not
        // change the Options held by displayOptions. Array and bitmap fields such as inTempStorage
        // and inBitmap still point to the same objects as the source.
        this.decodingOptions = new BitmapFactory.Options();
        BitmapFactory.Options options = this.decodingOptions;
        BitmapFactory.Options options2 = displayOptions.decodingOptions;
        options.inDensity = options2.inDensity;
        options.inDither = options2.inDither;
        options.inInputShareable = options2.inInputShareable;
        // When inJustDecodeBounds is copied as true, BitmapFactory decodes only the image size and
        // returns no bitmap.
        options.inJustDecodeBounds = options2.inJustDecodeBounds;
        options.inPreferredConfig = options2.inPreferredConfig;
        options.inPurgeable = options2.inPurgeable;
        options.inSampleSize = options2.inSampleSize;
        options.inScaled = options2.inScaled;
        options.inScreenDensity = options2.inScreenDensity;
        options.inTargetDensity = options2.inTargetDensity;
        options.inTempStorage = options2.inTempStorage;
        options.inPreferQualityOverSpeed = options2.inPreferQualityOverSpeed;
        options.inBitmap = options2.inBitmap;
        options.inMutable = options2.inMutable;
    }
}
