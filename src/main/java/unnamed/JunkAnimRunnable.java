/*
 * Keeps calling the view's refreshJunkItem in bursts of five while the view's isAnimating flag
 * stays set. It sleeps between calls, so it must run off the UI thread.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.junkclean.view.RecentlyJunkCleanResultAnimView;

import java.util.Random;

/**
 * 功能：动画进行期间以随机间隔刷新视图
 */
public class JunkAnimRunnable implements Runnable {

    public final RecentlyJunkCleanResultAnimView view;

    public JunkAnimRunnable(RecentlyJunkCleanResultAnimView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Random r = new Random();
        try {
            // Blocks this thread for 1.5 s before the first refresh.
            Thread.sleep(1500);
            // The flag is checked only once per burst, so clearing it can let up to five more
            // refreshes run.
            while (view.isAnimating) {
                RecentlyJunkCleanResultAnimView.refreshJunkItem(view);
                Thread.sleep((long) (r.nextFloat() * 50));
                RecentlyJunkCleanResultAnimView.refreshJunkItem(view);
                Thread.sleep((long) (r.nextFloat() * 50));
                RecentlyJunkCleanResultAnimView.refreshJunkItem(view);
                Thread.sleep((long) (r.nextFloat() * 50));
                RecentlyJunkCleanResultAnimView.refreshJunkItem(view);
                Thread.sleep((long) (r.nextFloat() * 50));
                RecentlyJunkCleanResultAnimView.refreshJunkItem(view);
                // Bursts are spaced 100 to 600 ms apart, while refreshes within a burst are under
                // 50 ms apart.
                Thread.sleep((long) (r.nextFloat() * 500 + 100));
            }
        } catch (InterruptedException e) {
            // An interrupt ends the loop for good.
            e.printStackTrace();
        }
    }

}
