package unnamed;

/**
 * Posted on EventBus when the Home key sends the app to the background (HomeKeyMonitor).
 */
public class AppEvent {
}
