/*
 * Runnable that starts the view's animation only once its ready flag is set; a run that finds the
 * flag unset just sets it. Each run calls view.listener.onComplete when a listener exists.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.junkclean.view.RecentlyJunkCleanResultAnimView;

/**
 * 垃圾清理结果页中间动画任务器
 *
 */
public class JunkResultAnimTask implements Runnable{

    // 清理组件
    public final RecentlyJunkCleanResultAnimView view;

    public JunkResultAnimTask(RecentlyJunkCleanResultAnimView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (this.view.ready) {
            this.view.startAnimation();
        } else {
            this.view.ready = true;
        }
        if(view.listener!=null){
            view.listener.onComplete();
        }
    }
}
