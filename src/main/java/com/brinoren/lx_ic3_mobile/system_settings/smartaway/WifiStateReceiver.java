/*
 * Rebuilds the smart away cells when Wi-Fi is switched on or off. Each broadcast is compared
 * against a cached state seeded from the fragment at construction.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

class WifiStateReceiver extends BroadcastReceiver {
    final SmartAwayFragment fragment;

    private boolean wifiEnabled;

    public WifiStateReceiver(SmartAwayFragment fragment) {
        this.fragment = fragment;
        this.wifiEnabled = this.fragment.isWifiOn();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean flag;
        flag = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
        if (flag != this.wifiEnabled) {
            // Broadcasts that repeat the cached state are ignored; flipping the cache keeps it
            // equal to flag.
            this.wifiEnabled = !this.wifiEnabled;
            this.fragment.rebuildCells();
        }
    }
}
