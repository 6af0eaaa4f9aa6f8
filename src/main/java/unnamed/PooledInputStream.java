/*
 * Wraps another InputStream and passes each call through to it. The read and skip methods catch
 * IOException, store it in ioError, and report end of stream (-1) or nothing skipped (0) instead
 * of throwing. The other methods still throw. Instances can be handed back to a shared static
 * queue through recycle.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public class PooledInputStream extends InputStream {
    /**
     * This queue is shared by every thread, so each access locks on the queue itself.
     */
    public static final Queue<PooledInputStream> POOL;
    public InputStream wrapped;
    public IOException ioError;

    static {
        // Reading the field makes sure CharTable is initialised first
        char[] chars = CharTable.CHARS;
        POOL = new ArrayDeque<>(0);
    }

    @Override
    public int available() throws IOException {
        return this.wrapped.available();
    }

    @Override
    public void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public void mark(int readlimit) {
        this.wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return this.wrapped.markSupported();
    }

    /**
     * Both fields are cleared before the instance is queued, so a pooled instance keeps no
     * reference to the old stream or error. Until wrapped is set again, any delegating call fails
     * with a NullPointerException.
     */
    public void recycle() {
        this.ioError = null;
        this.wrapped = null;

        synchronized (POOL) {
            // ArrayDeque is not thread-safe, which is why the offer runs under the lock.
            POOL.offer(this);
        }
    }

    @Override
    public int read(byte[] buffer) {
        try {
            return this.wrapped.read(buffer);
        } catch (IOException exception) {
            // After a -1, the caller must check ioError to tell a failed read from a real end of
            // stream.
            this.ioError = exception;
            return -1;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override
    public long skip(long count) {
        try {
            return this.wrapped.skip(count);
        } catch (IOException exception) {
            this.ioError = exception;
            return 0L;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return this.wrapped.read(buffer, offset, length);
        } catch (IOException exception) {
            this.ioError = exception;
            return -1;
        }
    }

    @Override
    public int read() {
        try {
            return this.wrapped.read();
        } catch (IOException exception) {
            this.ioError = exception;
            return -1;
        }
    }
}
