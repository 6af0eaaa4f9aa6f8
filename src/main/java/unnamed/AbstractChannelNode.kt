/*
 * Abstract base joining CancellableNode with Disposable2 that declares no members of its own.
 */
package unnamed

abstract class AbstractChannelNode : CancellableNode(), Disposable2 {
}
