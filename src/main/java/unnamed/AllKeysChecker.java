package unnamed;

import io.reactivex.internal.operators.observable.ObservableBuffer;
import io.reactivex.internal.util.ArrayListSupplier;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public class AllKeysChecker implements UpstreamTransformer {
	public final RxPermissionHelper source;
	public final String[] keys;

	@Override
	public Subscribable apply2(ReactiveSource upstream) {
		RxPermissionHelper rxPermissionHelper = this.source;
		String[] keys = this.keys;

		ReactiveSource requestEach = RxPermissionHelper.requestEach(rxPermissionHelper, upstream, keys);
		int length2 = keys.length;
		Objects.requireNonNull(requestEach);
		Callable asCallable = ArrayListSupplier.asCallable();
		ArgumentChecks.requirePositive(length2, "count");
		ArgumentChecks.requirePositive(length2, "skip");
        Objects.requireNonNull(asCallable, "bufferSupplier is null");
        return new ObservableBuffer<Object, List<PermissionResult>>(requestEach, length2, length2, asCallable)
				.oO0oO0(new ThrowingFunction() {
					@Override
					public Object apply(Object list) throws Exception {
						if (!((List) list).isEmpty()) {
							for (Object item : (List) list) {
								if (!((PermissionResult) item).granted) {
									return ReactiveSource.just(Boolean.FALSE);
								}
							}
							return ReactiveSource.just(Boolean.TRUE);
						}
						return ReactiveSource.empty();
					}
				}, false, Integer.MAX_VALUE);
	}

	public AllKeysChecker(RxPermissionHelper source, String[] keys) {
		this.source = source;
		this.keys = keys;
	}
}
