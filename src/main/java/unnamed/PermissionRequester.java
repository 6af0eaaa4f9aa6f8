/*
 * Holds the state of one permission request, namely the requested and optional permissions plus
 * result sets for granted, denied, forever-denied, pending and explained permissions, and launches
 * the system request through a headless InvisibleFragment. requestPermissions finds or adds that
 * fragment, stores this requester and the rationale callback in its fields, then asks it to
 * request the permissions, so the results are delivered to that fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.HashSet;
import java.util.Set;

public class PermissionRequester {
    public FragmentActivity activity;
    public Fragment fragment;
    public Set<String> requestedPermissions;
    public boolean singleRequest;
    public Set<String> optionalPermissions;
    public Set<String> grantedPermissions;
    public Set<String> deniedPermissions;
    public Set<String> foreverDeniedPermissions;
    public Set<String> pendingPermissions;
    public Set<String> explainedPermissions;
    public PermissionGuideHolder rationaleCallback;

    public PermissionRequester(final FragmentActivity activity,
                               final Fragment fragment,
                               Set<String> requestedPermissions,
                               boolean singleRequest,
                               Set<String> optionalPermissions) {
        // Result sets start empty for each requester; the requested and optional sets are kept by
        // reference as passed in.
        this.grantedPermissions = new HashSet<>();
        this.deniedPermissions = new HashSet<>();
        this.foreverDeniedPermissions = new HashSet<>();
        this.pendingPermissions = new HashSet<>();
        this.explainedPermissions = new HashSet<>();
        this.activity = activity;
        // the fragment argument is ignored; requests always go through the activity
        this.fragment = null;
        this.requestedPermissions = requestedPermissions;
        this.singleRequest = singleRequest;
        this.optionalPermissions = optionalPermissions;
    }

    public void requestPermissions(Set<String> parameterPermissions, PermissionRequest rationaleCallback) {
        InvisibleFragment invisibleFragment = getInvisibleFragment();
        // These must be set before the request below so the fragment can reach this requester and
        // the callback when results arrive.
        invisibleFragment.O0OO00 = this;
        invisibleFragment.ooOOooOo = rationaleCallback;
        // The set becomes an array in its iteration order; request code 1 tags the result.
        invisibleFragment.requestPermissions(parameterPermissions.toArray(new String[0]), 1);
    }


    public final InvisibleFragment getInvisibleFragment(){
        FragmentManager newFragmentManager = null;
        // The constructor leaves fragment null, so unless it is set later the activity's support
        // FragmentManager is used.
        if (this.fragment != null) {
            newFragmentManager = this.fragment.getChildFragmentManager();
        } else {
            newFragmentManager = this.activity.getSupportFragmentManager();
        }
        // Looking up by tag reuses an attached fragment, so repeated requests do not add
        // duplicates.
        Fragment fragment = newFragmentManager.findFragmentByTag("InvisibleFragment");
        if (fragment != null) {
            return (InvisibleFragment)fragment;
        }
        InvisibleFragment invisibleFragment = new InvisibleFragment();
        // The synchronous commit attaches the fragment before the caller asks it to request
        // permissions, and it does not throw after state is saved.
        newFragmentManager.beginTransaction().add(invisibleFragment, "InvisibleFragment").commitNowAllowingStateLoss();
        return invisibleFragment;

    }
}
