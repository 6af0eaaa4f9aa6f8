/*
 * Disk cache factory built from the context and the name image_manager_disk_cache, with a size
 * limit of 262144000 (250 × 1024 × 1024).
 */
package unnamed;

import android.content.Context;

public final class ImageDiskCacheFactory extends DiskLruCacheFactory {
    public ImageDiskCacheFactory(Context context) {
        super(new ContextTag(context, "image_manager_disk_cache"), 262144000L);
    }
}
