/*
 * Debug singleton whose construction shows a log float-ball view: it builds the view, sizes and
 * pads it, attaches it to the system WindowManager, and gives it a CloseListener that refers back
 * to this manager.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.debug.floatwindow.TestLogFloatBallView;

import java.util.ArrayList;
import com.lorvaria.base.dialog.CloseListener;

public class FloatBallManager {

    public static FloatBallManager instance;
    public WindowManager mWindowManager;
    public TestLogFloatBallView mFloatBall;
    public Context mContext;



    public FloatBallManager() {
        new ArrayList<>();
        // The application context is used, so the window does not depend on any single activity's
        // lifetime.
        mContext = Utils.getApp();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        mFloatBall = new TestLogFloatBallView(mContext);
        // 3 dp of padding on every side, converted to pixels.
        mFloatBall.setPadding(DensityUtils.dp2px(3),DensityUtils.dp2px(3),DensityUtils.dp2px(3),
                DensityUtils.dp2px(3));
        FrameLayout.LayoutParams ballParam =
                new FrameLayout.LayoutParams(DensityUtils.dp2px(250), DensityUtils.dp2px(250));
        mFloatBall.setLayoutParams(ballParam);
        mFloatBall.attachToWindow(mWindowManager);
        mFloatBall.setOnCloseListener(new CloseListener(this));
    }

    /**
     * Only the first call constructs the manager and so attaches the view; later calls return the
     * same manager without attaching it again.
     */
    public static FloatBallManager getInstance(){
        if(instance == null){
            synchronized (FloatBallManager.class){
                if(instance == null){
                    instance = new FloatBallManager();
                }
            }
        }
        return instance;
    }


}
