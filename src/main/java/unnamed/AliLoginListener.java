/*
 * Handles a successful network response for binding an Ali user id. It saves the id to the account
 * through the user service and reports success to the caller's callback with a result holding that
 * id. It then records a binding track event through the SDK service that created it.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.commonsdk.aliapi.AliSdkService$2;

import org.json.JSONObject;

public final class AliLoginListener implements Response.Listener {
    public final String aliUserId;
    public final IAliCallback callback;
    public final String sourceTag;
    public final AliSdkService$2 sdkService;

    public AliLoginListener(AliSdkService$2 sdkService, String aliUserId, IAliCallback callback, String sourceTag) {
        this.sdkService = sdkService;
        this.aliUserId = aliUserId;
        this.callback = callback;
        this.sourceTag = sourceTag;
    }

    @Override
    public final void onResponse(Object res) {
        JSONObject response = (JSONObject) res;
        // The id is saved to the account before the callback runs, so the account already holds it
        // when the caller is told the login succeeded.
        ModuleService.getService(IUserService.class).saveAliInfoToAccount(aliUserId);
        AliLoginResult result = new AliLoginResult();
        result.setAliUserId(aliUserId);
        callback.onLoginSuccessful(result);
        String trackResult = StringDecoder.decode("");
        StringDecoder.decode("");
        // The track call passes true as the success flag, along with the decoded result string,
        // the user id and the source tag given at construction.
        sdkService.this$0.bindingAliUserIdTrack(true, trackResult, aliUserId, sourceTag);
    }
}
