/*
 * Static helpers over Android system services. They read the SIM's line number, check whether the
 * GPS location provider is on, and open the system location settings screen, where the user turns
 * GPS on.
 */
package com.cymetix.function;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 基础功能：本机号码、GPS
 */
public class BaseFunction {

	/**
	 * 本机号码（SIM卡未写入号码时为空）
	 */
	public static String getMyPhoneNumber(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getLine1Number();
	}

	/**
	 * GPS是否打开
	 */
	public static boolean isGPSOpen(Context context) {
		LocationManager lm = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * 打开系统的位置设置界面，由用户打开GPS
	 */
	public static void openGPS(Context context) {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// The NEW_TASK flag lets this start an activity from a Context that is not an Activity,
		// such as the application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
