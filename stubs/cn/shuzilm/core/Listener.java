// Stand-in for the Shumeng device-id SDK (cn.shuzilm.core, not served): receives the device id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
