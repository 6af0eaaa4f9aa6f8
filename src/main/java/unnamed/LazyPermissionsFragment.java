/*
 * Supplies the RxPermissionsFragment for one FragmentManager on demand: the first getFragment call
 * finds or creates and attaches it, and later calls return the cached instance.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

public class LazyPermissionsFragment implements RxPermissionHelper.FragmentProvider<RxPermissionsFragment> {

    public final RxPermissionHelper permissionHelper;
    public final FragmentManager fragmentManager;

    public LazyPermissionsFragment(RxPermissionHelper permissionHelper, FragmentManager fragmentManager) {
        this.permissionHelper = permissionHelper;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public RxPermissionsFragment getFragment() {
        // Locking on this keeps two concurrent first calls from each adding a fragment.
        synchronized (this) {
            if (fragment == null) {
                String tag = RxPermissionHelper.TAG;
                // An instance already registered under the tag, such as one restored with the
                // manager's state, is reused rather than duplicated.
                RxPermissionsFragment found = (RxPermissionsFragment) fragmentManager.findFragmentByTag(tag);
                if (found == null) {
                    found = new RxPermissionsFragment();
                    // commitNow applies the add synchronously, so the fragment is attached before
                    // it is returned.
                    fragmentManager.beginTransaction().add(found, tag).commitNow();
                }
                fragment = found;
            }
            return fragment;
        }
    }

    public RxPermissionsFragment fragment;
}
