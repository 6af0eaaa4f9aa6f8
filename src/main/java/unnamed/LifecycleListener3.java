package unnamed;

/**
 * 生命周期监听
 * Lifecycle listener
 */
public interface LifecycleListener3 {

  void onStart();

  void onStop();

  void onDestroy();
}
