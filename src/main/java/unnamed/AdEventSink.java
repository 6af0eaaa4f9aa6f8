package unnamed;

/** A receiver of ad events (NoOpAdEventSink takes none). */
public interface AdEventSink {
}
