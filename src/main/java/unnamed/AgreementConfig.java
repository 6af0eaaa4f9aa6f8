/*
 * Caches the agreement page URL from the SDK params; load fills it once unless forced, then always
 * runs the callback synchronously.
 */
package unnamed;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * The agreement to accept: the host's agreement page (SceneAdParams.agreementPageUrl).
 */
public class AgreementConfig {
    public String agreementContent;
    public boolean loaded;

    public void load(AgreementLoadCallback callback, boolean force) {
        if (!loaded || force) {
            SceneAdParams params = AdSdkManager.sceneParams;
            // Null before init or when the host set no agreement page.
            agreementContent = params != null ? params.getAgreementPageUrl() : null;
            loaded = true;
        }
        callback.run();
    }

    /** The agreement is shown until the user has agreed. */
    public boolean isAgreementRequired() {
        return !PrivacyManager.getInstance().agreed;
    }
}
