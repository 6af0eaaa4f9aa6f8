/*
 * Implements ValueEmitter and declares no members or state of its own.
 */
package unnamed

public class EmptyImplB : ValueEmitter {
    
}
