/*
 * Loads one page of resume-list data into a pull-to-refresh list. The method posts filter fields,
 * including the page "p", and parses the reply with JsonGetUserResumeList. It appends the rows to
 * the caller's data list, notifies the adapter, ends the refresh state and sets the last-updated
 * label. Rows are appended and never replace existing ones, so a full reload must clear mdata
 * first or rows repeat.
 */
package com.cymetix.manager;

import android.os.Handler;
import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cymetix.adapter.GetUserResumeListAdapter;
import com.cymetix.entity.GetUserResumeList;
import com.cymetix.function.DataUtil;
import com.cymetix.function.onDataListener;
import com.cymetix.json.JsonGetUserResumeList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

// 获取职业列表请求时需要的一些方法
public class ZhiyeManager {

	/**
	 * Shared by all calls; holds only the most recently parsed page.
	 */
	private static List<GetUserResumeList> list;

	/**
	 * 获取职业
	 *
	 */
	public static void getAllZhiye(// 获取职业
			String f, String p, String uid, String salary, String province,
			String city, String jobyear, String edu, String objective,
			final List<GetUserResumeList> mdata,
			final PullToRefreshListView zhiye_refresh_list,
			final GetUserResumeListAdapter getUserResumeListAdapter) {
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		paramList.add(new BasicNameValuePair("f", f));
		paramList.add(new BasicNameValuePair("p", p));
		paramList.add(new BasicNameValuePair("uid", uid));
		paramList.add(new BasicNameValuePair("salary", salary));
		paramList.add(new BasicNameValuePair("province", province));
		paramList.add(new BasicNameValuePair("city", city));
		paramList.add(new BasicNameValuePair("jobyear", jobyear));
		paramList.add(new BasicNameValuePair("edu", edu));
		paramList.add(new BasicNameValuePair("objective", objective));

		DataUtil.loadPost(new Handler(), paramList,
				"http://www.recruit-portal.example/Api/http.php", new onDataListener() {

			@Override
			public void onCompleted(String result) {
				if (result == null) {
					Log.e("POST_RESULT", result + "");
					// The refresh state is ended even when no reply arrives, while the data and
					// the last-updated label stay unchanged.
					zhiye_refresh_list.onRefreshComplete();
				} else {
					Log.e("POST_RESULT", result + "");
					list = JsonGetUserResumeList
							.jsonGetUserResumeList(result);
					mdata.addAll(list);

					// The adapter is notified only after mdata has been extended, so it redraws
					// with the new rows.
					getUserResumeListAdapter.notifyDataSetChanged();
					zhiye_refresh_list.onRefreshComplete();
					// 显示刷新时间
					setLastUpdateTime(zhiye_refresh_list);
				}
			}
		});
	}

	private static void setLastUpdateTime(
			PullToRefreshBase refreshList) {
		// The label is a fixed prefix followed by the current local time in year-month-day
		// hour:minute:second form.
		String text = "最后更新时间" + formatDateTime(System.currentTimeMillis(),
				"yyyy-MM-dd HH:mm:ss");

		refreshList.setLastUpdatedLabel(text);

	}

	public static String formatDateTime(long time, String format) {
		// A time of 0 gives an empty string rather than a formatted epoch date.
		if (0 == time) {
			return "";
		}

		// A new SimpleDateFormat is built on each call because the class is not thread-safe. It
		// uses the default locale and time zone.
		SimpleDateFormat mDateFormat = new SimpleDateFormat(format);
		return mDateFormat.format(new Date(time));
	}
}
