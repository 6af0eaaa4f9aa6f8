/*
 * Renders a native ad by loading its first image URL into a wrapped ImageView with Universal Image
 * Loader's default options.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.widget.ImageView;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.List;

public class ImageNativeAdRenderer extends NativeAdRenderer {


    public ImageView imageView;

    public ImageNativeAdRenderer(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void render(NativeAd<?> nativeAd) {

        // Missing view, or a null or empty URL list, makes rendering a no-op instead of failing.
        if (imageView == null) {
            return;
        }
        List<String> imageUrl = nativeAd.getImageUrlList();
        if (imageUrl == null || imageUrl.isEmpty()) {
            return;
        }

        // Only the first URL is shown; any further images are ignored.
        ImageLoader.getInstance().displayImage(imageUrl.get(0), imageView, ImageOptionUtils.getDefaultOption());

    }
}
