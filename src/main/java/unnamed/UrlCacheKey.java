/*
 * Cache key for a URL given either as a URL or as a non-empty string, always paired with the
 * default headers. Equality, hashing and disk-key bytes all use the string form, so a URL and a
 * string of the same text give equal keys. The hash, the escaped URL and the disk-key bytes are
 * each computed on first use and then reused.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Objects;

public class UrlCacheKey implements Key {

    @Nullable public final URL url;
    @Nullable public final String stringUrl;
    public final Headers headers;

    @Nullable public String safeStringUrl;
    @Nullable public URL safeUrl;
    @Nullable public volatile byte[] cacheKeyBytes;
    /**
     * Zero means not yet computed; a key whose real hash is zero is recomputed on every call.
     */
    public int hashCodeCache;

    /** @param url Must not be null. */
    public UrlCacheKey(URL url) {
        Headers headers = Headers.DEFAULT;
        this.url = Objects.requireNonNull(url, "Argument must not be null");
        this.stringUrl = null;
        this.headers = Objects.requireNonNull(headers, "Argument must not be null");
    }

    /**
     * @param stringUrl Must not be empty or null.
     */
    public UrlCacheKey(String stringUrl) {
        Headers headers = Headers.DEFAULT;
        this.url = null;
        if (TextUtils.isEmpty(stringUrl)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = stringUrl;
        this.headers = Objects.requireNonNull(headers, "Argument must not be null");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UrlCacheKey) {
            UrlCacheKey other = (UrlCacheKey) o;
            return toStringUrl().equals(other.toStringUrl()) && headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (hashCodeCache == 0) {
            hashCodeCache = toStringUrl().hashCode();
            hashCodeCache = 31 * hashCodeCache + headers.hashCode();
        }
        return hashCodeCache;
    }

    public String toStringUrl() {
        // Each constructor sets exactly one of stringUrl and url, so this picks whichever was
        // given.
        return stringUrl != null ? stringUrl : Objects.requireNonNull(url, "Argument must not be null").toString();
    }

    public URL toSafeUrl() throws MalformedURLException {
        if (safeUrl == null) {
            if (TextUtils.isEmpty(safeStringUrl)) {
                String untrimmed = !TextUtils.isEmpty(stringUrl)
                        ? stringUrl : Objects.requireNonNull(url, "Argument must not be null").toString();
                safeStringUrl = Uri.encode(untrimmed, "@#&=*+-_.,:!?()/~'%;$");
            }
            safeUrl = new URL(safeStringUrl);
        }
        return safeUrl;
    }

    @Override
    public String toString() {
        return toStringUrl();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Racing threads may each build the bytes, but the results are identical, and volatile
        // makes a finished array visible to all threads.
        if (cacheKeyBytes == null) {
            cacheKeyBytes = toStringUrl().getBytes(CHARSET);
        }
        messageDigest.update(cacheKeyBytes);
    }
}
