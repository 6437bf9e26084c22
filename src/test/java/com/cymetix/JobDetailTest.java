/*
 * Opens job 2004's detail from the hot list, signed in as a seeker or signed out. It checks the
 * job and company tabs and the favourite, delivery, chat and share actions, reading each action's
 * result back from the server's lists. Replies are handled off the main thread, so actions are
 * confirmed by waiting for a new toast with the expected text. One test points the HTTP proxy port
 * at a local server that answers with HTML and checks that the detail stays open. The chat and
 * share screens are also opened on their own.
 */
package com.cymetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cymetix.activity.R;
import com.cymetix.activity.SharepagerActivity;
import com.cymetix.liaotian.ChatActivity;
import com.cymetix.tab.ZhiweiActivity;
import com.cymetix.zhiwei.CompanyActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The job detail, chat and share screens. */
public class JobDetailTest extends AppTestBase {

	private static final int JOB = 2004; // 产品经理 at 星辰互动 (uid 102), first in the hot list

	/** Opens the hot list, taps its first job and waits until the detail has the company's reply. */
	private CompanyActivity openFirstHotJob() {
		ZhiweiActivity hot = open(ZhiweiActivity.class);
		ListView jobs = list(hot, R.id.zhiwei_refresh_list);
		waitForRows(jobs, 10);
		// Position 1 is the first data row after the list header, job 2004.
		tap(jobs, 1);
		CompanyActivity detail = openStarted(hot, CompanyActivity.class);
		// the company's reply fills its job list, the favourite reply toasts
		waitFor(() -> companyJobs(detail).size() == 6 && ShadowToast.shownToastCount() > 0);
		return detail;
	}

	private static List<String> companyJobs(Activity detail) {
		ListView list = (ListView) detail.findViewById(R.id.company_zhiwei_list);
		ListAdapter rows = list.getAdapter();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < rows.getCount(); i++) {
			// Each row is inflated fresh, and its job name is read.
			titles.add(((TextView) rows.getView(i, null, list).findViewById(R.id.company_info_zhiweiname)).getText().toString());
		}
		return titles;
	}

	private void clickForToast(Activity activity, int id, String text) {
		// The count taken before the click matters. After opening, the latest toast is already
		// 未收藏, and the second toggle expects 未收藏 again, so matching the text alone would pass at
		// once.
		int before = ShadowToast.shownToastCount();
		click(activity, id);
		waitFor(() -> ShadowToast.shownToastCount() > before && text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Whether the server's list (getFavoritesJobs / getDeliveryHistory) of the seeker holds the job. */
	private boolean serverListHolds(String f) throws JSONException {
		JSONArray jobs = new JSONArray(post("f", f, "from", "101"));
		for (int i = 0; i < jobs.length(); i++) {
			// Matches on the oid field and returns on the first hit.
			if (jobs.getJSONObject(i).getInt("oid") == JOB) return true;
		}
		return false;
	}

	@Test
	public void detailShowsJobAndCompanyTab() {
		signIn(SEEKER, "0");
		CompanyActivity detail = openFirstHotJob();
		assertEquals("产品经理", text(detail, R.id.zhiwei_name_text));
		assertEquals("15K~25K", text(detail, R.id.zhiwei_money_text));
		assertEquals("北京", text(detail, R.id.zhiwei_address_text));
		assertEquals("北京星辰互动科技有限公司", text(detail, R.id.zhiwei_companyname_text));
		assertEquals("李娜", text(detail, R.id.zhiwei_people_name));
		// When signed in, the bottom action bar is shown.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.company_linear_bom).getVisibility());
		// The header's second button switches to the company tab.
		clickHeader(detail, R.id.company_info_title, R.id.newzhiwei_btn);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.zhiwei_company_info).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.zhiwei_info_rel).getVisibility());
		assertEquals("星辰互动", text(detail, R.id.zhiwei_companyname_text2));
		assertEquals("北京星辰互动科技有限公司", text(detail, R.id.zhiwei_companyjianjie_name));
		assertEquals("Java开发实习生", companyJobs(detail).get(0));
		assertTrue(companyJobs(detail).contains("产品经理"));
	}

	@Test
	public void favouriteToggles() throws Exception {
		signIn(SEEKER, "0");
		CompanyActivity detail = openFirstHotJob();
		// The favourite-status reply shows 未收藏 before any click.
		assertEquals("未收藏", ShadowToast.getTextOfLatestToast());
		clickForToast(detail, R.id.company_linear_shoucang, "已收藏");
		assertTrue(serverListHolds("getFavoritesJobs"));
		clickForToast(detail, R.id.company_linear_shoucang, "未收藏");
		assertFalse(serverListHolds("getFavoritesJobs"));
	}

	@Test
	public void deliverRecordsResume() throws Exception {
		signIn(SEEKER, "0");
		CompanyActivity detail = openFirstHotJob();
		assertFalse(serverListHolds("getDeliveryHistory"));
		clickForToast(detail, R.id.company_lin_toujl, "投递成功");
		assertTrue(serverListHolds("getDeliveryHistory"));
	}

	@Test
	public void contactOpensChatWithEncodedIdAndShareOpensSharePage() throws Exception {
		signIn(SEEKER, "0");
		CompanyActivity detail = openFirstHotJob();
		click(detail, R.id.company_lin_lianxi);
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent chat = shadowOf(detail).getNextStartedActivity();
		assertEquals(ChatActivity.class, classOf(chat));
		String encoded = new JSONObject(post("f", "Encrypt", "str", "13800000002", "type", "encode")).getString("str");
		assertEquals(encoded, chat.getStringExtra("userId"));
		clickHeader(detail, R.id.company_info_title, R.id.header_btn_rigth);
		assertEquals(SharepagerActivity.class, nextStarted(detail));
	}

	@Test
	public void unreadableRepliesLeaveTheDetailOpen() throws Exception {
		signIn(SEEKER, "0");
		// a server that answers every call with a page that is not JSON
		HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		AtomicInteger served = new AtomicInteger();
		page.createContext("/", ex -> {
			// 13 is the byte length of "<html></html>".
			ex.sendResponseHeaders(200, 13);
			ex.getResponseBody().write("<html></html>".getBytes());
			ex.close();
			// The count is raised only after the reply is written and the exchange is closed.
			served.incrementAndGet();
		});
		page.start();
		// From here on, the app's HTTP requests go through this server.
		System.setProperty("http.proxyPort", String.valueOf(page.getAddress().getPort()));
		CompanyActivity detail = open(CompanyActivity.class, new Intent(context(), CompanyActivity.class)
				.putExtra("zhiweiId", JOB).putExtra("zhiweiTitle", "产品经理").putExtra("company_person_logo", ""));
		click(detail, R.id.company_lin_toujl);
		// the company, favourite and delivery replies have all been handled
		waitFor(() -> served.get() == 3);
		// The handler counts before the app has read the body, so the sleep and idle let the app's
		// callbacks finish before the asserts.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		// Stops the local server with no delay.
		page.stop(0);
		assertFalse(detail.isFinishing());
		assertEquals("产品经理", text(detail, R.id.zhiwei_name_text));
	}

	@Test
	public void bottomBarHiddenWhenSignedOut() {
		// No signIn here, so the bottom bar must be hidden.
		CompanyActivity detail = openFirstHotJob();
		assertEquals(View.GONE, detail.findViewById(R.id.company_linear_bom).getVisibility());
		assertEquals("产品经理", text(detail, R.id.zhiwei_name_text));
	}

	@Test
	public void chatSendsTypedTextButNotEmptyText() {
		Intent intent = new Intent(context(), ChatActivity.class).putExtra("userId", "chat-test");
		ChatActivity chat = open(ChatActivity.class, intent);
		EditText input = (EditText) chat.findViewById(R.id.chat_et_content);
		ListView messages = (ListView) chat.findViewById(R.id.chat_list);
		input.setText("你好");
		click(chat, R.id.chat_btn_send);
		// One send with text adds one message and empties the input; a second send with the empty
		// input adds nothing.
		assertEquals(1, messages.getAdapter().getCount());
		assertEquals("你好", messages.getAdapter().getItem(0));
		assertEquals("", input.getText().toString());
		click(chat, R.id.chat_btn_send);
		assertEquals(1, messages.getAdapter().getCount());
		// the chat service keeps the conversation: opening it again shows just that message
		ListView reopened = (ListView) open(ChatActivity.class, intent).findViewById(R.id.chat_list);
		assertEquals(1, reopened.getAdapter().getCount());
		assertEquals("你好", reopened.getAdapter().getItem(0));
	}

	@Test
	public void shareRowOpensChooserAndFinishCloses() {
		SharepagerActivity share = open(SharepagerActivity.class);
		click(share, R.id.sharepage_btn_QQfriend);
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the share intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("http://sharesdk.cn", send.getStringExtra(Intent.EXTRA_TEXT));
		click(share, R.id.sharepage_btn_finish);
		assertTrue(share.isFinishing());
	}
}
