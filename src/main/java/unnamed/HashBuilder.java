/*
 * A chainable sink for hashing. Each put method feeds in a buffer, byte range, int, long or
 * encoded string and returns the builder, and hash() produces the resulting HashCode.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@CanIgnoreReturnValue
@Beta
public interface HashBuilder extends DataSink {
    HashBuilder putBuffer(ByteBuffer buffer);

    HashBuilder putBytes(byte[] bytes, int offset, int length);

    HashBuilder putInt(int value);

    HashBuilder putLong(long value);

    HashBuilder putString(CharSequence chars, Charset charset);

    HashCode hash();
}
