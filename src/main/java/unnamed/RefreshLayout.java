package unnamed;

/** The refresh layout whose state changes RefreshStateChangeListener hears (SmartRefreshLayout's RefreshLayout). */
public interface RefreshLayout {
}
