package unnamed;

/** The owner of a JSON request, handed to its response listener (JsonResponseListener3). */
public class RequestOwner {
}
