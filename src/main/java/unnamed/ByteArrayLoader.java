/*
 * Feeds in-memory byte arrays into the image-loading pipeline. Each factory builds a
 * ByteArrayLoader whose converter turns the array into an InputStream or a ByteBuffer.
 * buildLoadData pairs a key built from the array with a fetcher that converts the bytes when
 * loadData is called.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    /**
     * Shared with every fetcher this loader creates, and it decides the output type.
     */
    public final ByteArrayConverter<Data> converter;

    public interface ByteArrayConverter<Data> {
        Data convert(byte[] bytes);

        Class<Data> getDataClass();
    }

    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final ByteArrayConverter<Data> converter;
        public final byte[] bytes;

        /**
         * There is nothing to cancel, because loadData finishes its work before it returns.
         */
        @Override
        public void cancel() {
        }

        @Override
        public void cleanup() {
        }

        public ByteArrayFetcher(byte[] bytes, ByteArrayConverter<Data> converter) {
            this.bytes = bytes;
            this.converter = converter;
        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            return this.converter.getDataClass();
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // LOCAL because the data is already in memory and no fetch happens.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> dataCallback) {
            // The callback runs synchronously on the calling thread. No failure path exists, so
            // any exception from convert propagates to the caller.
            dataCallback.onDataReady(this.converter.convert(this.bytes));
        }
    }

    public static class ByteArrayInputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @Override
        @NonNull
        public ModelLoader<byte[], InputStream> build(@NonNull ModelLoaderRegistry modelLoaderRegistry) {
            return new ByteArrayLoader<>(new ByteArrayConverter<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream convert(byte[] bytes) {
                    return new ByteArrayInputStream(bytes);
                }
            });
        }
    }

    public static class ByteArrayByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @Override
        @NonNull
        public ModelLoader<byte[], ByteBuffer> build(@NonNull ModelLoaderRegistry modelLoaderRegistry) {
            return new ByteArrayLoader<>(new ByteArrayConverter<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer convert(byte[] bytes) {
                    // wrap shares the array rather than copying it, so later changes to the bytes
                    // show through the buffer.
                    return ByteBuffer.wrap(bytes);
                }
            });
        }
    }

    public ByteArrayLoader(ByteArrayConverter<Data> converter) {
        this.converter = converter;
    }

    @Override
    public LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        // Throws ClassCastException if the model is not a byte array.
        byte[] bytes = (byte[]) model;
        return new LoadData<>(new ObjectKey(bytes), new ByteArrayFetcher<>(bytes, this.converter));
    }

    @Override
    public boolean handles(@NonNull Object model) {
        byte[] bytes = (byte[]) model;
        // Every model is accepted, and the cast only enforces the type.
        return true;
    }
}
