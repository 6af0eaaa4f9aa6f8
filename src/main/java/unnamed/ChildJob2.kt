/*
 * Declares a job interface that adds no members beyond ScopedJob.
 */
package unnamed

interface ChildJob2 : ScopedJob
