/*
 * Abstract Android service base that shares the notification id used while services run.
 */
package com.cymetix.service;

import android.app.Service;

public abstract class BaseService extends Service {

	/**
	 * 用于Service运行时的Notification通知Id。
	 */
	protected static int SERVICE_NOTIFICATION = 1;
}
