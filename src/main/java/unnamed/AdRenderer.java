/*
 * Gives BaseNativeAdRender the layout for the function pages' native ad. The inflated container is
 * both the click target and the parent that is searched for the banner area and the close button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvaria.cleaner.R;
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;

/** The native ad style of the function pages: title, material area, close button. */
public class AdRenderer extends BaseNativeAdRender {

    public AdRenderer(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.wx_home_ad_style;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.wx_ad_banner);
    }

    @Override
    public View getClickView() {
        // The whole container is the click view, so a tap anywhere on the card counts as a tap on
        // the ad.
        return mAdContainer;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.wx_ad_close);
    }
}
