/*
 * Maps the device's current connection to WIFI, MOBILE or NONE by reading the Wi-Fi and mobile
 * network states through the application context. As a side effect, each call stores both states
 * in public static fields.
 */
package com.cymetix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cymetix.base.BaseApplication;

public class NetWorkUtils {

	private Context mContext;
	/**
	 * Overwritten on every getConnectState call; null when the device reports no info for that
	 * network type.
	 */
	public static NetworkInfo.State wifiState = null;
	public static NetworkInfo.State mobileState = null;

	public NetWorkUtils(Context context) {
		mContext = context;
	}

	public static   NetWorkState getConnectState() {

		ConnectivityManager manager = (ConnectivityManager) BaseApplication
				.getInstance().getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		manager.getActiveNetworkInfo();
		// devices without a given radio report no info for that type
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		wifiState = wifiInfo != null ? wifiInfo.getState() : null;
		NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		mobileState = mobileInfo != null ? mobileInfo.getState() : null;
		// Wi-Fi not connected with mobile connected gives MOBILE; neither connected gives NONE;
		// both branches need both states to be present.
		if (wifiState != null && mobileState != null
				&& NetworkInfo.State.CONNECTED != wifiState
				&& NetworkInfo.State.CONNECTED == mobileState) {
			return NetWorkState.MOBILE;
		} else if (wifiState != null && mobileState != null
				&& NetworkInfo.State.CONNECTED != wifiState
				&& NetworkInfo.State.CONNECTED != mobileState) {
			return NetWorkState.NONE;
		}else if (wifiState != null && NetworkInfo.State.CONNECTED == wifiState) {
			return NetWorkState.WIFI;
		}
		
		// Reached when Wi-Fi is not connected and one of the states is null, so even a connected
		// mobile network without Wi-Fi info yields NONE.
		return NetWorkState.NONE;
	}

	public enum NetWorkState {
		WIFI,
		MOBILE,
		NONE
	}
	


}
