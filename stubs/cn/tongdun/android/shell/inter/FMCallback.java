// Stand-in for the Tongdun anti-fraud SDK (cn.tongdun.android.shell, not served): told the device
// fingerprint ("black box") once the SDK has made it.
package cn.tongdun.android.shell.inter;

public interface FMCallback {
    void onEvent(String blackBox);
}
