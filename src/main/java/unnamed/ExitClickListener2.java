/*
 * Exit button handler that finishes every open activity, then ends the process with status 0. One
 * stateless INSTANCE is shared.
 */
package unnamed;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 停止运营页的退出按钮：关掉所有页面，结束应用
 */
public final class ExitClickListener2 implements View.OnClickListener {
    public static final ExitClickListener2 INSTANCE = new ExitClickListener2();

    @Override
    public void onClick(View view) {
        ActivityUtils.finishAllActivities();
        System.exit(0);
    }
}
