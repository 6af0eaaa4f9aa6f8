/*
 * Declares an abstract class that extends AbstractJobBase and adds no members of its own.
 */
package unnamed

public abstract class AbstractPlaceholder : AbstractJobBase()
