package unnamed;

/** Base of the holders of an HTTP connection (CookieHttpConnection). */
public abstract class BaseConnectionHolder {
}
