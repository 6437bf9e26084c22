/*
 * Covers the company user: its stored profile and the editors that its rows open, posting a job
 * and then finding it on the server and in the newest list, and the toast shown when the network
 * drops. Replies are handled off the main thread, so checks poll a static field, the server, or
 * the list adapters. Network loss is faked by changing the shadow ConnectivityManager and
 * broadcasting CONNECTIVITY_ACTION.
 */
package com.cymetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;

import com.cymetix.activity.AddZhiweiActivity;
import com.cymetix.activity.CompanyGerenItemActivity;
import com.cymetix.activity.CompanyLiangdianActivity;
import com.cymetix.activity.R;
import com.cymetix.entity.Constant;
import com.cymetix.entity.GetCompanyAtjobs;
import com.cymetix.entity.Zhiwei;
import com.cymetix.geren.CompanyGerenInfoActivity;
import com.cymetix.geren.CompanyInfoPagerActivity;
import com.cymetix.geren.CompanyZhaopinActivity;
import com.cymetix.geren.UpdateInfoActivity;
import com.cymetix.tab.CompanyInfoActivity;
import com.cymetix.tab.ZhiweiActivity;
import com.cymetix.tab.ZhiyeActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The company side: its stored profile, posting a job, and a lost network told on the open screen. */
public class CompanyProfileTest extends AppTestBase {

	// ---- company profile ----

	@Test
	public void companyProfileShowsStoredDataAndEditRowsOpenEditors() {
		// Static fields keep their values between tests in the same JVM. Clearing this one makes
		// the wait below see only the profile that this test loads.
		Constant.getCompanyPro = null;
		signIn(COMPANY, "1");
		open(CompanyInfoActivity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Constant.getCompanyPro != null;
			}
		});
		// Opened only after the profile has arrived, because the asserts below expect its stored
		// fields.
		CompanyInfoPagerActivity pager = open(CompanyInfoPagerActivity.class);
		assertEquals("北京星辰互动科技有限公司", text(pager, R.id.company_info_cpname));
		assertEquals("100-500人", text(pager, R.id.company_info_people));
		assertEquals("北京", text(pager, R.id.company_info_address));
		assertTrue(text(pager, R.id.company_info_jieshao).startsWith("星辰互动成立于2010年"));
		click(pager, R.id.company_info_editbtn);
		assertEquals(CompanyGerenInfoActivity.class, nextStarted(pager));

		CompanyGerenInfoActivity edit = open(CompanyGerenInfoActivity.class);
		assertEquals("星辰互动", text(edit, R.id.text_companygereninfo_jianchen));
		int[] rows = { R.id.rel_companygereninfo_name, R.id.rel_companygereninfo_sex,
				R.id.rel_companygereninfo_jianchen, R.id.rel_companygereninfo_guimo,
				R.id.rel_companygereninfo_quanchen, R.id.rel_companygereninfo_address,
				R.id.rel_companygereninfo_jieshao };
		String[] titles = { "姓名", "性别", "公司简称", "公司规模", "公司全称", "公司地址", "公司介绍" };
		// rows and titles are paired by index, so both arrays must keep the same order and length.
		// Each row must open UpdateInfoActivity with its title in set_title.
		for (int i = 0; i < rows.length; i++) {
			click(edit, rows[i]);
			Intent next = started(edit);
			assertEquals(UpdateInfoActivity.class, classOf(next));
			assertEquals(titles[i], next.getStringExtra("set_title"));
		}
		click(edit, R.id.rel_companygereninfo_info);
		assertEquals(CompanyGerenItemActivity.class, nextStarted(edit));
		click(edit, R.id.rel_companygereninfo_liangdian);
		assertEquals(CompanyLiangdianActivity.class, nextStarted(edit));
	}

	@Test
	public void companyEditorsOfferEverySizeAndTakeAFullIntroduction() {
		signIn(COMPANY, "1");
		UpdateInfoActivity size = openEditor("公司规模");
		// The size editor lists 1000-10000人 at position 5.
		assertEquals("1000-10000人", list(size, R.id.list_update_info).getItemAtPosition(5));
		UpdateInfoActivity about = openEditor("公司介绍");
		String text = "星辰互动成立于2010年，专注移动互联网产品研发。";
		// The whole introduction must come back unchanged.
		type(about, R.id.text_update_info, text);
		assertEquals(text, text(about, R.id.text_update_info));
		assertEquals("140", text(about, R.id.text_max));
	}

	// ---- post a job ----

	@Test
	public void postedJobIsInTheNewestList() throws Exception {
		signIn(COMPANY, "1");
		CompanyZhaopinActivity zhaopin = open(CompanyZhaopinActivity.class);
		// 招聘职位 lists the company's own jobs
		final PullToRefreshListView ownJobs = (PullToRefreshListView) zhaopin.findViewById(R.id.companyzp_refresh_list);
		// The company starts with 6 jobs of its own on the server.
		waitFor(() -> ownTitles(ownJobs).size() == 6);
		assertTrue(ownTitles(ownJobs).contains("产品经理"));
		click(zhaopin, R.id.company_zhaopin_editbtn);
		assertEquals(AddZhiweiActivity.class, nextStarted(zhaopin));

		AddZhiweiActivity form = open(AddZhiweiActivity.class);
		final String title = "测试开发工程师";
		type(form, R.id.addzhiwei_text_type, "全职");
		type(form, R.id.addzhiwei_text_name, title);
		type(form, R.id.addzhiwei_text_money, "10K-15K");
		type(form, R.id.addzhiwei_text_job, "测试");
		type(form, R.id.addzhiwei_text_city, "上海");
		type(form, R.id.addzhiwei_text_xueli, "本科");
		type(form, R.id.addzhiwei_text_address, "上海市徐汇区漕河泾开发区");
		type(form, R.id.addzhiwei_text_info, "负责移动端自动化测试");
		// Submits the form; the new job is then checked on the server, not on screen.
		click(form, R.id.addzhiwei_zhaopin_surebtn);
		JSONObject job = waitForNewestJob(title);
		// 102 is the signed-in company user's uid.
		assertEquals(102, job.getInt("uid"));
		assertEquals("上海", job.getString("city"));
		assertEquals("负责移动端自动化测试", job.getString("content"));
		// Reloads until there are 7 rows: the 6 from before plus the new job.
		pullTo(zhaopin, R.id.companyzp_refresh_list, Mode.PULL_FROM_START, 7);
		assertTrue(ownTitles(ownJobs).contains(title));
		// A pull up past the last page must still end the refresh once the main looper has run.
		pull(ownJobs, Mode.PULL_FROM_END);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ownJobs.isRefreshing());

		final ZhiweiActivity zhiwei = open(ZhiweiActivity.class);
		final ListView list = list(zhiwei, R.id.zhiwei_refresh_list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return firstJob(list) != null;
			}
		});
		click(zhiwei, R.id.newzhiwei_btn);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return firstJob(list) != null && title.equals(firstJob(list).getTitle());
			}
		});
	}

	/** Waits until the newest job on the server has that title, and returns it. */
	private JSONObject waitForNewestJob(final String title) {
		// A one-element array, because a lambda can capture only effectively final locals; it
		// carries out the last job read inside the wait.
		final JSONObject[] newest = new JSONObject[1];
		waitFor(() -> {
			// Re-reads the server's job list on every poll and takes the first entry of data,
			// until that entry's title matches.
			newest[0] = new JSONObject(post("f", "getAllJobs", "from", "2", "p", "", "member_uid", ""))
					.getJSONArray("data").getJSONObject(0);
			return title.equals(newest[0].getString("title"));
		});
		return newest[0];
	}

	private List<String> ownTitles(PullToRefreshListView list) {
		List<String> titles = new ArrayList<String>();
		ListView rows = list.getRefreshableView();
		// Counts only GetCompanyAtjobs items, so adapter entries of any other type are skipped.
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if (rows.getAdapter().getItem(i) instanceof GetCompanyAtjobs) {
				titles.add(((GetCompanyAtjobs) rows.getAdapter().getItem(i)).getTitle());
			}
		}
		return titles;
	}

	private Zhiwei firstJob(ListView list) {
		// Returns the first Zhiwei item, or null while no job rows are loaded yet.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof Zhiwei) {
				return (Zhiwei) list.getAdapter().getItem(i);
			}
		}
		return null;
	}

	// ---- network lost ----

	private void connectivityChanged() {
		// Idling the main looper lets the app's receivers run before the caller checks the toasts.
		context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void lostNetworkIsToldOnTheOpenScreen() {
		signIn(COMPANY, "1");
		open(ZhiyeActivity.class);
		// Drops earlier toasts, so the checks below see only toasts shown from here on.
		ShadowToast.reset();
		// a change while still connected tells nothing
		connectivityChanged();
		assertNotEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());

		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network and both wifi and mobile disconnected, the next broadcast finds
		// no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.DISCONNECTED));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
				NetworkInfo.State.DISCONNECTED));
		connectivityChanged();
		assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
	}
}
