// Stand-in for the member (VIP/payment) server behind AdLoaderFactory.createRequest: it knows no
// paid member, so every query is answered, on the main thread, with an empty member record
// (not a member, not permanent, no deadline) of the type the callback asks for.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.xmiles.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class MemberServerRequest {
    public final String url;

    public MemberServerRequest(String url) {
        this.url = url;
    }

    public <T> void execute(final IResponse<T> callback) {
        Type type = Object.class;
        for (Type t : callback.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                type = ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        final T record = new Gson().fromJson("{}", type);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(record));
    }
}
