// Stand-in for the AMap location SDK: a location fix, an android Location. Nothing makes one here.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	public AMapLocation(String provider) {
		super(provider);
	}
}
