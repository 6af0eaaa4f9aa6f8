/*
 * Drives the agreement step through AgreementConfig and PrivacyManager. config.load takes an
 * AgreementLoadCallback, which either shows PrivacyManager's dialog through showAgreement or
 * records the agreement. The single instance copies PrivacyManager's prefs and agreed flag when it
 * is first built; after that, agreed changes only through AgreementLoadCallback.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * The SDK privacy agreement as a start held back by the logout hint continues it
 * (AppInitManager.dispatchPending): the agreed flag and store are PrivacyManager's, the agreement
 * shown is PrivacyManager's dialog.
 */
public class AgreementManager {

    private static AgreementManager instance;

    public final SharePrefenceUtils prefs;
    public boolean agreed;
    public final AgreementConfig config = new AgreementConfig();

    private AgreementManager() {
        PrivacyManager privacyManager = PrivacyManager.getInstance();
        prefs = privacyManager.prefs;
        agreed = privacyManager.agreed;
    }

    public static synchronized AgreementManager getInstance() {
        if (instance == null) {
            instance = new AgreementManager();
        }
        return instance;
    }

    /**
     * True only after config.load has run at least once.
     */
    public boolean isConfigReady() {
        return config.loaded;
    }

    public void showAgreement(Activity activity, ProgressListener listener) {
        PrivacyManager.getInstance().requestPrivacyAgreement(activity, listener);
    }
}
