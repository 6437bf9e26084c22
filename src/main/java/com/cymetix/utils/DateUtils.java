/*
 * Formats server timestamps given in Unix seconds with SimpleDateFormat patterns, in the device's
 * default time zone and locale. It also writes the current local time into a pull-to-refresh
 * view's last-updated label.
 */
package com.cymetix.utils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化，服务器的时间为Unix秒
 */
public class DateUtils {

	/**
	 * 年月日，如 2015-03-08
	 */
	public static String getOrderDate(long time) {
		return format(time, "yyyy-MM-dd");
	}

	/**
	 * 月日时分，如 03-08 14:30
	 */
	public static String getOrderDate1(long time) {
		return format(time, "MM-dd HH:mm");
	}

	/**
	 * 年月，如 2015.03（毕业时间、工作起止时间）
	 */
	public static String getOrderDate2(long time) {
		return format(time, "yyyy.MM");
	}

	/**
	 * 下拉刷新控件显示最后更新时间
	 */
	public static void setLastUpdateTime(PullToRefreshBase<?> view) {
		String text = "最后更新：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		view.getLoadingLayoutProxy().setLastUpdatedLabel(text);
	}

	private static String format(long time, String pattern) {
		// Seconds become milliseconds for Date: 90 gives 90000 ms. Each call gets its own
		// formatter, since SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat(pattern).format(new Date(time * 1000L));
	}
}
