/*
 * Requests Android runtime permissions as RxJava streams through a helper fragment. request waits
 * for a trigger, then reports each named permission in order. Granted or revoked permissions are
 * answered at once, and only the rest are asked for, in one batch. The fragment keeps one
 * PublishSubject per permission while its request is out, so a second request for the same name
 * waits on the same answer instead of asking again.
 */
package unnamed;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** RxPermissions 2 (com.tbruyelle.rxpermissions2, not served): permission requests as observables. */
public class RxPermissionHelper {

    public static final String TAG = "RxPermissions";
    public static final Object TRIGGER_LOCK = new Object();

    public interface FragmentProvider<V> {
        V getFragment();
    }

    public final FragmentProvider<RxPermissionsFragment> permissionsFragment;

    public RxPermissionHelper(FragmentActivity activity) {
        permissionsFragment = new LazyPermissionsFragment(this, activity.getSupportFragmentManager());
    }

    /** One Permission per name, in order, once the trigger (or a pending request) emits. */
    public static Observable<Permission> request(RxPermissionHelper helper, Observable<?> trigger, String... permissions) {
        if (permissions == null || permissions.length == 0) {
            // A call with zero names is refused before any trigger is wired up.
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        // Each emission of the trigger, or of pending, runs a full request round; a trigger that
        // fires twice produces two sets of results.
        return helper.oneOf(trigger, helper.pending(permissions)).flatMap(o -> helper.requestImplementation(permissions));
    }

    public static Observable<Permission> requestEach(RxPermissionHelper helper, Observable<?> trigger, String... permissions) {
        return request(helper, trigger, permissions);
    }

    /**
     * Emits once only when every name already has a subject in the fragment, meaning all of them
     * are mid-request. If any name lacks one, it emits nothing.
     */
    private Observable<?> pending(String... permissions) {
        for (String permission : permissions) {
            if (!permissionsFragment.getFragment().containsByPermission(permission)) {
                return Observable.empty();
            }
        }
        return Observable.just(TRIGGER_LOCK);
    }

    private Observable<?> oneOf(Observable<?> trigger, Observable<?> pending) {
        // A null trigger means request now: one emission, and pending is not consulted.
        if (trigger == null) {
            return Observable.just(TRIGGER_LOCK);
        }
        return Observable.merge(trigger, pending);
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        RxPermissionsFragment fragment = permissionsFragment.getFragment();
        // Results keep the order of the names passed in, because list is filled in that order and
        // concat subscribes to each entry in turn.
        for (String permission : permissions) {
            if (isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (isRevoked(permission)) {
                list.add(Observable.just(new Permission(permission, false, false)));
                continue;
            }
            // An existing subject means a request for this name is already out; reusing it avoids
            // asking a second time.
            PublishSubject<Permission> subject = fragment.getSubjectByPermission(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                fragment.setSubjectForPermission(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            // Only names that got a new subject are asked for, all in one call. E.g. CAMERA
            // granted, LOCATION already pending and SMS new means only SMS is requested.
            fragment.requestPermissions(unrequested.toArray(new String[0]));
        }
        // concat waits for each inner stream to complete before subscribing to the next, so an
        // unanswered subject holds back every result after it.
        return Observable.concat(Observable.fromIterable(list));
    }

    public boolean isGranted(String permission) {
        // Below Android 6, permissions are granted at install, so every name counts as granted and
        // no request is made.
        return !isMarshmallow() || permissionsFragment.getFragment().isGranted(permission);
    }

    public boolean isRevoked(String permission) {
        // Revocation exists only from Android 6 on; below it this returns false.
        return isMarshmallow() && permissionsFragment.getFragment().isRevoked(permission);
    }

    public boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
