/*
 * Declares an abstract future base whose nested TrustedFuture variant implements
 * AbstractFuture.Trusted and makes the standard future operations final. Each final method only
 * forwards to the superclass, so subclasses cannot change how results are read, how cancellation
 * works or how listeners run.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Beta
@GwtCompatible(emulated = true)
public abstract class AbstractTrustedFuture<V> extends BaseListenableFuture<V> {
	/**
	 * Because get, cancel, isDone, isCancelled and addListener are final, code that gives Trusted
	 * instances special handling always sees exactly the inherited behaviour.
	 */
	public abstract static class TrustedFuture<V> extends AbstractTrustedFuture<V> implements AbstractFuture.Trusted<V> {
		@CanIgnoreReturnValue
		@Override
		public final V get() throws InterruptedException, ExecutionException {
			return super.get();
		}

		@CanIgnoreReturnValue
		@Override
		public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
			return super.get(timeout, unit);
		}

		@CanIgnoreReturnValue
		@Override
		public final boolean cancel(boolean mayInterruptIfRunning) {
			return super.cancel(mayInterruptIfRunning);
		}

		@Override
		public final boolean isDone() {
			return super.isDone();
		}

		@Override
		public final boolean isCancelled() {
			return super.isCancelled();
		}

		@Override
		public final void addListener(Runnable listener, Executor exec) {
			super.addListener(listener, exec);
		}
	}
}
