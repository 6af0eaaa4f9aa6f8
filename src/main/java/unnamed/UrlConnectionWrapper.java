/*
 * Adapts a URLConnection to the HttpConnection interface. Redirect following is turned off for
 * HTTP connections, so callers see redirect responses and their headers themselves.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * URLConnection wrapper; redirects are not followed.
 */
public class UrlConnectionWrapper implements HttpConnection {

    public URLConnection connection;

    public UrlConnectionWrapper(String url) throws IOException {
        this.connection = new URL(url).openConnection();
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }
    }

    @Override
    public int getResponseCode2() throws IOException {
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        }

        // Non-HTTP connections, such as file URLs, have no status code and report 0.
        return 0;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection.getHeaderFields();
    }

    @Override
    public void close2() {
        try {
            // Closing the input stream releases the connection; an IOException here, such as one
            // raised for an error status, is ignored.
            connection.getInputStream().close();
        } catch (IOException ignored) {
        }
    }

    public static class ConnectionHandler implements ResponseSink {
    }
}
