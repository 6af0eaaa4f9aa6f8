package unnamed;

/** What a request's execute hands back: the client that runs it. */
public interface RequestHandle {
}
