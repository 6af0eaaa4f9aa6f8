/*
 * Turns an RxPermissionHelper permission request into an RxJava ObservableTransformer. Applying it
 * to a trigger stream hands that stream and the stored permission names to
 * RxPermissionHelper.request, whose Permission stream replaces the original.
 */
package unnamed;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class ArrayFilterTransformer implements ObservableTransformer<Object, Permission> {

    public final RxPermissionHelper parent;
    /**
     * The constructor keeps this array as given, so changes the caller makes later show up in
     * every request.
     */
    public final String[] names;

    public ArrayFilterTransformer(final RxPermissionHelper parent, final String[] names) {
        super();
        this.parent = parent;
        this.names = names;
    }

    @Override
    public ObservableSource<Permission> apply(final Observable<Object> flowable) {
        return RxPermissionHelper.request(this.parent, flowable, this.names);
    }
}
