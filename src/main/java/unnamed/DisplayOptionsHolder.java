package unnamed;

import com.lorvaria.cleaner.R;

public class DisplayOptionsHolder {
    public static final DisplayOptions displayOptions;

    static {
        DisplayOptions.Builder builder = new DisplayOptions.Builder();
        builder.cacheInMemory = true;
        int xmoss_icon = R.mipmap.xmoss_icon;
        builder.loadingResId = xmoss_icon;
        builder.emptyUriResId = xmoss_icon;
        builder.failResId = xmoss_icon;
        displayOptions = builder.build();
    }
}
