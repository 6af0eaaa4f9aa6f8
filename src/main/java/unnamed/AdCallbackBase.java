package unnamed;

/** The do-nothing ad listener, under the name some callers use. */
public class AdCallbackBase extends AdCallbackAdapter {
}
