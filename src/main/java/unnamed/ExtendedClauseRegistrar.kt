/*
 * A public interface extending ClauseRegistrar that declares no members of its own.
 */
package unnamed

public interface ExtendedClauseRegistrar : ClauseRegistrar
