/*
 * Two shared Executors: one posts each command to the main looper's Handler, the other runs it at
 * once on the caller's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * 各种类型的Executor;
 */
public final class ThreadExecutors {
    
    // 主线程Executor
    public static final Executor mainExecutor = new Executor() {
        // Posting means the command runs later on the main thread, even when execute is called
        // from the main thread.
        public final Handler handler = new Handler(Looper.getMainLooper());
        
        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    };
    
    // 直接执行Executor
    public static final Executor directExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            // Runs synchronously, so an exception reaches the caller of execute.
            command.run();
        }
    };
}
