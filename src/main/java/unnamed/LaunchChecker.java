package unnamed;

/** Host hook that checks the launch page (SceneAdParams.launchPageChecker). */
public interface LaunchChecker<T> {
}
