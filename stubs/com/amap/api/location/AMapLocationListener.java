// Stand-in for the AMap location SDK (the served versions lack the android LocationListener
// methods the app overrides): android's listener plus a callback for AMap fixes.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
	void onLocationChanged(AMapLocation location);
}
