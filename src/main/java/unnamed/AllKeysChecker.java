/*
 * Turns the upstream into one Boolean per batch of permission results for the given keys: it asks
 * RxPermissionHelper.requestEach for the results, cuts them into lists of keys.length items, and
 * emits TRUE when every item in a list is granted, FALSE when any is not, and nothing for an empty
 * list.
 */
package unnamed;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.internal.util.ArrayListSupplier;

import java.util.List;
import java.util.concurrent.Callable;

public class AllKeysChecker implements ObservableTransformer<Object, Boolean> {
	public final RxPermissionHelper source;
	public final String[] keys;

	@Override
	public ObservableSource<Boolean> apply(Observable<Object> upstream) {
		RxPermissionHelper rxPermissionHelper = this.source;
		String[] keys = this.keys;

		Observable<Permission> requestEach = RxPermissionHelper.requestEach(rxPermissionHelper, upstream, keys);
		int length2 = keys.length;
		Callable<List<Permission>> asCallable = ArrayListSupplier.asCallable();
        // Count and skip are equal, so the batches do not overlap: with 3 keys, 6 results give two
        // lists of 3. An empty keys array makes the count 0, which RxJava's buffer rejects with
        // IllegalArgumentException.
        return requestEach.buffer(length2, length2, asCallable)
				.flatMap(new Function<List<Permission>, ObservableSource<Boolean>>() {
					@Override
					public ObservableSource<Boolean> apply(List<Permission> list) throws Exception {
						if (!list.isEmpty()) {
							for (Permission item : list) {
								if (!item.granted) {
									// The first result that is not granted ends the loop, so later
									// items in the list are not checked.
									return Observable.just(Boolean.FALSE);
								}
							}
							return Observable.just(Boolean.TRUE);
						}
						return Observable.empty();
					}
				}, false, Integer.MAX_VALUE);
	}

	public AllKeysChecker(RxPermissionHelper source, String[] keys) {
		this.source = source;
		this.keys = keys;
	}
}
