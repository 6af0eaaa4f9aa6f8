/*
 * When run, it builds an ARouter route from the entry's path and navigates with the bridge's
 * activity as the context.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.data.ResultPageBean;

/** Opens the route of a result-page entry from the bridge's page (WebJsBridge.arouterJump). */
public final class ArouterJumpTask implements Runnable {
    public final WebJsBridge bridge;
    public final ResultPageBean bean;

    public ArouterJumpTask(WebJsBridge bridge, ResultPageBean bean) {
        this.bridge = bridge;
        this.bean = bean;
    }

    @Override
    public void run() {
        ARouter.getInstance().build(bean.getPath()).navigation(bridge.getActivity());
    }
}
