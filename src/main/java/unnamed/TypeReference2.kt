package unnamed

/**
 * A type with its classifier, nullability and type arguments.
 */
interface TypeReference2 : AnnotatedDeclaration {
    val classifier: ExperimentalApi11?

    val isMarkedNullable: Boolean

    val arguments: List<TypeArgument>
}
