package unnamed;

import com.xmiles.tool.utils.permission.PermissionGuideActivity;

public final class PermissionGuideHolder {
    public final PermissionGuideActivity activity;

    public PermissionGuideHolder(PermissionGuideActivity permissionGuideActivity) {
        this.activity = permissionGuideActivity;
    }
}
