/*
 * Callback that receives a connection state code together with a text reason.
 */
package com.cymetix.service;

public interface IConnectionStatusCallback {
	void connectionStatusChanged(int connectedState, String reason);
}
