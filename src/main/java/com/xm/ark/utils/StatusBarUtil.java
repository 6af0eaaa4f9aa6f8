/*
 * Makes the status bar transparent or tinted and sizes a placeholder view to the bar's height.
 * setTranslate and translateDialog both let content draw under the bar by setting layout flags on
 * the decor view. setStatusBar builds on setTranslate, and setFadeStatusBarHeight uses
 * getStatusBarHeight to size a view that fills the space content now shares with the bar.
 */
package com.xm.ark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Resources resources) {
        // Looks up the platform's own dimension resource; getIdentifier returns 0 when the
        // resource is absent, and the height is then 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 透明状态栏，darkText 为 true 时状态栏用深色文字
     */
    public static void setTranslate(Activity activity, boolean darkText) {
        Window window = activity.getWindow();
        // This flag is needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces every flag at once, so any flags set earlier on the decor
        // view are dropped.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 状态栏颜色；translucent 为 true 时内容延伸到状态栏下，alpha 不小于 0 时作为颜色透明度
     */
    public static void setStatusBar(Activity activity, boolean translucent, int alpha, int color) {
        if (translucent) {
            // Passes false, so a translucent bar always uses light icons, whatever was set before.
            setTranslate(activity, false);
        }
        // With alpha >= 0 the color's own alpha is replaced: color 0xFF336699 with alpha 128
        // becomes 0x80336699. A negative alpha keeps the color as it is. Color.argb packs alpha
        // into the top byte, so it is meant to be 0 to 255.
        activity.getWindow().setStatusBarColor(alpha >= 0 ? Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)) : color);
    }

    /**
     * 占位视图的高度设为状态栏高度
     */
    public static void setFadeStatusBarHeight(Context context, View fadeView) {
        if (fadeView == null) {
            return;
        }
        // The view must already have layout params, for example from being inflated in a layout.
        ViewGroup.LayoutParams params = fadeView.getLayoutParams();
        params.height = getStatusBarHeight(context.getResources());
        // setLayoutParams is what requests a new layout; changing the height field alone would
        // not.
        fadeView.setLayoutParams(params);
    }

    public static void translateDialog(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Unlike setTranslate, this never adds the light status bar flag, so a dialog's status bar
        // icons stay light.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
