/*
 * Pairs an HttpURLConnection with three casings of the Set-Cookie header name.
 */
package unnamed;

import java.net.HttpURLConnection;

public class CookieHttpConnection extends BaseConnectionHolder {

    public HttpURLConnection connection;
    public static final String[] SET_COOKIE_HEADERS = new String[]{
            "Set-Cookie",
            "set-cookie",
            "SET-COOKIE"
    };
}
