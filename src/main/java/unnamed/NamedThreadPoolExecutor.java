/*
 * ThreadPoolExecutor whose threads come from a NamedThreadFactory built with the given name. The
 * second constructor also takes a base factory and a rejection handler, while the first keeps
 * ThreadPoolExecutor's default handler. With enableDrainThread set, idle core threads may time out
 * as well.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NamedThreadPoolExecutor extends ThreadPoolExecutor {

    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
                                   long keepAliveTime, TimeUnit unit,
                                   BlockingQueue<Runnable> workQueue, String threadName, boolean enableDrainThread) {
        super(corePoolSize, maximumPoolSize,
                keepAliveTime, unit,
                workQueue,
                new NamedThreadFactory(null, threadName));
        if (enableDrainThread) {
            // allowCoreThreadTimeOut(true) throws IllegalArgumentException when keep-alive is
            // zero, so it is enabled only for a positive value; with a keep-alive of 0, core
            // threads stay alive.
            allowCoreThreadTimeOut(getKeepAliveTime(unit) > 0);
        }
    }

    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                   BlockingQueue<Runnable> workQueue, ThreadFactory factory, RejectedExecutionHandler rejectedExecutionHandler, String threadName, boolean enableDrainThread) {
        super(corePoolSize, maximumPoolSize,
                keepAliveTime, unit,
                workQueue,
                new NamedThreadFactory(factory, threadName), rejectedExecutionHandler);
        if (enableDrainThread) {
            allowCoreThreadTimeOut(getKeepAliveTime(unit) > 0);
        }
    }
}
