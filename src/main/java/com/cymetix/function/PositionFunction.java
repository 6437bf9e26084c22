/*
 * Wraps a single static location client shared by all callers. getInstance makes the object and
 * client on first use and calls start on every call; getAddress sets options and registers a
 * listener that, on GPS or network fixes, stores one part of the address in the static address
 * field. getAddress returns that field at once, so it gives what earlier callbacks stored, not a
 * result of this call.
 */
package com.cymetix.function;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class PositionFunction {
	private static final String TAG = "PositionFunction";
	/**
	 * Written only by listener callbacks and read by getAddress, so all callers see the same last
	 * value.
	 */
	private static String address = "";

	private static PositionFunction thisObject = null;
	public static PositionFunction getInstance(Context context) {
		if (thisObject == null) {
			thisObject = new PositionFunction();
		}

		// The context is used only when the client is first made; later calls ignore it.
		if (mLocationClient == null) {
			mLocationClient = new LocationClient(context);
		}

		mLocationClient.start();

		return thisObject;
	}

	public enum AddressStyle {
		ADD_ALL, ADD_PROVINCE, ADD_CITY, ADD_CONTY, ADD_STREET
	}

	/**
	 * Returns the same shared client as getInstance; context matters only if the client is still
	 * null.
	 */
	public LocationClient getLocation(Context context) {
		if (mLocationClient == null) {
			mLocationClient = new LocationClient(context);
		}

		return mLocationClient;
	}
	
    private static LocationClient mLocationClient = null;  

	/*
	 * 
	 * 位置信息收集
	 */
	public String getAddress(Context context,
			final AddressStyle addressStyle) {

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setPriority(LocationClientOption.NetWorkFirst);
		option.setProdName("locSDKDemo2");
		// 设置扫描间隔，单位是毫秒
		option.setScanSpan(5000);
		option.setAddrType("all");

		// Options apply to the shared client, so each call resets them for every user of it.
		mLocationClient.setLocOption(option);
		System.out.println("57");
		mLocationClient.registerLocationListener(new BDLocationListener() {

			@Override
			public void onReceivePoi(BDLocation location) {

			}

			@Override
			public void onReceiveLocation(BDLocation location) {

				if (location == null) {
					Log.v(TAG, "location == null");
				} else if (location.getLocType() == BDLocation.TypeGpsLocation
						|| location.getLocType() == BDLocation.TypeNetWorkLocation) {
					Log.v(TAG, location.getLocType() == BDLocation.TypeGpsLocation ? "GPS \ufffd\ufffd\u03bb..."
							: "network \ufffd\ufffd\u03bb...");

					// GPS and network fixes honour addressStyle. Other location types leave address
					// unchanged.
					switch (addressStyle) {
					case ADD_ALL:
						address = location.getAddrStr().toString()
								.trim();

						break;
					case ADD_PROVINCE:
						address = location.getProvince().toString().trim();

						break;
					case ADD_CITY:
						address = location.getCity().toString().trim();
						break;
					case ADD_CONTY:
						address = location.getDistrict().toString()
								.trim();
						break;
					case ADD_STREET:
						address = location.getStreet().toString().trim();

						break;
					default:
						System.out.println("ADD_ALL--" + address);
						break;
					}

				}
			}
		});

		Log.v(TAG, "\ufffd\ufffd\u03bb\u03bb\ufffd\ufffd\u03aa\ufffd\ufffd" + address);

		System.out.println("定位地址:" + address);

		return address;

	}
	
    /**
     * The client object is kept after stop, so a later getInstance starts the same one again.
     */
    public void closeLocationClient() {  
    	if(mLocationClient == null){
    		System.out.println("LocationClient is null");
    	}else if(mLocationClient.isStarted()){
    		System.out.println("LocationClient is started");
        	mLocationClient.stop();  
        	
    	}
    }  
}
