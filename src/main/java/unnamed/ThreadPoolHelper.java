/*
 * Static helper with two lazily built shared pools that are created on first use and then reused.
 * execute feeds a pool sized from the CPU count through a queue bounded at 1000; when that queue
 * is full, the oldest waiting task is dropped. Its threads are named from a counter that goes up
 * after each submission. executeCached uses a direct-handoff queue and a higher thread ceiling.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.didiglobal.booster.instrument.ShadowThread;
import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on shared thread pools, see {@link #execute(Runnable)} and
 * {@link #executeCached(Runnable)}.
 */
public class ThreadPoolHelper {
    static {
        new Handler(Looper.getMainLooper());
    }

    public static ExecutorService workExecutor;
    public static BlockingQueue<Runnable> workQueue;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Twice the processor count, for example 8 on a four-core device. This becomes the core size
     * of the work pool.
     */
    public static int maxPoolSize = CPU_COUNT * 2;//线程池大小
    public static ExecutorService cachedExecutor;
    public static int threadCounter = 0;//用于命名线程的计数器

    public static void execute(Runnable task) {
        //初始化任务队列
        if (workQueue == null) {
            workQueue = new ArrayBlockingQueue<Runnable>(1000);
        }
        //初始化线程池
        if (workExecutor == null) {
            if (maxPoolSize <= 0) {
                // Falls back to 10 core threads if the computed size is zero or less.
                maxPoolSize = 10;
            }
            // Core maxPoolSize threads, up to CPU_COUNT × 10, with a 5-second keep-alive. Because
            // the queue is bounded, threads beyond the core count start only once all 1000 slots
            // are full.
            workExecutor = new ShadowThreadPoolExecutor(maxPoolSize, CPU_COUNT * 10, 5, TimeUnit.SECONDS,
                workQueue, new ThreadFactory() {

                @Override
                public Thread newThread(Runnable r) {
                    // Names use the counter at creation time, such as manager_thread_3. The
                    // counter counts submissions, not threads, so the numbers can skip.
                    return new ShadowThread(r, StringHelper2.newBuilderWith("manager_thread_").append(threadCounter).toString(),
                        "\u200bcom.agg.next.common.commonutils.ThreadPool$1");
                }
            },
                new ThreadPoolExecutor.DiscardOldestPolicy(), "\u200bcom.agg.next.common.commonutils.ThreadPool", true);
        }
        //提交任务
        workExecutor.execute(task);
        // Incremented after every submission, whether or not a new thread was made.
        threadCounter++;
    }

    public static void executeCached(Runnable task) {
        if (cachedExecutor == null) {
            // The SynchronousQueue holds no tasks, so each submission goes to a free thread or a
            // new one, up to CPU_COUNT × 16 (64 on four cores). Submissions beyond that are
            // rejected by the executor.
            cachedExecutor = new ShadowThreadPoolExecutor(CPU_COUNT * 2, CPU_COUNT * 16 , 10, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), "\u200bcom.agg.next.common.commonutils.ThreadPool", true);
        }

        cachedExecutor.execute(task);
    }
}
