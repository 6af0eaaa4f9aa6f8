/*
 * Abstract JobHolder base whose type parameter limits the held job to a ScopedJob subtype.
 */
package unnamed

abstract class HandleBase<J : ScopedJob>(job: J) : JobHolder<J>(job)
