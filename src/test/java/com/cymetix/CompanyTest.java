/*
 * Tests the company side: back presses on tab screens, the talent (seeker) list with its paging,
 * empty fields and row binding, the talent detail with its chat and share links, and the company's
 * own tab screens. registerSeeker adds extra seekers directly on the server, on top of the 5
 * seeded ones. Talents are located through the GetUserResumeList items in the list adapter, so
 * other entries are skipped, and a talent's name maps to the position that tap() needs.
 */
package com.cymetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cymetix.action.JianliJiluActivity;
import com.cymetix.action.LikeZhiweiActivity;
import com.cymetix.action.NewActionActivity;
import com.cymetix.action.PiPeiZhiweiActivity;
import com.cymetix.activity.MainActivity;
import com.cymetix.activity.R;
import com.cymetix.activity.SharepagerActivity;
import com.cymetix.adapter.GetUserResumeAdapter;
import com.cymetix.entity.Constant;
import com.cymetix.entity.GetUserResumeList;
import com.cymetix.function.ImageHelper;
import com.cymetix.geren.CompanyInfoPagerActivity;
import com.cymetix.geren.CompanyZhaopinActivity;
import com.cymetix.geren.SetActivity;
import com.cymetix.json.JsonGetUserResumeList;
import com.cymetix.manager.ZhiyeManager;
import com.cymetix.liaotian.ChatActivity;
import com.cymetix.tab.ActionActivity;
import com.cymetix.tab.CompanyActionActivity;
import com.cymetix.tab.CompanyInfoActivity;
import com.cymetix.tab.GerenActivity;
import com.cymetix.tab.ZhiweiActivity;
import com.cymetix.tab.ZhiyeActivity;
import com.cymetix.zhiwei.NiuRenActivity;
import com.cymetix.zhiwei.SearchActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;

/** The company side: back on the tab screens, the talent list and detail, the company's tabs. */
public class CompanyTest extends AppTestBase {

	// ---- helpers ----

	/** Names of the talents the list shows. */
	private List<String> talents(ListView list) {
		List<String> names = new ArrayList<String>();
		// Keeps only GetUserResumeList items, so adapter entries that are not talents don't count.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof GetUserResumeList) {
				names.add(((GetUserResumeList) item).getReal_name());
			}
		}
		return names;
	}

	private void waitForTalents(final ListView list, final int n) {
		// Polls, because the talent reply is handled off the main thread.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return talents(list).size() == n;
			}
		});
	}

	/** The list position of the talent with that name. */
	private int talentAt(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof GetUserResumeList && name.equals(((GetUserResumeList) item).getReal_name())) {
				return i;
			}
		}
		// Fails with the missing name instead of returning an unusable position.
		throw new AssertionError("no row " + name);
	}

	private String rowText(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps the talent's row and returns the intent it started. */
	private Intent tapTalent(ZhiyeActivity zhiye, String name) {
		ListView list = list(zhiye, R.id.zhiye_refresh_list);
		tap(list, talentAt(list, name));
		return started(zhiye);
	}

	/** A new job seeker, registered as RegisterActivity does it. */
	private void registerSeeker(int n) throws Exception {
		// Each n gives a distinct mobile number: for n = 3 it is "1390000" + 1003 = 13900001003.
		String mobile = "1390000" + (1000 + n);
		// registerUser needs the verification code, which is read from the getVerifiCode reply.
		String code = new JSONObject(post("f", "getVerifiCode", "mobile", mobile, "length", "6")).getString("code");
		// user_type 0 makes the account a seeker, the type the talent list shows.
		post("f", "registerUser", "uname", "t" + n + "@example.com", "mobile", mobile, "upwd", PASSWORD,
				"user_type", "0", "code", code);
	}

	private String tabAfterBack(MainActivity main, Class<?> tab) {
		TabHost host = main.getTabHost();
		// Each tab is tagged with its activity's class name.
		host.setCurrentTabByTag(tab.getName());
		assertEquals(tab, main.getCurrentActivity().getClass());
		// The back press goes to the tab's own activity; the returned tag shows where it switched
		// to.
		main.getCurrentActivity().onBackPressed();
		return host.getCurrentTabTag();
	}

	// ---- back on a tab screen ----

	@Test
	public void backOnTabScreenSwitchesTabs() {
		signIn(SEEKER, "0");
		MainActivity seeker = open(MainActivity.class);
		// Back on a seeker tab lands on the job list tab.
		assertEquals(ZhiweiActivity.class.getName(), tabAfterBack(seeker, GerenActivity.class));
		assertEquals(ZhiweiActivity.class.getName(), tabAfterBack(seeker, ActionActivity.class));
		signIn(COMPANY, "1");
		MainActivity company = open(MainActivity.class);
		// Back on a company tab lands on the talent list tab.
		assertEquals(ZhiyeActivity.class.getName(), tabAfterBack(company, CompanyInfoActivity.class));
		assertEquals(ZhiyeActivity.class.getName(), tabAfterBack(company, CompanyActionActivity.class));
	}

	// ---- talent list ----

	@Test
	public void talentListShowsSeekersAndOpensDetailAndSearch() {
		signIn(COMPANY, "1");
		ZhiyeActivity zhiye = open(ZhiyeActivity.class);
		waitForTalents(list(zhiye, R.id.zhiye_refresh_list), 5);
		// The 5 seeded seekers, in the order the server returns them.
		assertEquals(Arrays.asList("刘洋", "陈静", "孙悦", "张伟", "赵磊"), talents(list(zhiye, R.id.zhiye_refresh_list)));

		Intent detail = tapTalent(zhiye, "陈静");
		assertEquals(NiuRenActivity.class, classOf(detail));
		assertEquals("106", detail.getStringExtra("uid"));
		assertEquals("13800000006", detail.getStringExtra("niuren_mobile_text"));
		assertEquals("2", detail.getStringExtra("niuren_sex_text"));

		click(zhiye, R.id.header_btn_rigth);
		assertEquals(SearchActivity.class, nextStarted(zhiye));
	}

	@Test
	public void talentListPagesByTenThenSaysNoMore() throws Exception {
		// 6 new seekers plus the 5 seeded ones make 11: page 1 shows 10, and a pull up adds the
		// 11th.
		for (int n = 0; n < 6; n++) {
			registerSeeker(n);
		}
		signIn(COMPANY, "1");
		ZhiyeActivity zhiye = open(ZhiyeActivity.class);
		ListView list = list(zhiye, R.id.zhiye_refresh_list);
		waitForTalents(list, 10);
		PullToRefreshListView pulled = (PullToRefreshListView) zhiye.findViewById(R.id.zhiye_refresh_list);
		pull(pulled, Mode.PULL_FROM_END);
		waitForTalents(list, 11);
		pull(pulled, Mode.PULL_FROM_END);
		// There is no third page, so the no-more toast shows and the pull must still end.
		waitForToast("当前没有更多数据了");
		waitFor(() -> !pulled.isRefreshing());
		assertEquals(11, talents(list).size());
		pull(pulled, Mode.PULL_FROM_START);
		waitForTalents(list, 10);
		// a pull down ends when the server is out of reach, and when it has no seekers left
		System.setProperty("http.proxyPort", "1");
		pull(pulled, Mode.PULL_FROM_START);
		waitFor(() -> !pulled.isRefreshing());
		// Points the proxy port back at the test server. The next line then removes every
		// user_type 0 account, so the reload that follows must end with 0 rows.
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		((List<JSONObject>) field(server, "users")).removeIf(u -> u.optInt("user_type") == 0);
		pullTo(zhiye, R.id.zhiye_refresh_list, Mode.PULL_FROM_START, 0);
	}

	@Test
	public void talentReplyWithoutDataGivesNoTalents() {
		// A reply with status false and no data parses to an empty list instead of failing.
		assertTrue(JsonGetUserResumeList.jsonGetUserResumeList("{\"status\":false,\"count\":0}").isEmpty());
	}

	@Test
	public void talentRequestWithoutReplyEndsTheRefresh() {
		final PullToRefreshListView talents = new PullToRefreshListView(context());
		// In this pull-to-refresh library the argument only turns off the scroll. The list is left
		// in the refreshing state, so the wait below shows that the failed request ends it.
		talents.setRefreshing(false);
		System.setProperty("http.proxyPort", "1");
		ZhiyeManager.getAllZhiye("getUserResumeList", "", "", "", "", "", "", "", "", null, talents, null);
		waitFor(() -> !talents.isRefreshing());
	}

	@Test
	public void talentRowsShowUnlimitedForEmptyFieldsAndResumeAdapterBindsRows() throws Exception {
		registerSeeker(0);
		signIn(COMPANY, "1");
		ZhiyeActivity zhiye = open(ZhiyeActivity.class);
		ListView list = list(zhiye, R.id.zhiye_refresh_list);
		waitForTalents(list, 6);
		// The seeker added by registerSeeker has an empty real name, so its row is found by "".
		// Each of its empty fields must show 不限.
		View empty = list.getAdapter().getView(talentAt(list, ""), null, list);
		for (int id : new int[] { R.id.zhiweiaddress_text, R.id.zhiweimoney_text, R.id.zhiweiyear_text,
				R.id.zhiweixueli_text }) {
			assertEquals("不限", rowText(empty, id));
		}

		GetUserResumeList chen = (GetUserResumeList) list.getAdapter().getItem(talentAt(list, "陈静"));
		// Binds 陈静's item through a fresh one-item GetUserResumeAdapter, separate from the
		// screen's own list.
		View row = new GetUserResumeAdapter(zhiye, Arrays.asList(chen)).getView(0, null, new ListView(zhiye));
		assertEquals("UI设计师", rowText(row, R.id.zhiweiname_text));
		assertEquals("15K-25K", rowText(row, R.id.zhiweimoney_text));
	}

	@Test
	public void talentRowsStillBindAfterImageLoadsAreCancelled() {
		// Cancels the shared ImageHelper's loads before the screen opens; the rows must still show
		// their text.
		ImageHelper.getInstance(context()).cancelTask();
		signIn(COMPANY, "1");
		ZhiyeActivity zhiye = open(ZhiyeActivity.class);
		ListView list = list(zhiye, R.id.zhiye_refresh_list);
		waitForTalents(list, 5);
		View row = list.getAdapter().getView(talentAt(list, "陈静"), null, list);
		assertEquals("UI设计师", rowText(row, R.id.zhiweiname_text));
	}

	// ---- talent detail ----

	@Test
	public void talentDetailShowsResumeAndContacts() throws Exception {
		signIn(COMPANY, "1");
		ZhiyeActivity zhiye = open(ZhiyeActivity.class);
		waitForTalents(list(zhiye, R.id.zhiye_refresh_list), 5);
		// Opens the detail with the intent that the tapped row started.
		final NiuRenActivity niuren = open(NiuRenActivity.class, tapTalent(zhiye, "陈静"));
		assertEquals("陈静", text(niuren, R.id.niuren_name_text));
		assertEquals("女", text(niuren, R.id.niuren_sex_text));
		// The resume line arrives with a later reply, so it is polled.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "清华大学|设计艺术学|硕士".equals(text(niuren, R.id.niuren_info_text));
			}
		});
		assertEquals("UI设计师", text(niuren, R.id.niuren_jobtitle_text));
		// the signed-in company's own info stays (its profile and lists read it)
		assertEquals("李娜", Constant.getUserInfo.getReal_name());
		assertEquals(102, Constant.getUserInfo.getUid());
		assertTrue(text(niuren, R.id.niuren_edutime_text).startsWith("毕业时间：2013."));

		click(niuren, R.id.newzhiwei_btn);
		assertEquals(View.GONE, niuren.findViewById(R.id.niuren_jianjie_linear).getVisibility());
		assertEquals(View.VISIBLE, niuren.findViewById(R.id.niuren_zuopin_rel).getVisibility());
		click(niuren, R.id.remenzhiwei_btn);
		assertEquals(View.VISIBLE, niuren.findViewById(R.id.niuren_jianjie_linear).getVisibility());

		click(niuren, R.id.geren_btn_lianxi);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(niuren).peekNextStartedActivity() != null;
			}
		});
		Intent chat = shadowOf(niuren).getNextStartedActivity();
		assertEquals(ChatActivity.class, classOf(chat));
		// The expected chat id is taken from the server's Encrypt reply for the seeker's mobile,
		// not hard-coded.
		String code = new JSONObject(post("f", "Encrypt", "str", "13800000006", "type", "encode")).getString("str");
		assertEquals(code, chat.getStringExtra("userId"));

		click(niuren, R.id.header_btn_rigth);
		assertEquals(SharepagerActivity.class, nextStarted(niuren));
	}

	// ---- company tabs ----

	@Test
	public void companyTabsOpenTheirScreens() {
		signIn(COMPANY, "1");
		CompanyActionActivity action = open(CompanyActionActivity.class);
		// rows and screens are paired by index.
		int[] rows = { R.id.conform_resume_rel, R.id.look_record_rel, R.id.like_niuren_rel, R.id.new_action_rel };
		Class<?>[] screens = { PiPeiZhiweiActivity.class, JianliJiluActivity.class, LikeZhiweiActivity.class,
				NewActionActivity.class };
		for (int i = 0; i < rows.length; i++) {
			click(action, rows[i]);
			assertEquals(screens[i], nextStarted(action));
		}

		CompanyInfoActivity me = open(CompanyInfoActivity.class);
		assertEquals("李娜", text(me, R.id.text_name));
		// The header image must have a drawable set.
		assertTrue(((ImageView) me.findViewById(R.id.company_info_headimg)).getDrawable() != null);
		int[] buttons = { R.id.company_info_setbtn, R.id.company_info_relziliao, R.id.company_info_relInformation,
				R.id.company_info_sharebtn };
		Class<?>[] targets = { SetActivity.class, CompanyInfoPagerActivity.class, CompanyZhaopinActivity.class,
				SharepagerActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			click(me, buttons[i]);
			assertEquals(targets[i], nextStarted(me));
		}
	}
}
