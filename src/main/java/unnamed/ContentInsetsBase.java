package unnamed;

/** The base of ContentRectProvider: an ad's content area inside its container. */
public interface ContentInsetsBase {
}
