/*
 * Stores an HTTP cookie as a database row and converts it back. The table's unique index on name,
 * domain and path makes those three together the cookie's identity. Expiry is kept as an absolute
 * time in milliseconds, with -1 for a cookie that never expires; it is derived from max-age when
 * the cookie is stored and turned back into max-age when it is read.
 */
package unnamed;

import android.text.TextUtils;

import java.net.HttpCookie;
import java.net.URI;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 可持久化的Cookie
 */
@Table(name = "cookie",
        onCreated = "CREATE UNIQUE INDEX index_cookie_unique ON cookie(\"name\",\"domain\",\"path\")")
public final class PersistentCookie {

    @Column(name = "name")
    public String name;
    @Column(name = "value")
    public String value;
    @Column(name = "comment")
    public String comment;
    @Column(name = "commentURL")
    public String commentUrl;
    @Column(name = "discard")
    public boolean discard;
    @Column(name = "domain")
    public String domain;
    @Column(name = "expiry")
    public long expiry;
    /**
     * Computed once at class load as that moment plus 3,110,400,000,000 ms (36,000 days), so this
     * far-future default stays fixed for the life of the process.
     */
    public static final long FOREVER_EXPIRY = System.currentTimeMillis() + 3110400000000L;
    @Column(name = "path")
    public String path;
    @Column(name = "portList")
    public String portList;
    @Column(name = "secure")
    public boolean secure;
    @Column(name = "version")
    public int version;

    public PersistentCookie() {
        expiry = FOREVER_EXPIRY;
        version = 1;
    }

    public PersistentCookie(URI uri, HttpCookie cookie) {
        expiry = FOREVER_EXPIRY;
        version = 1;
        if (uri != null) {
            uri.toString();
        }
        name = cookie.getName();
        value = cookie.getValue();
        comment = cookie.getComment();
        commentUrl = cookie.getCommentURL();
        discard = cookie.getDiscard();
        domain = cookie.getDomain();
        long maxAge = cookie.getMaxAge();
        // Any max-age of zero or less, including -1, is stored as -1, which isExpired treats as
        // never expiring.
        if (maxAge == -1L || maxAge <= 0L) {
            expiry = -1L;
        } else {
            // Example: a max-age of 3600 gives now plus 3,600,000 ms. A max-age large enough to
            // overflow into a negative sum falls back to the far-future default.
            expiry = System.currentTimeMillis() + maxAge * 1000L;
            if (expiry < 0L) {
                expiry = FOREVER_EXPIRY;
            }
        }
        path = cookie.getPath();
        // Only paths longer than "/" that end in a slash go through substringTrim, so the root
        // path "/" is stored as it is.
        if (!TextUtils.isEmpty(path) && path.length() > "/".length() && path.endsWith("/")) {
            path = StringHelper2.substringTrim(path, 1, 0);
        }
        portList = cookie.getPortlist();
        secure = cookie.getSecure();
        version = cookie.getVersion();
    }

    public boolean isExpired() {
        // An expiry of -1 never expires; any other cookie is expired once its stored time is in
        // the past.
        return expiry != -1L && expiry < System.currentTimeMillis();
    }

    public HttpCookie toHttpCookie() {
        HttpCookie cookie = new HttpCookie(name, value);
        cookie.setComment(comment);
        cookie.setCommentURL(commentUrl);
        cookie.setDiscard(discard);
        cookie.setDomain(domain);
        if (expiry == -1L) {
            cookie.setMaxAge(-1L);
        } else {
            // Remaining seconds are recomputed from the current time, so the max-age shrinks on
            // each call and becomes zero or negative once the expiry has passed.
            cookie.setMaxAge((expiry - System.currentTimeMillis()) / 1000L);
        }
        cookie.setPath(path);
        cookie.setPortlist(portList);
        cookie.setSecure(secure);
        cookie.setVersion(version);
        return cookie;
    }
}
