// Stand-in for DSBridge-Android's wendu.dsbridge.DWebView (not served): a WebView whose page calls
// native methods through dsbridge.js. The page calls window._dsbridge.call(name, argsJson), with
// argsJson = {"data": ..., "_dscbstub": callbackName}; "name" is "namespace.method" or "method" of the
// objects given to addJavascriptObject under that namespace (all of them answer; where two have the
// method, the one added last). A method taking (args) answers at once; one taking
// (args, CompletionHandler) answers through window[callbackName](value, complete).
package wendu.dsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only the page-to-native direction is here: the library's DWebView can also call JavaScript
 * handlers from native code (callHandler), but this one has no such method.
 */
public class DWebView extends WebView {

    /** A WebChromeClient that also takes the file choosers of older WebViews. */
    public interface FileChooser {
        void openFileChooser(ValueCallback valueCallback, String acceptType);

        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
    }

    private final Map<String, List<Object>> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The library also adds its own internal "_dsb" object (dsinit, hasNativeMethod, returnValue,
     * closePage). This one adds none, so a call such as "_dsb.dsinit" gets the answer that no
     * object is found.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            // The library keeps one object per namespace and replaces it. This list keeps every
            // object, newest first, so the methods of objects added earlier can still be reached.
            javaScriptNamespaceInterfaces.computeIfAbsent(namespace, k -> new ArrayList<>()).add(0, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    private static String result(int code, Object data) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            if (data != null) {
                ret.put("data", data);
            }
        } catch (Exception ignored) {
            // put with a string key never fails
        }
        return ret.toString();
    }

    private String dispatch(String methodName, String argStr) {
        int dot = methodName.lastIndexOf('.');
        String namespace = dot < 0 ? "" : methodName.substring(0, dot);
        String name = dot < 0 ? methodName : methodName.substring(dot + 1);
        List<Object> objects = javaScriptNamespaceInterfaces.get(namespace);
        if (objects == null) {
            return result(-1, "Js bridge called, but can't find a corresponded JavascriptInterface object");
        }
        Object arg = null;
        String callback = null;
        try {
            JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
            arg = args.opt("data");
            callback = args.optString("_dscbstub", null);
        } catch (Exception e) {
            return result(-1, "The argument of \"" + methodName + "\" must be a JSON object string");
        }
        Method async = null;
        Method sync = null;
        Object jsb = null;
        for (int i = 0; i < objects.size() && async == null && sync == null; i++) {
            jsb = objects.get(i);
            for (Method m : jsb.getClass().getMethods()) {
                if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Class<?>[] types = m.getParameterTypes();
                // The library looks up only the (Object) and (Object, CompletionHandler)
                // signatures. This one takes any type for the first parameter and turns the
                // argument into that type with convert.
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    async = m;
                } else if (types.length == 1) {
                    sync = m;
                }
            }
        }
        try {
            if (async != null && callback != null) {
                final String cb = callback;
                async.invoke(jsb, convert(arg, async.getParameterTypes()[0]), new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object retValue) {
                        answer(retValue, true);
                    }

                    @Override
                    public void complete() {
                        answer(null, true);
                    }

                    @Override
                    public void setProgressData(Object value) {
                        answer(value, false);
                    }

                    private void answer(Object value, boolean complete) {
                        String script = "try{" + cb + "(" + JSONObject.quote(result(0, value)) + ");}catch(e){};"
                                + (complete ? "delete window." + cb + ";" : "");
                        mainHandler.post(() -> evaluateJavascript(script, null));
                    }
                });
                return result(0, null);
            }
            if (sync != null) {
                return result(0, sync.invoke(jsb, convert(arg, sync.getParameterTypes()[0])));
            }
        } catch (Exception e) {
            return result(-1, "Call failed: the parameter of \"" + methodName + "\" in Java is invalid: " + e);
        }
        return result(-1, "Not find method \"" + methodName + "\" implementation");
    }

    private static Object convert(Object arg, Class<?> type) throws Exception {
        if (arg == null || arg == JSONObject.NULL) {
            return type == JSONObject.class ? new JSONObject() : null;
        }
        if (type == JSONObject.class && !(arg instanceof JSONObject)) {
            return new JSONObject(arg.toString());
        }
        if (type == String.class && !(arg instanceof String)) {
            return arg.toString();
        }
        return arg;
    }
}
