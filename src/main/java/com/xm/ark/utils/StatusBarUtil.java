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
 * 状态栏：透明沉浸、文字深浅色、占位高度
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 透明状态栏，内容延伸到状态栏下；lightStatusBar 为 true 时状态栏文字用深色
     */
    public static void setTranslate(Activity activity, boolean lightStatusBar) {
        setStatusBar(activity, true, -1, Color.TRANSPARENT, lightStatusBar);
    }

    public static void setStatusBar(Activity activity, boolean translucent, int unused, int color) {
        setStatusBar(activity, translucent, unused, color, false);
    }

    private static void setStatusBar(Activity activity, boolean translucent, int unused, int color, boolean light) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        int flags = translucent ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE : 0;
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 把占位视图的高度设为状态栏高度
     */
    public static void setFadeStatusBarHeight(Context context, View fadeView) {
        if (fadeView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = fadeView.getLayoutParams();
        if (lp != null) {
            lp.height = getStatusBarHeight(context.getResources());
            fadeView.setLayoutParams(lp);
        }
    }

    /**
     * 对话框铺满并透明背景
     */
    public static void translateDialog(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
