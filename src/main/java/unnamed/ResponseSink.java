package unnamed;

/** Takes the response of a connection (UrlConnectionWrapper.ConnectionHandler). */
public interface ResponseSink {
}
