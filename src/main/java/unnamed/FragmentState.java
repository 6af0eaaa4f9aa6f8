/*
 * Abstract holder that pairs a Fragment with three boxed flags: failed and loaded start false, and
 * enabled starts true.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentState {

    public Fragment fragment;
    public Boolean isFailed = false;
    public Boolean isLoaded = false;
    public Boolean isEnabled = true;

    public FragmentState(Fragment fragment) {
        this.fragment = fragment;
    }
}
