/*
 * Tells a tap from a drag on an ObservableWebView and calls the view's onClickListener only for
 * what counts as a tap. touchState runs a small state machine that resets on each up, and
 * moveCount counts move events since the last down. Returning false leaves every event for the web
 * view to handle as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.xm.ark.adcore.ad.view.ObservableWebView;

public class WebViewTouchListener implements View.OnTouchListener {
    public int moveCount;
    public final ObservableWebView webView;
    /**
     * 0 初始状态， 1 按下 ， 2 移动 ，3 其他状态
     */
    public int touchState;

    public WebViewTouchListener(ObservableWebView webView) {
        this.webView = webView;
        touchState = 0;
        moveCount = 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveCount = 0;
                if (touchState == 0) {
                    touchState = 1;
                } else {
                    // A down that arrives while the state is not idle marks the gesture as other.
                    touchState = 3;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveCount++;
                if (touchState == 1 || touchState == 2) {
                    touchState = 2;
                } else {
                    touchState = 3;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only the move state with more than five moves counts as a drag. For example, a
                // down followed by six moves gives moveCount 6 and no click, while a down, three
                // moves, then an up produces a click.
                if (touchState == 2 && moveCount > 5) {
                    touchState = 0;
                } else {
                    touchState = 0;
                    // 外部点击接口
                    if (null != webView.onClickListener) {
                        webView.onClickListener.onClick(webView);
                    }
                }
                break;
            default:
                // State 3 persists until an up, and any later up from state 3 fires the click.
                touchState = 3;
                break;
        }
        return false;
    }
}
