package unnamed;

/** Base of the image helpers (ImageTypeHelper); holds nothing of its own. */
public class BaseImageHelper {
}
