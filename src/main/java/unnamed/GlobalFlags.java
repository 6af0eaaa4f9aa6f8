/*
 * Holds one shared static flag, false until some code sets it.
 */
package unnamed;

public class GlobalFlags {
  public static boolean enabled = false;
}
