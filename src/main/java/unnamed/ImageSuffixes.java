/*
 * Lowercase extensions without a leading dot, kept in one shared array.
 */
package unnamed;

/** Suffixes of the images the recovery scan reads. */
public final class ImageSuffixes {
    public static final String[] suffixes = {"jpg", "jpeg", "png", "gif"};
}
