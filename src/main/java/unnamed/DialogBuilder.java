/*
 * Shows an explanation dialog before asking for the two storage permissions through PermissionX,
 * then passes the results to the callback. setMessage or permission must be called first. request
 * and setPositiveListener show the dialog using whatever message is set at that moment. Nothing is
 * shown and no callback happens unless the activity is a FragmentActivity.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

import java.util.Arrays;

/**
 * 先说明再申请存储权限：setMessage 给出说明，setPositiveListener 弹出说明框，确定后申请权限并把结果交给回调（同 PermissionChecker：拒绝的交给 onGranted，授予的交给 onDenied）。
 */
public class DialogBuilder {
    /**
     * The same two storage permissions are requested every time, whatever text permission is
     * given.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Activity activity;
    private CharSequence message;

    public DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * Returns true only when every permission is granted, so an empty array gives true.
     */
    public static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** 说明要申请的权限 */
    public void permission(String permissionsText) {
        setMessage(permissionsText);
    }

    public void request(PermissionCallback2 callback) {
        setPositiveListener(callback);
    }

    public void setPositiveListener(PermissionCallback2 callback) {
        // PermissionX needs a FragmentActivity, so any other activity returns here without a
        // dialog or a callback.
        if (!(activity instanceof FragmentActivity)) return;
        new DialogCallbacks(activity, message, new DialogCallbacks.Callback() {
            // Cancelling does nothing, so the callback hears nothing at all when the user declines
            // the explanation.
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                PermissionX.init((FragmentActivity) activity).permissions(Arrays.asList(STORAGE))
                        .request((allGranted, granted, denied) -> {
                            // Each list is reported only when it is non-empty, so one request
                            // leads to one callback call or two.
                            if (!granted.isEmpty()) callback.onDenied(granted, allGranted);
                            if (!denied.isEmpty()) callback.onGranted(denied, false);
                        });
            }
        }).show();
    }
}
