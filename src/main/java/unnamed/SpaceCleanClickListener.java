/*
 * A stateless shared listener: every click routes through ARouter to the /boost/JunkCleanActivity
 * page with a fixed from extra.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/** 工具箱“存储空间”卡片：打开垃圾清理（空间清理）。 */
public final class SpaceCleanClickListener implements View.OnClickListener {
    public static final SpaceCleanClickListener INSTANCE = new SpaceCleanClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/boost/JunkCleanActivity").withString("from", "\u5de5\u5177\u7bb1").navigation();
    }
}
