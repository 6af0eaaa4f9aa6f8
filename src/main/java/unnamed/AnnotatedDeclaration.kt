/*
 * Interface for declarations that expose their Java annotations as a list.
 */
package unnamed

import java.lang.annotation.Annotation

public interface AnnotatedDeclaration {
    public val annotations: List<Annotation>
}
