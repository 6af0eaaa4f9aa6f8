/*
 * Joins StreamSubscriber and Subscription2 into one type, for objects that act as both.
 */
package unnamed;

public interface FlowSubscriber<T> extends StreamSubscriber<T>, Subscription2 {

}
