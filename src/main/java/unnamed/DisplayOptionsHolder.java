package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.lorvaria.cleaner.R;

/**
 * Holds one shared DisplayImageOptions, built once when the class loads: it caches in memory and
 * shows the same icon while loading, for an empty URI and on failure.
 */
public class DisplayOptionsHolder {
    public static final DisplayImageOptions displayOptions;

    static {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        int xmoss_icon = R.mipmap.xmoss_icon;
        builder.showImageOnLoading(xmoss_icon);
        builder.showImageForEmptyUri(xmoss_icon);
        builder.showImageOnFail(xmoss_icon);
        displayOptions = builder.build();
    }
}
