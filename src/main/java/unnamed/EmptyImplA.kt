/*
 * Implements ClauseRegistrar and declares no members or state of its own.
 */
package unnamed

public class EmptyImplA : ClauseRegistrar {
    
}
