/*
 * Supplies one process-wide scheduler bound to the main looper. The nested holder creates it on
 * first use, and the static initializer below reads it once, checks it and stores it. mainThread()
 * returns that stored instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;

public final class AndroidSchedulers {
     public static final class SchedulerHolder {
          public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
     }

     public static final Scheduler mainThreadScheduler;

     static {
          Scheduler scheduler;
          try {
               // Reading the holder's field runs its class initializer, which builds the Handler
               // on the main looper at that moment.
               scheduler = SchedulerHolder.scheduler;
               if (scheduler == null) {
                    throw new NullPointerException("Scheduler Callable returned null");
               }
          } catch (Throwable e) {
               // Any failure, including the null check above, is rethrown unchecked, so class
               // initialization fails rather than leaving a null scheduler.
               throw ExceptionHelper.wrapOrThrow(e);
          }
          mainThreadScheduler = scheduler;
     }

     public static Scheduler mainThread() {
          return Objects.requireNonNull(mainThreadScheduler, "scheduler == null");
     }
}
