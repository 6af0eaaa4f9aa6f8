/*
 * Serves a ByteBuffer to the media framework through random-access reads, bounded by the buffer's
 * limit.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/**
 * 从 ByteBuffer 读取数据的 MediaDataSource
 */
public class ByteBufferMediaSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaSource(VideoFrameLoader.BufferSourceInitializer source, ByteBuffer buf) {
        buffer = buf;
    }

    @Override
    public int readAt(long position, byte[] buf, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1; // -1 indicates EOF
        }
        // Each read moves the buffer's shared position before copying.
        buffer.position((int) position);
        int remaining = buffer.remaining();
        // With limit 100, position 90 and size 32, 10 bytes are copied and 10 is returned.
        int read = Math.min(size, remaining);
        buffer.get(buf, offset, read);
        return read;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
