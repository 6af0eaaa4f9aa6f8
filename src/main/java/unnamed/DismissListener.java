package unnamed;

import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;

/**
 * 翻倍前的过渡页关掉后：播放已加载好的翻倍视频
 */
public final class DismissListener implements VideoAdTransitionController.TransitionDismissListener {
    public final GeneralWinningDialog2 dialog;

    public DismissListener(GeneralWinningDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void dismiss() {
        if (dialog.doubleAdWorker != null && !dialog.isFinishing()) {
            dialog.doubleAdWorker.preloadForActivity(dialog);
        }
    }
}
