package unnamed;

/**
 * Information about a type, its handlers and its parent type.
 */
public interface TypeInfo {
	EventHandler[] getHandlers();

	TypeInfo getParent();

	Class<?> getType();
}
