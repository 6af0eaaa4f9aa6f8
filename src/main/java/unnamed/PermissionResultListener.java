/*
 * Turns an RxJava Boolean into a result code for the callback: true gives 0 and false gives 2. A
 * null callback gets nothing.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/** 权限未全部通过时：还可再次申请回 0，已被拒绝且不再询问回 2 */
public final class PermissionResultListener implements Consumer<Boolean> {

    public final PermissionHelper.PermissionCallback callback;

    public PermissionResultListener(PermissionHelper.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Boolean canAskAgain) {
        if (callback != null) callback.onResult(canAskAgain ? 0 : 2);
    }
}
