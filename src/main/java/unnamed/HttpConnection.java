/*
 * The calls an opened connection offers. getResponseCode2 may throw IOException,
 * getResponseHeaders maps each header name to its list of values, and close2 closes the
 * connection.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** An opened HTTP connection: its status code and headers, and closing it. */
public interface HttpConnection {
    int getResponseCode2() throws IOException;

    Map<String, List<String>> getResponseHeaders();

    void close2();
}
