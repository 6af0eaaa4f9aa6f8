/*
 * Handles a JSON reply for a PrivacyManager. It reads a change flag, a device id and content text,
 * stores the id on the manager and in its prefs, and shows a PrivacyAgreementVChangeDialog with
 * the content on the given activity when the flag is true.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.xm.ark.privacyAgreement.PrivacyAgreementVChangeDialog;

import java.util.Objects;

import org.json.JSONObject;

public final class PrivacyPolicyResponseListener implements Response.Listener {
    public final PrivacyManager config;
    public final Activity activity;

    @Override
    public final void onResponse(Object response) {
        PrivacyManager manager = config;
        Activity mActivity = activity;
        JSONObject jSONObject = (JSONObject) response;
        Objects.requireNonNull(manager);
        // A missing flag defaults to false, so no dialog is shown.
        boolean hasChange = jSONObject.optBoolean(StringDecoder.decode(""), false);
        String deviceId = jSONObject.optString(StringDecoder.decode(""));
        String content = jSONObject.optString(StringDecoder.decode(""));
        manager.deviceId = deviceId;
        if (hasChange) {
            new PrivacyAgreementVChangeDialog(mActivity, content).show();
        }
        // The id is saved whether or not a dialog is shown. It is an empty string when the field
        // is absent, because optString returns "" in that case.
        manager.prefs.putString(StringDecoder.decode(""), deviceId);
    }

    public PrivacyPolicyResponseListener(PrivacyManager manager, Activity mActivity) {
        config = manager;
        activity = mActivity;
    }

}
