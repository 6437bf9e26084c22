/*
 * Tests the seeker's action tab and the lists it opens. Each list test seeds the server through
 * post before it opens its screen, then waits for rows, taps one and checks the job or link that
 * opens. It then pulls down and up, passing the row count each pull should leave. Once the proxy
 * port is changed, the final pull down must end with no rows.
 */
package com.cymetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.cymetix.action.JianliJiluActivity;
import com.cymetix.action.LikeZhiweiActivity;
import com.cymetix.action.NewActionActivity;
import com.cymetix.action.PiPeiZhiweiActivity;
import com.cymetix.activity.LoginActivity;
import com.cymetix.activity.R;
import com.cymetix.activity.UnloginActivity;
import com.cymetix.json.JsonAction;
import com.cymetix.tab.ActionActivity;
import com.cymetix.zhiwei.CompanyActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import org.json.JSONArray;
import org.junit.Test;

/** The seeker's action tab and the lists it opens, pulled down and up. */
public class SeekerActionTest extends SeekerTestBase {

	@Test
	public void actionRowsOpenTheirScreens() {
		signIn(SEEKER, "0");
		ActionActivity action = open(ActionActivity.class);
		// Each click is checked against the screen it started before the next row is clicked.
		click(action, R.id.rel_Zhiwei);
		assertEquals(PiPeiZhiweiActivity.class, nextStarted(action));
		click(action, R.id.rel_Jilu);
		assertEquals(JianliJiluActivity.class, nextStarted(action));
		click(action, R.id.rel_likeZhiwei);
		assertEquals(LikeZhiweiActivity.class, nextStarted(action));
		click(action, R.id.rel_newAction);
		assertEquals(NewActionActivity.class, nextStarted(action));
	}

	@Test
	public void signedOutLoginButtonOpensLogin() {
		UnloginActivity unlogin = open(UnloginActivity.class);
		click(unlogin, R.id.unlogin_btn_login);
		assertEquals(LoginActivity.class, nextStarted(unlogin));
		assertTrue(unlogin.isFinishing());
	}

	@Test
	public void deliveryHistoryListsTheDeliveredJobAndOpensIt() {
		signIn(SEEKER, "0");
		// The delivery of job 2003 is posted before the screen opens, so the list holds it on its
		// first load.
		post("f", "userResumePost", "uid", "101", "oid", "2003", "member_uid", "102");
		JianliJiluActivity history = open(JianliJiluActivity.class);
		ListView list = list(history, R.id.jianlijilv_list);
		waitForRows(list, 1);
		assertEquals(1, list.getCount());
		// This plain list takes position 0 for its single row, while the pull-to-refresh lists
		// below take position 1 for their first row.
		tap(list, 0);
		assertOpensJob(started(history), 2003, "UI设计师");
	}

	@Test
	public void favouritesListTheFavouriteJobsOpenThemAndPullAgain() {
		signIn(SEEKER, "0");
		post("f", "collectPosition", "type", "set", "oid", "2004", "uid", "101");
		LikeZhiweiActivity favourites = open(LikeZhiweiActivity.class);
		ListView list = list(favourites, R.id.like_refresh_list);
		waitForRows(list, 1);
		// With one row shown, position 1 is that row, and it opens job 2004.
		tap(list, 1);
		assertOpensJob(started(favourites), 2004, "产品经理");
		// a pull down lists the favourites as they are now; a pull up ends
		post("f", "collectPosition", "type", "set", "oid", "2003", "uid", "101");
		post("f", "collectPosition", "type", "set", "oid", "2004", "uid", "101");
		// The pull down must leave one row, and position 1 then opens job 2003.
		pullTo(favourites, R.id.like_refresh_list, Mode.PULL_FROM_START, 1);
		tap(list, 1);
		assertOpensJob(started(favourites), 2003, "UI设计师");
		pullTo(favourites, R.id.like_refresh_list, Mode.PULL_FROM_END, 1);
		// with the server out of reach a pull down ends with the emptied list
		System.setProperty("http.proxyPort", "1");
		pullTo(favourites, R.id.like_refresh_list, Mode.PULL_FROM_START, 0);
	}

	@Test
	public void newActivitiesOpenTheirLink() throws Exception {
		NewActionActivity news = open(NewActionActivity.class);
		ListView list = list(news, R.id.action_refresh_list);
		// The expected rows come from the server's own reply, so the test follows whatever
		// activities the server holds.
		JSONArray activities = new JSONArray(post("f", "getActivity"));
		waitForRows(list, activities.length());
		// Position 1 must start a view intent on the url of index 0 in the reply, because the
		// first row sits one place after the top.
		tap(list, 1);
		Intent view = started(news);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(activities.getJSONObject(0).getString("url"), view.getDataString());
		pullTo(news, R.id.action_refresh_list, Mode.PULL_FROM_START, activities.length());
		pullTo(news, R.id.action_refresh_list, Mode.PULL_FROM_END, activities.length());
		// As in the favourites test, the changed proxy port makes the last pull down end with zero
		// rows.
		System.setProperty("http.proxyPort", "1");
		pullTo(news, R.id.action_refresh_list, Mode.PULL_FROM_START, 0);
	}

	@Test
	public void activitiesReplyThatIsNoArrayGivesNoRows() {
		// A reply that is an object rather than an array must give an empty list, and a thrown
		// exception fails the test.
		assertTrue(JsonAction.Jsonaction("{\"status\":false,\"info\":\"error\"}").isEmpty());
	}

	private void assertOpensJob(Intent intent, int oid, String title) {
		assertEquals(CompanyActivity.class, classOf(intent));
		// zhiweiId is read with a default of 0, so a missing extra fails for any nonzero oid.
		assertEquals(oid, intent.getIntExtra("zhiweiId", 0));
		assertEquals(title, intent.getStringExtra("zhiweiTitle"));
	}
}
