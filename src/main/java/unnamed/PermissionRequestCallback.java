/*
 * Wraps a permission callback. A result of 1 passes straight through, and any other result opens a
 * CommonPermissionDialog that receives the original callback and permission codes to continue the
 * flow.
 */
package unnamed;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.lorvaria.cleaner.module.permission.CommonPermissionDialog;

public final class PermissionRequestCallback implements PermissionHelper.PermissionCallback {
	public final PermissionHelper.PermissionCallback callback;
	public final FragmentActivity activity;
	public final int[]           permissions;

	public PermissionRequestCallback(PermissionHelper.PermissionCallback callback, FragmentActivity activity, int[] permissions) {
		this.callback = callback;
		this.activity = activity;
		this.permissions = permissions;
	}

	@Override
	public final void onResult(int result) {
		PermissionHelper.PermissionCallback callback = this.callback;
		FragmentActivity activity = this.activity;
		int[] permissions = this.permissions;
		if (result == 1) callback.onResult(1);
		else {
			Dialog dialog = new CommonPermissionDialog(activity, callback, permissions);
			// If showing the dialog throws, the caller is given result 2 so it still receives an
			// answer.
			try {
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
				callback.onResult(2);
			}
		}
	}
}
