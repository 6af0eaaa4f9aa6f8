/*
 * Returns the descriptor's members that are FunctionModifiers, in their original order, dropping
 * all others.
 */
package unnamed

fun ClassDescriptor<*>.filterFunctions(): Collection<FunctionModifiers<*>> =
        members.mapNotNull { it as? FunctionModifiers<*> }
