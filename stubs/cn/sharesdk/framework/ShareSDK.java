// Stand-in for the ShareSDK framework (not served by any registry): initialisation only keeps the
// application context; sharing itself goes through Android's share sheet (see OnekeyShare).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	private static Context appContext = null;

	public static void initSDK(Context context) {
		appContext = context.getApplicationContext();
	}
}
