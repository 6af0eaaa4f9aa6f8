/*
 * Implements AdEventSink without declaring any members of its own.
 */
package unnamed;

public class NoOpAdEventSink implements AdEventSink {
}
