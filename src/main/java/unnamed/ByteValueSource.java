/*
 * Single-method interface through which callers read a byte value.
 */
package unnamed;

public interface ByteValueSource {
    byte getValue();
}
