package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

public abstract class AdRequestBase2 extends AdRequestBase {

    public AdRequestConfig sourceCallback;
    public PositionConfigBean adConfig;
    public boolean requestStarted;

    public AdRequestBase2(AdRequestConfig callback) {
        super(callback);
        sourceCallback = callback;
    }
}
