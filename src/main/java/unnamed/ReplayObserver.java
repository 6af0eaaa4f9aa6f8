/*
 * Callbacks for value, error and completion events, plus a replay call taking an ObservableReplay
 * inner disposable.
 */
package unnamed;

import io.reactivex.internal.operators.observable.ObservableReplay;

public interface ReplayObserver<T> {

	void next(T entry);
	void error(Throwable e);
	void complete();
	
	void replay(ObservableReplay.InnerDisposable<T> innerDisposable);
	
}
