/*
 * Concrete ValueEmitter that adds nothing, so it takes every interface member's default.
 */
package unnamed

class DefaultValueEmitter : ValueEmitter
