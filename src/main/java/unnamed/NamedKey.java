/*
 * An AbstractAdLoadListener subclass that only stores the string given at construction as its
 * name.
 */
package unnamed;

public class NamedKey extends AbstractAdLoadListener {
    public final String name;

    public NamedKey(String str) {
        this.name = str;
    }

}
