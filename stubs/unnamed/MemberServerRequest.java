// Stand-in for the app's server behind AdLoaderFactory.createRequest. It knows no paid member, so a
// member query is answered with an empty member record (not a member, not permanent, no deadline)
// of the type the callback asks for. A module-page query (getModuleInfo?id=...) is answered with the
// modules the stand-in keeps for that page id (none until a caller puts some with putModules).
// Answers come on the main thread.
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xmiles.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MemberServerRequest {
    private static final Map<String, String> MODULE_PAGES = new HashMap<>();

    public final String url;

    public MemberServerRequest(String url) {
        this.url = url;
    }

    /** Keeps the module list (a JSON array of modules) the server gives for a module page id. */
    public static void putModules(String id, String modulesJson) {
        MODULE_PAGES.put(id, modulesJson);
    }

    public <T> void execute(final IResponse<T> callback) {
        Type type = Object.class;
        for (Type t : callback.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                type = ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        JsonObject answer = new JsonObject();
        Uri uri = Uri.parse(url);
        if ("getModuleInfo".equals(uri.getLastPathSegment())) {
            String modules = MODULE_PAGES.get(uri.getQueryParameter("id"));
            answer.addProperty("moduleInfo", modules == null ? "[]" : modules);
        }
        final T record = new Gson().fromJson(answer, type);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(record));
    }
}
