/*
 * Turns numeric permission codes into Android permission names and asks for them through
 * RxPermissionHelper. requestPermissions reports 1 to the callback when AllKeysChecker's result is
 * true. Otherwise it works out whether the user can still be asked and passes that to
 * PermissionResultListener. In either case it then builds a JSON record for each permission from
 * authorityTypes and the permission's granted state. isGranted separately checks the two
 * external-storage permissions.
 */
package unnamed;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionHelper {

    public static final HashMap<String, String> authorityTypes = new HashMap<>();

    static {

        // Runs once at class load; each MapChain.putThen result becomes the key of the enclosing
        // put.
        authorityTypes.put(MapChain.putThen("", authorityTypes,
                MapChain.putThen("", authorityTypes,
                        MapChain.putThen("", authorityTypes,
                                StringDecoder.decode(""),
                                ""),
                        ""),
                ""),
                StringDecoder.decode(""));
    }

    /** 是否已有读写存储的权限 */
    public static boolean isGranted() {
        return PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public interface PermissionCallback {

        void onResult(int code);
    }

    /**
     * Codes 0 and 2 each add one permission and code 1 adds two; any other code adds nothing, and
     * repeated codes add duplicates. With no matching codes, the array is empty.
     */
    public static void requestPermissions(FragmentActivity activity, PermissionCallback callback, int... authorities) {

        List<String> permissions = new ArrayList<>();

        for (int authority : authorities) {

            if (authority == 0) {

                permissions.add(StringDecoder.decode(""));

            } else if (authority == 1) {

                permissions.add(StringDecoder.decode(""));
                permissions.add(StringDecoder.decode(""));

            } else if (authority == 2) {

                permissions.add(StringDecoder.decode(""));
            }
        }

        RxPermissionHelper permissionHelper = new RxPermissionHelper(activity);

        String[] permissionArray = permissions.toArray(new String[permissions.size()]);

        // TRIGGER_LOCK only seeds the chain; the Boolean that AllKeysChecker emits for
        // permissionArray selects between the branches below.
        Observable.just(RxPermissionHelper.TRIGGER_LOCK)
                .compose(new AllKeysChecker(permissionHelper, permissionArray))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean o) throws Exception {
                        boolean result = o;
                        if (result) {
                            // 所有权限都已经通过
                            callback.onResult(1);
                        } else {
                            Observable<Boolean> stream;
                            // When isMarshmallow is false, the listener always receives false.
                            // Otherwise a single denied permission with no rationale to show is
                            // enough to send false, e.g. one granted and one denied without
                            // rationale gives false.
                            if (permissionHelper.isMarshmallow()) {
                                // true unless a permission is denied and no rationale may be shown
                                boolean canAskAgain = true;
                                for (String permission : permissionArray) {
                                    if (!permissionHelper.isGranted(permission)
                                            && !activity.shouldShowRequestPermissionRationale(permission)) {
                                        canAskAgain = false;
                                        break;
                                    }
                                }
                                stream = Observable.just(canAskAgain);
                            } else {
                                stream = Observable.just(Boolean.FALSE);
                            }
                            stream.subscribe(new PermissionResultListener(callback));
                        }
                        // Runs after either branch, once for each requested permission, duplicates
                        // included.
                        for (int index = 0; index < permissions.size(); index++) {
                            String permission = permissions.get(index);
                            // A permission missing from authorityTypes gives null, and
                            // JSONObject.put with a null value removes the key rather than storing
                            // it.
                            String authority = authorityTypes.get(permission);
                            String authority_state;
                            String authority_way;
                            // 判断权限状态
                            authority_state = permissionHelper.isGranted(permission) ? StringDecoder.decode("") : StringDecoder.decode("");
                            authority_way = StringDecoder.decode("");

                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("authority_type", authority);
                                jsonObject.put("authority_state", authority_state);
                                jsonObject.put("authority_way", authority_way);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
