package unnamed;

/** Holds a Volley request of the network layer; VolleyErrorReporter reports its failures. */
public class VolleyRequestHolder {
}
