/*
 * Routes a scheme string to a handler. Two static methods that take a Context and a String are
 * looked up by reflection once, when the class loads, and a failed lookup leaves its field null.
 * route first reads an optional config object from the scheme as JSON, which may set the SDK
 * version and pending report id and may open the main activity. It then tries the primary handler,
 * then the fallback, and finally ServiceRegistry.rootService when neither returned true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.adcore.core.SceneAdParams;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class SchemeRouter {
    public static Method primaryHandler;
    public static Method fallbackHandler;

    static {
        // Each lookup has its own try, so a failure in the first does not stop the second.
        try {
            Class<?> cls = Class.forName(StringDecryptor.decrypt(""));
            primaryHandler = cls.getMethod(StringDecryptor.decrypt(
                    ""), Context.class, String.class);
        } catch (Exception ignored) {
        }
        try {
            Class<?> cls = Class.forName(StringDecryptor.decrypt(""));
            fallbackHandler = cls.getMethod(StringDecryptor.decrypt(
                    ""), Context.class, String.class);
        } catch (Exception ignored) {
        }
    }

    public static void route(Context context, String scheme) {
        try {
            // All JSON work sits in one try, so a scheme that is not JSON skips only the config
            // step and still reaches the handlers.
            JSONObject obj = new JSONObject(scheme);
            JSONObject config = obj.optJSONObject(StringDecryptor.decrypt(""));
            if (config != null) {
                String sdkVersion = config.optString(StringDecryptor.decrypt(""));
                if (!TextUtils.isEmpty(sdkVersion)) {
                    AdSdkManager.sdkVersion = sdkVersion;
                }
                // Unlike sdkVersion, this value is overwritten even when empty, because optString
                // returns an empty string for a missing field.
                UroiStatsManager.pendingReportId = config.optString(StringDecryptor.decrypt(""));
                boolean open = config.optBoolean(StringDecryptor.decrypt(
                        ""), false);
                if (open) {
                    SceneAdParams sceneAdParams = AdSdkManager.sceneAdParams;
                    if (sceneAdParams != null && sceneAdParams.getMainActivityClass() != null) {
                        Intent intent = new Intent(context, AdSdkManager.sceneAdParams.getMainActivityClass());
                        // NEW_TASK is required when starting an activity from a Context that may
                        // not be an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        boolean success = false;
        try {
            if (primaryHandler != null) {
                // A handler result that is null or not a Boolean throws on the cast, and the catch
                // then treats it as failure.
                success = (boolean) primaryHandler.invoke(null, context, scheme);
            }
        } catch (Exception ignored) {
        }
        if (!success) {
            try {
                if (fallbackHandler != null) {
                    success = (boolean) fallbackHandler.invoke(null, context, scheme);
                }
            } catch (Exception ignored) {
            }
        }
        if (!success) {
            ServiceRegistry.rootService.handle(context, scheme);
        }
    }
}
