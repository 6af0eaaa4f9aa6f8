/*
 * Static helper that opens an ARouter route; the private constructor stops instances.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens a page by its route; an empty route opens nothing. */
public final class Navigator {
    private Navigator() {
    }

    /** [from]: the source the page is told; the flags are page options nothing reads here. */
    public static void open(String path, String from, boolean withHead, boolean fullScreen, boolean newTask) {
        // TextUtils.isEmpty is true for both null and "", so neither navigates.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The source value always goes along under the key "from".
        ARouter.getInstance().build(path).withString("from", from).navigation();
    }
}
