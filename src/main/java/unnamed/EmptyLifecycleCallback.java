/*
 * Gives onStart, onStop and onDestroy empty bodies so subclasses override only what they need.
 */
package unnamed;

/**
 * <生命周期监听的空实现>
 * <有时重载方法不需要全部实现，可以继承这个类>
 *
 */
public class EmptyLifecycleCallback implements LifecycleCallback {

    @Override
    public void onStart() { }

    @Override
    public void onStop() { }

    @Override
    public void onDestroy() { }
}
