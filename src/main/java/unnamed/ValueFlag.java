/*
 * Mutable pair of a Boolean enabled flag and a name, both null until set.
 */
package unnamed;

public class ValueFlag {

    public Boolean enabled;

    public String name;
}
