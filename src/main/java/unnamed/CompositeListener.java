package unnamed;

/**
 * A {@link Listener2} and {@link Sizing}.
 */
@Deprecated
public interface CompositeListener extends Listener2, Sizing {
}
