/*
 * Holds one process-wide set of scratch state for charset decoding: 32-slot byte and char arrays,
 * buffers over them, and a decoder.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharsetDecoder

object CharsetBuffers {
    internal val bytes = ByteArray(32)
    internal val chars = CharArray(32)
    /**
     * The wrapped buffers share storage with the arrays, so a write through either one shows in
     * the other.
     */
    internal var byteBuffer = ByteBuffer.wrap(bytes)
    internal var charBuffer = CharBuffer.wrap(chars)

    var decoder: CharsetDecoder? = null
        internal set
}
