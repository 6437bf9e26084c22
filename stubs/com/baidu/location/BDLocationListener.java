// Stand-in for the Baidu location SDK (not served by any registry): callbacks for location fixes.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
