/*
 * Holds one shared default index value of zero.
 */
package unnamed;

/**
 * 常量
 *
 */
public class Constants {

    public static final int DEFAULT_INDEX = 0;

}
