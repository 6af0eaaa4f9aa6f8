/*
 * Pairs an integer value with an integer mask.
 */
package unnamed

/**
 * Value/mask pair.
 */
public interface ValueMask {
  public val value: Int
  public val mask: Int
}
