/*
 * Starts an attribution fetch during a privacy-state update when new data is wanted and a boolean
 * flag in the attribution prefs is not yet set.
 */
package unnamed;

// The fetchAttribution call of PrivacyManager.updatePrivacyState (PrivacyManager.java, inside
// if (needSync), after the comment 获取归因数据), kept out for now: its gate reads
// AttributionManager.prefs.getBoolean(<hidden key>) and every key and file name there is hidden (""),
// so the read lands on a String that other code keeps under the same hidden key in the same hidden
// file, and the start stops on a ClassCastException. This file stays out of the build; the lines go
// back into PrivacyManager once the hidden names can tell the keys apart.
class PrivacyManagerFetch {
    void updatePrivacyState(boolean needRQData) {
            // 获取归因数据
            if (needRQData && !AttributionManager.getInstance().prefs.getBoolean(StringDecryptor.decrypt(""), false)) {
                // The listener drops the ConfigInfo it receives. The fetch is started with true as
                // its second argument.
                AttributionManager.getInstance().fetchAttribution(new AttributionListener() {
                    @Override
                    public void onResult(ConfigInfo configInfo) {

                    }
                }, true);
            }
    }
}
