/*
 * Attaches lifecycle observers to an Activity through a headless LifecycleFragment that is found
 * by a fixed tag. addObserver creates and adds the fragment on first use. removeObserver only
 * looks it up and does nothing if it was never added. An AutoUnregisterLifeObserver is handed the
 * fragment's Lifecycle before it is registered.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.xm.ark.adcore.ad.lifecycle.LifecycleFragment;

public final class FragmentLifecycleBinder2 implements LifecycleBinder {
    public static final String TAG = StringDecoder.decode("");
    public final Activity activity;

    public FragmentLifecycleBinder2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        Fragment findFragmentByTag = this.activity.getFragmentManager().findFragmentByTag(TAG);
        // The cast assumes the tagged fragment implements LifecycleOwner.
        if (findFragmentByTag != null) {
            ((LifecycleOwner) findFragmentByTag).getLifecycle().removeObserver(observer);
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // A transaction is begun on every call, but it is committed only when the fragment is
        // missing.
        FragmentTransaction beginTransaction = this.activity.getFragmentManager().beginTransaction();
        FragmentManager fragmentManager = this.activity.getFragmentManager();
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag(TAG);
        if (findFragmentByTag == null) {
            findFragmentByTag = new LifecycleFragment();
            beginTransaction.add(findFragmentByTag, TAG);
            // executePendingTransactions runs the add immediately, so the fragment is attached
            // before its lifecycle is used and a second call finds it by tag instead of adding a
            // duplicate. commitAllowingStateLoss lets the add proceed after the Activity has saved
            // its state.
            beginTransaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        Lifecycle lifecycle = ((LifecycleOwner) findFragmentByTag).getLifecycle();
        if (observer instanceof AutoUnregisterLifeObserver) {
            ((AutoUnregisterLifeObserver) observer).lifecycle = lifecycle;
        }
        lifecycle.addObserver(observer);
    }
}
