/*
 * Fragment with no view that forwards start, stop and destroy to its LifecycleTracker. It
 * registers itself in the childFragments set of a root fragment taken from the activity's
 * RequestManagerRetriever. attachToActivity runs from onAttach, and detachFromParent runs from
 * both onDetach and onDestroy, which keeps each registration paired with its removal.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

@Deprecated
public class LifecycleHostFragment extends Fragment {
    public final FragmentListener fragmentListener;
    /**
     * Filled and emptied by other fragments' attach and detach calls when this fragment is their
     * root.
     */
    public final Set<LifecycleHostFragment> childFragments;

    public final LifecycleTracker lifecycleTracker;
    @Nullable
    public RequestManager requestManager;
    @Nullable
    public LifecycleHostFragment rootFragment;
    @Nullable
    public Fragment hostFragment;

    public LifecycleHostFragment() {
        super();
        fragmentListener = new FragmentDescriptor();
        childFragments = new HashSet<LifecycleHostFragment>();
        LifecycleTracker tracker = new LifecycleTracker();
        this.lifecycleTracker = tracker;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            attachToActivity(activity);
        } catch (IllegalStateException e) {
            // A failed attach is swallowed and only checks the log level, so the fragment stays
            // without a root.
            Log.isLoggable("RMFragment", 5);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleTracker.onDestroy();
        // Calling this from both onDestroy and onDetach is harmless, because the second call finds
        // rootFragment already null.
        detachFromParent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        detachFromParent();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleTracker.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleTracker.onStop();
    }

    public final void attachToActivity(@NonNull Activity attachActivity) {
        // Drops any earlier registration first, so the fragment never sits in two roots' sets.
        detachFromParent();
        RequestManagerRetriever requestManagerRetriever = GlideManager.get(attachActivity).requestManagerRetriever;
        Objects.requireNonNull(requestManagerRetriever);
        rootFragment = requestManagerRetriever.getRequestManagerFragment(attachActivity.getFragmentManager(), null, RequestManagerRetriever.isActivityVisible(attachActivity));
        // The retriever may return this very fragment as the root; it then keeps itself as root
        // but does not add itself to its own set.
        if (!equals(rootFragment)) {
            rootFragment.childFragments.add(this);
        }
    }

    public final void detachFromParent() {
        if (rootFragment != null) {
            rootFragment.childFragments.remove(this);
            rootFragment = null;
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());
        stringBuilder.append("{parent=");
        Fragment fragment = getParentFragment();
        if (fragment == null) {
            // Falls back to hostFragment when the platform reports no parent fragment.
            fragment = hostFragment;
        }
        stringBuilder.append(fragment);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Listener whose toString names the outer fragment, for readable debug output.
     */
    public class FragmentDescriptor implements FragmentListener {
        @Override
        public String toString() {
            return super.toString() + "{fragment=" + LifecycleHostFragment.this + "}";
        }
    }
}
