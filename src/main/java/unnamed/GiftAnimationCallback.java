/*
 * A Runnable that finishes the held Activity when run. It skips an Activity that is already
 * finishing, so finish is not called on it twice.
 */
package unnamed;

import android.app.Activity;

/**
 * 礼盒打开的动画放完：关掉奖励弹窗
 */
public final class GiftAnimationCallback implements Runnable {
    public final Activity dialog;

    public GiftAnimationCallback(Activity dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!dialog.isFinishing()) {
            dialog.finish();
        }
    }
}
