/*
 * Decodes Bitmaps from ParcelFileDescriptors by wrapping each descriptor as a Downsampler input
 * that shares the downsampler's bitmap and array pools. Because handles() accepts every source,
 * every descriptor reaches decode().
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.util.Objects;

/**
 * A {@link ResourceDecoder} that decodes a {@link android.graphics.Bitmap} from a file descriptor.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class FileDescriptorResourceDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  /**
   * Supplies the decoding logic and the bitmap and array pools reused by every input.
   */
  public final Downsampler downsampler;

  public FileDescriptorResourceDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options options)
      throws IOException {
    // Every file descriptor is accepted.
    Objects.requireNonNull(downsampler);
    // Returns true even for descriptors that later fail to decode.
    return true;
  }

  @Override
  @Nullable
  public Resource<Bitmap> decode(@NonNull ParcelFileDescriptor source, int width, int height,
      @NonNull Options options) throws IOException {
    // Width, height and options pass through unchanged with the default callbacks; an IOException
    // from decoding reaches the caller.
    return downsampler.decode(new FileDescriptorSource.FileDescriptorInput(source, downsampler.bitmapPool, downsampler.arrayPool),
        width, height, options, Downsampler.DEFAULT_CALLBACKS);
  }
}
