/*
 * Connectivity checks: whether the active network is connected, and whether a VPN-style network
 * interface is up.
 */
package com.xm.ark.base.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络状态工具
 */
public class NetUtil {

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A null context, a missing ConnectivityManager or no active network all read as not
        // connected.
        return info != null && info.isConnected();
    }

    /**
     * 是否存在处于开启状态的 VPN 网络接口
     */
    public static boolean isVPN() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // An interface counts when it is up, has at least one address, and its name starts
                // with tun, ppp or pptp. Any exception while listing interfaces reads as no VPN.
                if (ni.isUp() && ni.getInterfaceAddresses().size() > 0
                        && (ni.getName().startsWith("tun") || ni.getName().startsWith("ppp") || ni.getName().startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
