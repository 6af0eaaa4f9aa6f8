package unnamed;

import java.util.List;

/**
 * 权限请求结果的回调2
 */
public interface PermissionCallback2 {
    /**
     * 是否已经授权
     *
     * @param permissions 权限名称
     * @param bDefaultGranted 是否是默认已授权
     */
     void onGranted(List<String> permissions, boolean bDefaultGranted);

    /**
     * 是否已经拒绝
     *
     * @param permissions 权限名称
     */
    void onDenied(List<String> permissions, boolean bDefaultGranted);
}
