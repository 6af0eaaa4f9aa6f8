package unnamed;

/** A width-to-height ratio that a view keeps (AspectRatioBase). */
public interface AspectRatio {
}
