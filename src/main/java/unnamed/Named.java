/*
 * Anything that can report a name as a string through getName.
 */
package unnamed;

public interface Named
{
    String getName();
}
