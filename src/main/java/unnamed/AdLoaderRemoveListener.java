/*
 * When the watched view is removed, unregisters views from the native ad data of the loader given
 * at construction.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.view.ObservableRemoveView;

public final class AdLoaderRemoveListener implements ObservableRemoveView.OnRemoveListener {
    public final AdLoader adLoader;

    @Override
    public final void onRemoved() {
        this.adLoader.nativeAdData.unRegisterView();
    }

    public AdLoaderRemoveListener(AdLoader adLoader2) {
        this.adLoader = adLoader2;
    }
}
