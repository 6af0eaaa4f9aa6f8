/*
 * Fills a result view's icon frame list from a list of icon paths, picking paths at random and
 * loading each bitmap synchronously through the image loader. Only icons no larger than a size
 * limit in both dimensions become frames, and the first accepted one sets the view's iconsReady
 * flag.
 */
package unnamed;


import com.lorvaria.cleaner.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lorvaria.cleaner.module.home.boost.view.BoostResultAnimView;

import java.util.ArrayList;
import java.util.Random;

/**
 * 图标加载事件
 */
public class BoostIconLoader implements Runnable {
    public final ArrayList<String> iconPath;

    public final BoostResultAnimView view;

    public BoostIconLoader(BoostResultAnimView view, ArrayList<String> iconPath) {
        this.view = view;
        this.iconPath = iconPath;
    }

    @Override
    public void run() {
        drawIcon(iconPath);
    }

    private void drawIcon(ArrayList<String> iconPath) {
        Random r = new Random();
        if (iconPath != null) {
            // Stops when paths run out or the view holds 10 frames; each pass removes one path
            // from the caller's list, so that list is consumed.
            while (iconPath.size() > 0 && view.iconFrames.size() < 10) {
                String icon_url = StringHelper.nonEmptyOrNull(iconPath.remove(r.nextInt(iconPath.size())));
                ImageLoader loader = ImageLoader.getInstance();
                Bitmap iconBmp = loader.loadImageSync(icon_url);
                Resources res = view.getContext().getResources();
                BitmapDrawable drawable = new BitmapDrawable(res, iconBmp);
                final int iconSizeMax = view.getResources()
                        .getDimensionPixelSize(R.dimen.boost_anim_icon_size_max);
                // Oversized icons are dropped without a replacement, so fewer than 10 frames can
                // result.
                if (drawable.getIntrinsicWidth() <= iconSizeMax
                        && drawable.getIntrinsicHeight() <= iconSizeMax) {
                    view.getContext();
                    AnimFrame f = new AnimFrame(drawable);
                    view.iconFrames.add(f);
                    view.iconsReady = true;
                }
            }
        }
    }
}
