/*
 * Disk cache factory tag that carries a Context together with a string tag, both stored as given.
 */
package unnamed;

import android.content.Context;

public class ContextTag implements DiskLruCacheFactory.Tag {
    public final String tag;
    public final Context context;

    public ContextTag(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }
}
