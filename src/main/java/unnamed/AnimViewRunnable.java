/*
 * Runnable that moves a result animation view through two steps. The first run only marks the view
 * ready, and a later run finishes the animation. Every run then notifies the view's listener, if
 * one is set.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.junkclean.view.JunkCleanResultAnimView;
import com.lorvaria.cleaner.view.BaseADResultLayout;

public class AnimViewRunnable implements Runnable {

    public final JunkCleanResultAnimView view;

    public AnimViewRunnable(JunkCleanResultAnimView jcrav) {
        view = jcrav;
    }

    @Override
    public void run() {
        if (view.readyToFinish) {
            view.finishAnim();
        } else {
            view.readyToFinish = true;
        }
        BaseADResultLayout.AnimListener listener = view.listener;
        if (listener != null) {
            listener.onAnimEnd();
        }
    }
}
