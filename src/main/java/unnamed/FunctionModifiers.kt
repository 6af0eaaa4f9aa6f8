package unnamed

/**
 * Functions and function-like declarations.
 */
interface FunctionModifiers<R> : Invocable<R>, CallableMember<R> {
    /**
     * Returns `true` if this function has been declared `external`.
     */
    val isExternal: Boolean

    /**
     * Returns `true` if this function has been declared `infix`.
     */
    val isInfix: Boolean

    /**
     * Returns `true` if this function has been declared `inline`.
     */
    val isInline: Boolean

    /**
     * Returns `true` if this function has been declared `operator`.
     */
    val isOperator: Boolean

    /**
     * Returns `true` if this function has been declared `suspend`.
     */
    override val isSuspend: Boolean
}
