/*
 * Disposable that clears a click listener once, on the main thread. The atomic flag lets only the
 * first dispose call act. A call made off the main thread posts the clearing to the main
 * scheduler. The class assumes it is a ViewClickObservable.Listener and sets the click listener of
 * its ooOOooOo field to null.
 */
package unnamed;

import android.os.Looper;

import com.jakewharton.rxbinding2.view.ViewClickObservable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainThreadDisposable implements Disposable {

    public final AtomicBoolean disposed = new AtomicBoolean();


    @Override
    public final void dispose() {
        // compareAndSet ensures that repeated or concurrent calls clear the listener only once,
        // and isDisposed reports true from this point on, even before a posted clear has run.
        if (disposed.compareAndSet(false, true)) {

            if (Looper.myLooper() == Looper.getMainLooper()) {
                ((ViewClickObservable.Listener) this).ooOOooOo.setOnClickListener(null);
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewClickObservable.Listener) MainThreadDisposable.this).ooOOooOo.setOnClickListener(null);
                    }
                });
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }
}
