/*
 * Keeps one toast with an empty view and a long duration, made on the first show. show does
 * nothing while previewVisible is false. release drops the toast, so the next show builds a new
 * one.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * The toast a wallpaper service keeps up while its preview is visible (it keeps the app's
 * process in the foreground while the user looks at the wallpaper picker).
 */
public class ToastHelper {

    /**
     * Static, so one value is shared by every instance.
     */
    public static boolean previewVisible = true;

    public Toast toast;
    public View toastView;

    public void start() {
        show();
    }

    public void show() {
        if (!previewVisible) return;
        if (toast == null) {
            toast = new Toast(Utils.getApp());
            toastView = new View(Utils.getApp());
            toast.setView(toastView);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public void release() {
        cancel();
        toast = null;
        toastView = null;
    }
}
