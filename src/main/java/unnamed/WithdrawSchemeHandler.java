/*
 * Parses content as JSON and, when its action field matches the withdraw action, opens the
 * withdraw screen through ISupportService and returns true; any other content returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

/**
 * 跳转钱包提现scheme
 */
public class WithdrawSchemeHandler extends ChainedHandler {
    @Override
    public boolean canHandle(Context context, String content) {
        // Any exception, whether from malformed JSON or the service call, is printed and yields
        // false.
        try {
            JSONObject object = new JSONObject(content);
            String action = object.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(""))) {// 跳转钱包提现
                ModuleService.getService(ISupportService.class).launchWithdrawActivity(context);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
