package unnamed;

import android.view.MotionEvent;

/**
 * <p>Description:  快速滑动事件监听 </p>
 */
public interface FlingListener {

    /**
     * 快速滑动
     * @return 是否处理掉
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
