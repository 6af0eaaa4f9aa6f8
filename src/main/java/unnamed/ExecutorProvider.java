/*
 * Holds a context and hands out one shared Executor, created on the first getExecutor call, that
 * posts each runnable to the main looper's Handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ExecutorProvider {

    public Context context;
    public static Executor executor;

    public ExecutorProvider(Context context) {
        this.context = context;
    }

    /**
     * executor that runs tasks in the main thread
     */
    public static Executor getExecutor(){
        if(executor == null){
            executor = new MainThreadExecutor();
        }
        return executor;
    }

    public static class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper, so tasks run on the main thread in post order, whatever thread
         * calls execute.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }
}
