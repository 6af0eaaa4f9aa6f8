/*
 * Receives a device id from the cn.shuzilm query. A usable id is saved as the cdid and either sent
 * to the user service or held on the host until user info exists. An unusable id triggers another
 * query through a fresh listener while the host's counter allows it. When no retry is made, a
 * registered ShumengInitListener learns whether the id was valid and which cdid is stored.
 */
package unnamed;

import android.text.TextUtils;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.xm.ark.adcore.core.MdidInfo;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.Objects;

public final class DeviceIdListener implements Listener {

    public final AppConfig host;

    public DeviceIdListener(AppConfig ins) {
        host = ins;
    }

    @Override
    public final void handler(String deviceId) {
        AppConfig host = this.host;
        Objects.requireNonNull(host);
        boolean empty = TextUtils.isEmpty(deviceId);
        // An id made only of '0' characters counts as invalid
        boolean valid = false;
        if (!empty) {
            // Trimming first means a blank id is also invalid; for example "0000" stays invalid
            // while " 00a0 " is valid.
            char[] chars = deviceId.trim().toCharArray();
            for (char c : chars) {
                if (c != '0') {
                    valid = true;
                    break;
                }
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (!valid) {
            String message = StringDecoder.decode("");
            StringDecoder.decode("");
            // The toast appears only in debug mode with a working network.
            if (AdSdkManager.isDebugMode() && Machine.isNetworkOK(host.context)) {
                ToastUtils.showSingleToast(host.context, message, true);
            }
            // The counter lives on host and is shared across retries; starting from 0, the first
            // failure retries and the second falls through to the listener notification.
            if (++host.state <= 1) {
                Main.getQueryID(host.context, AdSdkManager.getChannel(), null, 1, new DeviceIdListener(host));
                return;
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // An id equal to the stored cdid changes nothing.
            if (!deviceId.equals(AdSdkManager.mdidInfo.getCdid())) {
                AdSdkManager.mdidInfo.setCdid(deviceId);
                MdidInfo info = AdSdkManager.mdidInfo;
                // When getWxUserInfo returns null, the id waits in pendingCdid instead of being
                // sent.
                if (ModuleService.getService(IUserService.class).getWxUserInfo() == null) {
                    host.pendingCdid = deviceId;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    ModuleService.getService(IUserService.class)
                            .updateUserCdid(deviceId, new CdidUpdateCallback(host, deviceId), CdidUpdateErrorListener.INSTANCE);
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
        // Reached on a valid id or once retries run out; after a failure the listener receives the
        // previously stored cdid.
        ShumengInitListener shumengInitListener = AdSdkManager.sceneParams.getShumengInitListener();
        if (shumengInitListener != null) {
            String cdid = AdSdkManager.mdidInfo.getCdid();
            shumengInitListener.onInit(valid, cdid);
        }
    }
}
