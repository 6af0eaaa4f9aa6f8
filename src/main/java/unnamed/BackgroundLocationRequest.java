/*
 * Handles the background-location step of a PermissionX request chain. When asked to grant, a
 * single-request chain that already holds fine or coarse location goes straight to asking for
 * background location through the requester's invisible fragment. Any other case goes to the
 * superclass's requestPermissions.
 */
package unnamed;

import android.Manifest;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.List;
import java.util.Objects;

/**
 * Request background location permission.
 */
public class BackgroundLocationRequest extends PermissionRequest {

	public BackgroundLocationRequest(PermissionRequester config) {
		super(config);
	}

	@Override
	public void onPermissionDenied(List<String> deniedList) {
		final InvisibleFragment fragment = config.getInvisibleFragment();
		// The requester and this request are stored on the shared fragment before the system
		// permission dialog is shown.
		fragment.O0OO00 = config;
		fragment.ooOOooOo = this;
		String backgroundLocationPermission = "android.permission.ACCESS_BACKGROUND_LOCATION";
		// Only the background permission is requested, with request code 2. The deniedList
		// argument is never read, which is why the granted path can pass null.
		fragment.requestPermissions(new String[] { backgroundLocationPermission }, 2);
	}

	@Override
	public void onPermissionGranted() {
		// The foreground check is made only in single-request mode, and either fine or coarse
		// location alone is enough.
		if (config.singleRequest) {
			boolean foregroundLocationGranted =
				AdLoaderFactory.hasPermission(config.activity, Manifest.permission.ACCESS_FINE_LOCATION);
			boolean foregroundCoarseLocationGranted =
				AdLoaderFactory.hasPermission(config.activity, Manifest.permission.ACCESS_COARSE_LOCATION);
			if (foregroundLocationGranted || foregroundCoarseLocationGranted) {
				// A foreground location permission is held, so request background location directly.
				Objects.requireNonNull(config);
				Objects.requireNonNull(config);
				onPermissionDenied(null);
				return;
			}
		}

		// Reached when the chain is not single-request or when neither foreground location
		// permission is held.
		requestPermissions();
	}
}
