package unnamed;

/**
 * Something that holds a group of ad loaders.
 */
public interface LoaderSource {
}
