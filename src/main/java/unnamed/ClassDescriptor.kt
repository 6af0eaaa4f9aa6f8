package unnamed

interface ClassDescriptor<T : Any> : MembersOwner, AnnotatedDeclaration, ExperimentalApi {
    /** The fully-qualified name of the class, or `null` if it has none */
    val qualifiedName: String?

    /** All members of the class */
    override val members: Collection<CallableMember<*>>

    val supertypes: List<TypeReference2>

    val typeParameters: List<TypeParameterInfo>

    /** All the constructors defined in the class */
    val constructors: Collection<FunctionModifiers<T>>

    /** Contains nested classes and interfaces */
    val nestedClasses: Collection<ClassDescriptor<*>>
}
