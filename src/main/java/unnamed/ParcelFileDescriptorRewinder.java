/*
 * Lets a ParcelFileDescriptor be read again from its start. rewind seeks the descriptor back to
 * offset 0 and returns the same object. The nested factory builds a rewinder for any data handed
 * to it, treating that data as a ParcelFileDescriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;

public final class ParcelFileDescriptorRewinder implements Rewinder<ParcelFileDescriptor> {
    @RequiresApi(21)
    public static final class DescriptorHolder {
        public final ParcelFileDescriptor descriptor;

        public DescriptorHolder(ParcelFileDescriptor descriptor) {
            this.descriptor = descriptor;
        }
    }

    public final DescriptorHolder holder;

    @RequiresApi(21)
    public ParcelFileDescriptorRewinder(ParcelFileDescriptor descriptor) {
        holder = new DescriptorHolder(descriptor);
    }

    @Override
    @NonNull
    @RequiresApi(21)
    public ParcelFileDescriptor rewind() throws IOException {
        DescriptorHolder holder = this.holder;
        try {
            // Os.lseek exists from API 21, which is why these members carry @RequiresApi(21);
            // SEEK_SET with offset 0 makes the next read start at byte 0.
            Os.lseek(holder.descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            // The errno failure is wrapped, so callers only have to handle IOException.
            throw new IOException(e);
        }
        return holder.descriptor;
    }

    /**
     * Leaves the descriptor open; nothing is released here.
     */
    @Override public void cleanup() { }

    @RequiresApi(21)
    public static final class ParcelFileDescriptorRewinderFactory
            implements Rewinder.Factory<ParcelFileDescriptor> {
        @Override
        @NonNull
        public Class<ParcelFileDescriptor> getDataClass() {
            return ParcelFileDescriptor.class;
        }

        @Override
        @NonNull
        public Rewinder<ParcelFileDescriptor> build(@NonNull Object data) {
            // Data that is not a ParcelFileDescriptor fails this cast with ClassCastException.
            return new ParcelFileDescriptorRewinder((ParcelFileDescriptor) data);
        }
    }
}
