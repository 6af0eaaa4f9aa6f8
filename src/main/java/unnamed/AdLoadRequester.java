/*
 * Contract for issuing an ad load request and receiving errors as strings.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public interface AdLoadRequester {

    void setErrorListener(ErrorCallback listener);

    int getLoadedCount();

    void request(AdLoader loader, ErrorCallback listener);

    interface ErrorCallback {
        void onError(String msg);
    }
}
