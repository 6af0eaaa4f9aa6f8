package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A smarter thread factory by given a name prefix of the created threads.
 */
public class NamedThreadFactory implements ThreadFactory {


    public final ThreadFactory delegate;

    public final AtomicInteger threadCount = new AtomicInteger(1);

    public final String prefix;

    public final ThreadGroup group;

    /**
     * Configure the delegate ThreadFactory which gets called for the actual
     * thread creation, if any, and the naming prefix for the threads; without
     * a delegate the prefix is extended with an incrementing counter going from 1.
     *
     * @param delegate the ThreadFactory to wrap, may be null
     * @param prefix   the prefix of the thread names
     */
    public NamedThreadFactory(ThreadFactory delegate, String prefix) {
        this.delegate = delegate;
        this.prefix = prefix;
        this.group = Thread.currentThread().getThreadGroup();
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t;
        if (delegate != null) {
            t = delegate.newThread(r);
            t.setName(NamedThread.appendWithSeparator(t.getName(), prefix));
        } else {
            t = new Thread(group, r, prefix + "#" + threadCount.getAndIncrement(), 0);
            if (t.isDaemon()) {
                t.setDaemon(false);
            }

            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
        }
        return t;
    }
}
