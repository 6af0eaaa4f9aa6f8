/*
 * Lets the fragment move from its start layout to its content layout only when Wi-Fi is enabled
 * and the connection reports a non-zero IP address; otherwise a toast says Wi-Fi is not connected.
 */
package unnamed;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.lorvaria.cleaner.databinding.ActivityPreventRubnetBinding;
import com.lorvaria.cleaner.page.preventrubnet.PreventRubNetFragment;
import com.xm.ark.base.utils.toast.ToastUtils;

public final class WifiCheckClickListener implements View.OnClickListener {
    public final PreventRubNetFragment fragment;

    public WifiCheckClickListener(PreventRubNetFragment preventRubNetFragment) {
        this.fragment = preventRubNetFragment;
    }

    @Override
    public final void onClick(View view) {
        PreventRubNetFragment preventRubNetFragment = this.fragment;
        boolean z = false;
        WifiManager wifiManager = (WifiManager) preventRubNetFragment.getContext().getApplicationContext().getSystemService("wifi");
        if (wifiManager != null) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // A null connection info counts as address 0, which is treated as not connected.
            boolean z2 = (connectionInfo == null ? 0 : connectionInfo.getIpAddress()) != 0;
            if (wifiManager.isWifiEnabled() && z2) {
                z = true;
            }
        }
        // On success the content layout is shown and the start layout hidden.
        if (!z) {
            ToastUtils.showSingleToast(preventRubNetFragment.getContext(), "你还未连接WiFi");
            return;
        }
        ((ActivityPreventRubnetBinding) preventRubNetFragment.binding).contentLayout.setVisibility(View.VISIBLE);
        ((ActivityPreventRubnetBinding) preventRubNetFragment.binding).startLayout.setVisibility(View.GONE);
    }
}
