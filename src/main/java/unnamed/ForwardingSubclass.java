/*
 * ComponentBase subclass that only passes the given delegate to ComponentBase's constructor.
 */
package unnamed;

public final class ForwardingSubclass extends ComponentBase {

	public ForwardingSubclass(ComponentBase delegate) {
		super(delegate);
	}

}
