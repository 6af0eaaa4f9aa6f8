/*
 * Finds or creates a RequestManager for a context. On the main thread, an activity gets a manager
 * held by a hidden fragment tagged in its fragment manager, so the manager follows that activity's
 * lifecycle. Other contexts and background threads share one application-wide manager, created
 * lazily. New fragments wait in pending maps, keyed by fragment manager, until a main-thread
 * message posted after the commit removes them. A second call made before that message runs
 * therefore reuses the pending fragment instead of adding another.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.manager.SupportRequestManagerFragment;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RequestManagerRetriever implements Handler.Callback {

    /**
     * Fragments added but maybe not yet committed, keyed by fragment manager. Lookups check here
     * after findFragmentByTag, and handleMessage removes the entry.
     */
    @VisibleForTesting
    public final Map<FragmentManager, LifecycleHostFragment> pendingRequestManagerFragments = new HashMap();
    @VisibleForTesting
    public final Map<androidx.fragment.app.FragmentManager, SupportRequestManagerFragment> pendingSupportRequestManagerFragments = new HashMap();
    public final ArrayMap<View, Fragment> tempViewToSupportFragment = new ArrayMap<>();
    public final ArrayMap<View, android.app.Fragment> tempViewToFragment = new ArrayMap<>();
    /**
     * Reused by addFragmentViews to hold the index key for each getFragment lookup.
     */
    public final Bundle tempBundle = new Bundle();
    public final Handler handler;
    /**
     * volatile so the double-checked creation in getForContext publishes a fully built manager to
     * other threads.
     */
    public volatile RequestManager applicationManager;
    public final ConnectivityMonitorFactory connectivityMonitorFactory;
    /**
     * Used when the constructor receives null, so connectivityMonitorFactory is never null.
     */
    public static final ConnectivityMonitorFactory EMPTY_FACTORY = new ConnectivityMonitorFactory() {
    };

    public interface ConnectivityMonitorFactory {
    }

    /**
     * True when no activity lies behind the context or the activity is not finishing. A finishing
     * activity gives false, which leaves a new host fragment's tracker unstarted.
     */
    public static boolean isActivityVisible(Context context) {
        Activity findActivity = findActivity(context);
        return findActivity == null || !findActivity.isFinishing();
    }

    /**
     * Walks fragments depth-first, mapping each root view to its fragment and descending into
     * child managers. Fragments without a view are skipped along with their children, and a null
     * collection does nothing.
     */
    public static void addSupportFragmentViews(@Nullable Collection<Fragment> collection, @NonNull Map<View, Fragment> map) {
        if (collection == null) {
            return;
        }
        for (Fragment fragment : collection) {
            if (!(fragment == null || fragment.getView() == null)) {
                map.put(fragment.getView(), fragment);
                addSupportFragmentViews(fragment.getChildFragmentManager().getFragments(), map);
            }
        }
    }

    @Nullable
    public static Activity findActivity(@NonNull Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public RequestManagerRetriever(@Nullable ConnectivityMonitorFactory connectivityMonitorFactory) {
        this.connectivityMonitorFactory = connectivityMonitorFactory == null ? EMPTY_FACTORY : connectivityMonitorFactory;
        // The handler runs on the main looper with this object as callback, so the removal
        // messages posted after commits are handled on the main thread in posting order.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    @NonNull
    public RequestManager getForContext(@NonNull Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        // Only main-thread calls with a non-Application context get a lifecycle-scoped manager. A
        // wrapper is unwrapped and retried only when its base has an application context;
        // otherwise the call falls through to the application manager.
        if (ImageUtils.isOnMainThread() && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                return getForFragmentActivity((FragmentActivity) context);
            }
            if (context instanceof Activity) {
                return getForActivity((Activity) context);
            }
            if ((context instanceof ContextWrapper) && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                return getForContext(((ContextWrapper) context).getBaseContext());
            }
        }
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating one.
        if (this.applicationManager == null) {
            synchronized (this) {
                if (this.applicationManager == null) {
                    this.applicationManager = new RequestManager(GlideManager.get(context.getApplicationContext()), new DefaultStartListener(), new ApplicationListener(), context.getApplicationContext());
                }
            }
        }
        return this.applicationManager;
    }

    @NonNull
    public RequestManager getForFragmentActivity(@NonNull FragmentActivity fragmentActivity) {
        // Off the main thread the activity's fragments are not touched, and the application-wide
        // manager is returned.
        if (ImageUtils.isNotMainThread()) {
            return getForContext(fragmentActivity.getApplicationContext());
        }
        // A destroyed activity throws IllegalArgumentException instead of getting a manager tied
        // to it.
        if (!fragmentActivity.isDestroyed()) {
            return getSupportRequestManager(fragmentActivity, fragmentActivity.getSupportFragmentManager(), null, isActivityVisible(fragmentActivity));
        }
        throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
    }

    @NonNull
    public RequestManager getForActivity(@NonNull Activity activity) {
        if (ImageUtils.isNotMainThread()) {
            return getForContext(activity.getApplicationContext());
        }
        if (!activity.isDestroyed()) {
            return getRequestManager(activity, activity.getFragmentManager(), null, isActivityVisible(activity));
        }
        throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
    }

    @Deprecated
    @NonNull
    public final RequestManager getRequestManager(@NonNull Context context, @NonNull FragmentManager fragmentManager, @Nullable android.app.Fragment fragment, boolean z) {
        // Reuses the manager stored on the host fragment. On first use it creates one from the
        // fragment's lifecycle tracker and listener and stores it, so later calls for that
        // fragment get the same manager.
        LifecycleHostFragment requestManagerFragment = getRequestManagerFragment(fragmentManager, fragment, z);
        RequestManager requestManager = requestManagerFragment.requestManager;
        if (requestManager == null) {
            requestManager = new RequestManager(GlideManager.get(context), requestManagerFragment.lifecycleTracker, requestManagerFragment.fragmentListener, context);
            requestManagerFragment.requestManager = requestManager;
        }
        return requestManager;
    }

    @Deprecated
    @NonNull
    public final LifecycleHostFragment getRequestManagerFragment(@NonNull FragmentManager fragmentManager, @Nullable android.app.Fragment fragment, boolean z) {
        // The lookup order is the committed fragment by tag, then the pending map, then a new
        // fragment. Without the pending map, two calls before the commit runs would each add a
        // fragment.
        LifecycleHostFragment lifecycleHostFragment = (LifecycleHostFragment) fragmentManager.findFragmentByTag("com.bumptech.glide.manager");
        if (lifecycleHostFragment == null && (lifecycleHostFragment = this.pendingRequestManagerFragments.get(fragmentManager)) == null) {
            lifecycleHostFragment = new LifecycleHostFragment();
            lifecycleHostFragment.hostFragment = fragment;
            if (!(fragment == null || fragment.getActivity() == null)) {
                lifecycleHostFragment.attachToActivity(fragment.getActivity());
            }
            // When z is true (the activity is visible), the new tracker is started at once;
            // otherwise it is left unstarted.
            if (z) {
                lifecycleHostFragment.lifecycleTracker.onStart();
            }
            this.pendingRequestManagerFragments.put(fragmentManager, lifecycleHostFragment);
            // commitAllowingStateLoss lets the add go ahead even after the activity's state was
            // saved. The what=1 message then clears the pending entry once the main thread reaches
            // it.
            fragmentManager.beginTransaction().add(lifecycleHostFragment, "com.bumptech.glide.manager").commitAllowingStateLoss();
            this.handler.obtainMessage(1, fragmentManager).sendToTarget();
        }
        return lifecycleHostFragment;
    }

    @NonNull
    public final RequestManager getSupportRequestManager(@NonNull Context context, @NonNull androidx.fragment.app.FragmentManager fragmentManager, @Nullable Fragment fragment, boolean z) {
        // Same reuse-or-create rule as getRequestManager, using the manager field stored on the
        // support fragment.
        SupportRequestManagerFragment supportRequestManagerFragment = getSupportRequestManagerFragment(fragmentManager, fragment, z);
        RequestManager requestManager = supportRequestManagerFragment.oo00ooOo;
        if (requestManager == null) {
            requestManager = new RequestManager(GlideManager.get(context), supportRequestManagerFragment.O0OO00, supportRequestManagerFragment.ooOOooOo, context);
            supportRequestManagerFragment.oo00ooOo = requestManager;
        }
        return requestManager;
    }

    @NonNull
    public final SupportRequestManagerFragment getSupportRequestManagerFragment(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @Nullable Fragment fragment, boolean z) {
        Fragment fragment2;
        SupportRequestManagerFragment supportRequestManagerFragment = (SupportRequestManagerFragment) fragmentManager.findFragmentByTag("com.bumptech.glide.manager");
        if (supportRequestManagerFragment == null && (supportRequestManagerFragment = this.pendingSupportRequestManagerFragments.get(fragmentManager)) == null) {
            supportRequestManagerFragment = new SupportRequestManagerFragment();
            supportRequestManagerFragment.oOO0O0OO = fragment;
            // When a parent fragment is given and has a context, the code climbs to its topmost
            // ancestor. It passes that ancestor's fragment manager and the context to the new
            // fragment.
            if (fragment != null && fragment.getContext() != null) {
                Fragment fragment3 = fragment;
                while (true) {
                    fragment2 = fragment3;
                    if (fragment2.getParentFragment() == null) {
                        break;
                    }
                    fragment3 = fragment2.getParentFragment();
                }
                androidx.fragment.app.FragmentManager fragmentManager2 = fragment2.getFragmentManager();
                if (fragmentManager2 != null) {
                    supportRequestManagerFragment.oOO00oo0(fragment.getContext(), fragmentManager2);
                }
            }
            if (z) {
                supportRequestManagerFragment.O0OO00.onStart();
            }
            this.pendingSupportRequestManagerFragments.put(fragmentManager, supportRequestManagerFragment);
            fragmentManager.beginTransaction().add(supportRequestManagerFragment, "com.bumptech.glide.manager").commitAllowingStateLoss();
            // what=2 tells handleMessage to clear the support map rather than the framework one.
            this.handler.obtainMessage(2, fragmentManager).sendToTarget();
        }
        return supportRequestManagerFragment;
    }

    @TargetApi(26)
    @Deprecated
    public final void addFragmentViews(@NonNull FragmentManager fragmentManager, @NonNull ArrayMap<View, android.app.Fragment> arrayMap) {
        // Before API 26 the framework FragmentManager has no getFragments, so fragments are probed
        // by index through getFragment with a bundle key. The first index that yields no fragment,
        // or throws, ends the walk.
        if (Build.VERSION.SDK_INT < 26) {
            int i = 0;
            while (true) {
                Bundle bundle = this.tempBundle;
                // The index advances each round (0, 1, 2 …) until a lookup comes back empty.
                bundle.putInt("key", i++);
                android.app.Fragment fragment = null;
                try {
                    fragment = fragmentManager.getFragment(this.tempBundle, "key");
                } catch (Exception unused) {
                }
                if (fragment == null) {
                    return;
                }
                if (fragment.getView() != null) {
                    arrayMap.put(fragment.getView(), fragment);
                    addFragmentViews(fragment.getChildFragmentManager(), arrayMap);
                }
            }
        } else {
            // From API 26 the fragment list is read directly. Views are mapped and children
            // visited the same way as in the index-probing branch.
            for (android.app.Fragment fragment4 : fragmentManager.getFragments()) {
                if (fragment4.getView() != null) {
                    arrayMap.put(fragment4.getView(), fragment4);
                    addFragmentViews(fragment4.getChildFragmentManager(), arrayMap);
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returns true for what 1 or 2, each of which removes the pending fragment for its
        // manager, and false for any other message.
        boolean z = true;
        Object fragmentManager;
        int i = message.what;
        Object obj = null;
        if (i != 1) {
            if (i != 2) {
                z = false;
                fragmentManager = null;
            } else {
                fragmentManager = (androidx.fragment.app.FragmentManager) message.obj;
                obj = this.pendingSupportRequestManagerFragments.remove(fragmentManager);
            }
        } else {
            fragmentManager = (FragmentManager) message.obj;
            Object remove2 = this.pendingRequestManagerFragments.remove(fragmentManager);
            z = true;
            obj = remove2;
        }
        if (z && obj == null && Log.isLoggable("RMRetriever", 5)) {
            String message1 = "Failed to remove expected request manager fragment, manager: " + fragmentManager;
        }
        return z;
    }
}
