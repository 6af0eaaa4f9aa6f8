/*
 * Decodes a ByteBuffer holding GIF data into a GifDrawable for Glide. oo0o000O accepts the data
 * only when option i4.ooOo000o is false and the header parsers report GIF. ooOo000o borrows a
 * parser from a pool shared by every instance, points it at a read-only little-endian view of the
 * buffer and hands it to decodeGif. decodeGif reads the header, picks a bitmap config and a
 * power-of-two sample size, decodes the first frame and wraps it, returning null when the header
 * or frame is unusable; the parser returns to the pool in a finally block.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

public class BufferGifDecoder implements o0O0o000 {
    /**
     * Both statics are copied into each instance's fields by the constructor, so every decoder
     * borrows from one parser pool.
     */
    public static final DecoderFactory FACTORY = new DecoderFactory();
    public static final GifHeaderParserPool PARSER_POOL = new GifHeaderParserPool();
    public final Context appContext;
    public final List<ImageHeaderParser> parsers;
    public final DecoderFactory factory;
    public final d4 provider;
    public final GifHeaderParserPool parserPool;

    public BufferGifDecoder(Context context, List<ImageHeaderParser> parsers, p0 bitmapPool, m0 arrayPool) {
        GifHeaderParserPool pool = BufferGifDecoder.PARSER_POOL;
        DecoderFactory decoderFactory = BufferGifDecoder.FACTORY;
        // Only the application context is stored, so the decoder keeps no reference to the
        // possibly shorter-lived context it was given.
        appContext = context.getApplicationContext();
        this.parsers = parsers;
        factory = decoderFactory;
        provider = new d4(bitmapPool, arrayPool);
        parserPool = pool;
    }

    @Nullable
    public final f4 decodeGif(ByteBuffer byteBuffer, int width, int height, o0O000 parser, oOO0O options) {
        long startTime = SystemClock.elapsedRealtimeNanos();
        try {
            o0o0O0O0 header = parser.ooOo000o();
            if (header.oo0OOo <= 0 || header.ooOo000o != 0) {
                return null;
            }
            // Only an explicit PREFER_RGB_565 format selects the 16-bit config; any other value
            // uses ARGB_8888.
            Bitmap.Config config = options.oo0OOo(i4.oo0o000O) == DecodeFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565
                    : Bitmap.Config.ARGB_8888;
            // 采样率取不超过缩放比例的最大 2 的幂，至少为 1
            int ratio = Math.min(header.oOO00oo0 / height, header.ooOOooOo / width);
            int sampleSize = Math.max(1, ratio == 0 ? 0 : Integer.highestOneBit(ratio));
            Log.isLoggable("BufferGifDecoder", 2);
            d4 bitmapProvider = provider;
            o0o00o00 gifDecoder = new o0o00o00(bitmapProvider, header, byteBuffer, sampleSize);
            gifDecoder.oOO0O0OO(config);
            // 前进到第一帧
            gifDecoder.oOoOOo0 = (gifDecoder.oOoOOo0 + 1) % gifDecoder.o0ooo0Oo.oo0OOo;
            // Without a first frame bitmap the method returns null and no drawable is built.
            Bitmap firstFrame = gifDecoder.oo0o000O();
            if (firstFrame == null) {
                return null;
            }
            q2 transformation = (q2) q2.ooOo000o;
            // The drawable gets the requested width and height, not the sampled size, plus the
            // already decoded first frame.
            GifDrawable drawable = new GifDrawable(appContext, gifDecoder, transformation, width, height, firstFrame);
            return new f4(drawable);
        } finally {
            // Priority 2 is Log.VERBOSE; startTime was taken before any work, so the logged time
            // covers the whole decode.
            if (Log.isLoggable("BufferGifDecoder", 2)) {
                v6.oo0o000O(startTime);
            }
        }
    }

    @Override
    public boolean oo0o000O(@NonNull Object data, @NonNull oOO0O options) throws IOException {
        ByteBuffer buffer = (ByteBuffer) data;
        // The option is checked first, so when it is true the parsers are never consulted; a null
        // buffer counts as UNKNOWN and is rejected.
        if (!options.oo0OOo(i4.ooOo000o).booleanValue()) {
            List<ImageHeaderParser> parserList = parsers;
            if ((buffer == null ? ImageHeaderParser.ImageType.UNKNOWN
                    : CommonUtils.getImageTypeFromParsers(parserList, new o00o0O0(buffer)))
                    == ImageHeaderParser.ImageType.GIF) {
                return true;
            }
        }
        return false;
    }

    @Override
    public f0 ooOo000o(@NonNull Object data, int width, int height, @NonNull oOO0O options) throws IOException {
        ByteBuffer buffer = (ByteBuffer) data;
        GifHeaderParserPool pool = this.parserPool;
        o0O000 parser;
        // Borrowing and resetting run under the pool object's monitor, the same one the
        // synchronized release method holds.
        synchronized (pool) {
            o0O000 pooled = pool.pool.poll();
            // An empty pool yields a new parser; a reused one has its buffer, byte array, header
            // and oO0oO0 reset so nothing from the previous image carries over.
            parser = pooled == null ? new o0O000() : pooled;
            parser.ooOo000o = null;
            Arrays.fill(parser.oo0o000O, (byte) 0);
            parser.oo0OOo = new o0o0O0O0();
            parser.oO0oO0 = 0;
            ((Buffer) (parser.ooOo000o = buffer.asReadOnlyBuffer())).position(0);
            parser.ooOo000o.order(ByteOrder.LITTLE_ENDIAN);
        }
        try {
            return decodeGif(buffer, width, height, parser, options);
        } finally {
            // Release runs even when decodeGif throws, so the borrowed parser always goes back to
            // the pool.
            this.parserPool.release(parser);
        }
    }

    @VisibleForTesting
    public static class DecoderFactory {
    }

    @VisibleForTesting
    public static class GifHeaderParserPool {
        public final Queue<o0O000> pool;

        public GifHeaderParserPool() {
            pool = new ArrayDeque<>(0);
        }

        public synchronized void release(o0O000 parser) {
            // Clearing the buffer and header references keeps a pooled parser from holding image
            // data between uses.
            parser.ooOo000o = null;
            parser.oo0OOo = null;
            pool.offer(parser);
        }
    }
}
