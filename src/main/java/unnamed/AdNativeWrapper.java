/*
 * Adapts a NativeAdObject to the NativeAd contract. Title and source both come from the object's
 * label, and the icon and the one-entry image list both come from its image URL. Fields it has no
 * data for return null, false or 0, and registering the view binds only the click view and then
 * reports the ad as shown.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

public class AdNativeWrapper extends NativeAd<NativeAdObject> {

    public AdNativeWrapper(NativeAdObject data, @Nullable IAdListener adListener) {
        super(data, adListener);
    }

    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull View clickView) {
        // The container is not used, and the show notification fires as part of registration
        // rather than from a separate display event.
        mNativeAdObj.bindClickView(clickView);
        notifyAdShow();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getLabel();
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getLabel();
    }

    @Override
    public int getAdTag() {
        return 0;
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getImageUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        // A new list is built on each call, so a caller may change it freely; it holds one entry
        // even when the image URL is null.
        List<String> imgList = new ArrayList<>();
        imgList.add(mNativeAdObj.getImageUrl());
        return imgList;
    }

    @Override
    public boolean isIsApp() {
        return false;
    }

    @Override
    public View getAdvancedView() {
        return null;
    }

    @Override
    public String getBtnText() {
        return null;
    }

    @Override
    public void unRegisterView() {
    }
}
