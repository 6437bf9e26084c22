/*
 * Exposes static helpers that forward to BaseFunction for phone number and GPS checks and to
 * PositionFunction for location. Every location call goes through PositionFunction.getInstance,
 * which creates the shared client if needed and starts it each time.
 */
package com.cymetix.factory;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.cymetix.function.BaseFunction;
import com.cymetix.function.PositionFunction;

/**
 * 工具类：负责工具类不涉及业务逻辑
 * 
 * 
 */
public class CommonFactory {
	public final static String tag = "CommonFactory"; // log tag

	public final static String getMyPhoneNumber(Context context) {
		return BaseFunction.getMyPhoneNumber(context);
	}

	public final static boolean isGPSOpen(Context context) {
		return BaseFunction.isGPSOpen(context);
	}

	public final static void openGPS(Context context) {
		BaseFunction.openGPS(context);
	}

	public final static LocationClient getLocationClient(Context context) {

		return PositionFunction.getInstance(context).getLocation(context);
	}

	/**
	 * getInstance runs first, so the client is created if null and started before
	 * closeLocationClient checks isStarted.
	 */
	public final static void closeLocationClient(Context context) {

		PositionFunction.getInstance(context).closeLocationClient();
	}

	public final static String getMyAddress(Context context,
			PositionFunction.AddressStyle addressStyle) {

		return PositionFunction.getInstance(context).getAddress(context, addressStyle);
	};

}
