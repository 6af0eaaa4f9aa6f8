/*
 * Repeatedly asks an OkHttp RealConnectionPool to clean up, then waits on the pool's monitor for
 * the delay it returns, and stops when cleanup returns -1.
 */
package unnamed;

import okhttp3.internal.connection.RealConnectionPool;

/**
 * 当前连接池维护任务
 */
public final class ConnectionPoolCleaner implements Runnable {
    public final RealConnectionPool pool;

    public ConnectionPoolCleaner(RealConnectionPool pool) {
        this.pool = pool;
    }

    @Override public void run() {
        while (true) {
            long waitNanos = pool.cleanup(System.nanoTime());
            if (waitNanos == -1) return;
            // A result of 0 skips the wait and runs cleanup again at once.
            if (waitNanos > 0) {
                // Object.wait takes milliseconds plus a nanosecond remainder; for example,
                // 2,500,000 ns becomes 2 ms and 500,000 ns.
                long ms = waitNanos / 1000000L;
                waitNanos -= (ms * 1000000L);
                synchronized (pool) {
                    try {
                        pool.wait(ms, (int) waitNanos);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
    }
}
