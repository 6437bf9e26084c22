// Stand-in for the easemob chat SDK (not served by any registry): groups are not used by the app,
// so loading them does nothing.
package com.easemob.chat;

public class EMGroupManager {
	private static EMGroupManager instance = null;

	public static synchronized EMGroupManager getInstance() {
		if (instance == null) {
			instance = new EMGroupManager();
		}
		return instance;
	}

	public void loadAllGroups() {
	}
}
