/*
 * Drives the seeker's job list and search screens against the test server under Robolectric,
 * checking row titles, paging, the filter panel and the intents that rows start. Before each test
 * a wrapping default ProxySelector is installed that records the host of every HTTP request; after
 * each test the previous selector is put back, so tests can count server calls. Row titles come
 * from unwrapping the pull-to-refresh list's header adapter and inflating each data row. Most
 * checks wait on those titles, because replies are handled off the main thread.
 */
package com.cymetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cymetix.activity.R;
import com.cymetix.tab.LeftFragment;
import com.cymetix.tab.ZhiweiActivity;
import com.cymetix.zhiwei.CompanyActivity;
import com.cymetix.zhiwei.SearchActivity;
import com.cymetix.zhiwei.SearchPagerActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The job list and search; the detail, chat and share screens are in JobDetailTest. */
public class BrowseJobsTest extends AppTestBase {

	/** Hosts of the HTTP requests the app opened during the test. */
	private final List<String> hosts = Collections.synchronizedList(new ArrayList<String>());
	private ProxySelector saved;

	@Before
	public void countRequests() {
		// Saved before the swap so the wrapper can still delegate. Without the restore in @After,
		// each later test would wrap the previous test's wrapper.
		saved = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				// Records the request URI's host, which is the target and not the proxy, then
				// delegates, so the proxy that is chosen does not change. The list is synchronized
				// because select can run on the app's request threads.
				hosts.add(uri.getHost());
				return saved.select(uri);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress sa, IOException e) {
				saved.connectFailed(uri, sa, e);
			}
		});
	}

	@After
	public void restoreProxySelector() {
		// Runs even when the test failed, because @After methods always run.
		ProxySelector.setDefault(saved);
	}

	/** The titles the list's rows show. */
	private List<String> titles(Activity activity, int listId) {
		ListView list = list(activity, listId);
		// The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter, and the wrapped
		// adapter holds only data rows, so index 0 here is the first job. Positions passed to
		// tap() still count the header: position 2 there is data row 1, "Java后端工程师".
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < rows.getCount(); i++) {
			// Each row is inflated fresh with a null convertView, and its title view is read.
			titles.add(((TextView) rows.getView(i, null, list).findViewById(R.id.zhiyename_text)).getText().toString());
		}
		return titles;
	}

	private void waitForRows(Activity activity, int listId, int count) {
		waitFor(() -> titles(activity, listId).size() == count);
	}

	private ZhiweiActivity openJobList() {
		ZhiweiActivity activity = open(ZhiweiActivity.class);
		// The first page holds 10 jobs.
		waitForRows(activity, R.id.zhiwei_refresh_list, 10);
		return activity;
	}

	private int jobListRequests() {
		// Counts the requests that went to the job server's host; page 1 and page 2 both go there.
		return Collections.frequency(hosts, "www.jobportal.example");
	}

	private void idle(int millis) {
		// Advances the main looper's clock, so posted and delayed main-thread tasks run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void hotAndNewestListsComeFromServer() {
		ZhiweiActivity activity = openJobList();
		// hot: most viewed first (产品经理 120 views, Java后端工程师 110)
		assertEquals(Arrays.asList("产品经理", "Java后端工程师"), titles(activity, R.id.zhiwei_refresh_list).subList(0, 2));
		clickHeader(activity, R.id.zhiwei_title, R.id.newzhiwei_btn);
		// The size is already 10 from the hot list, so the wait also checks the first title.
		// Otherwise it would pass before the newest list's reply arrived.
		waitFor(() -> titles(activity, R.id.zhiwei_refresh_list).size() == 10
				&& titles(activity, R.id.zhiwei_refresh_list).get(0).equals("Java开发实习生"));
		assertEquals("前端开发工程师", titles(activity, R.id.zhiwei_refresh_list).get(1));
	}

	@Test
	public void pullUpAddsPagesUntilTheEndAndPullDownReloads() throws InterruptedException {
		ZhiweiActivity activity = openJobList();
		PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.zhiwei_refresh_list);
		// Pulling from the end asks for page 2, which holds 4 jobs: 10 + 4 = 14 rows.
		pull(list, Mode.PULL_FROM_END);
		waitForRows(activity, R.id.zhiwei_refresh_list, 14);
		assertFalse(list.isRefreshing());
		// One request for page 1 and one for page 2.
		assertEquals(2, jobListRequests());
		List<String> all = titles(activity, R.id.zhiwei_refresh_list);
		// past the last page: a toast, no request, and the pull ends
		pull(list, Mode.PULL_FROM_END);
		assertEquals("当前没有更多数据了", ShadowToast.getTextOfLatestToast());
		// The sleep gives a request started off the main thread time to reach the selector, and
		// idle then runs pending main-thread tasks. An unwanted request or an unended pull would
		// then show in the asserts that follow.
		Thread.sleep(300);
		idle(500);
		assertEquals(2, jobListRequests());
		assertFalse(list.isRefreshing());
		assertEquals(14, titles(activity, R.id.zhiwei_refresh_list).size());
		pull(list, Mode.PULL_FROM_START);
		waitForRows(activity, R.id.zhiwei_refresh_list, 10);
		assertEquals("产品经理", titles(activity, R.id.zhiwei_refresh_list).get(0));
		// the reload starts again from page 1, so the next pull up brings page 2
		pull(list, Mode.PULL_FROM_END);
		waitForRows(activity, R.id.zhiwei_refresh_list, 14);
		assertEquals(all, titles(activity, R.id.zhiwei_refresh_list));
		// once the board has no jobs a reload shows none and there is nothing more to pull up
		((List<?>) field(server, "jobs")).clear();
		pullTo(activity, R.id.zhiwei_refresh_list, Mode.PULL_FROM_START, 0);
		pull(list, Mode.PULL_FROM_END);
		assertEquals("当前没有更多数据了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tapRowOpensThatJob() {
		ZhiweiActivity activity = openJobList();
		// Position 2 is data row 1 because the header sits at position 0, so it is the hot list's
		// Java后端工程师, job 2006.
		tap(list(activity, R.id.zhiwei_refresh_list), 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CompanyActivity.class, classOf(intent));
		assertEquals(2006, intent.getIntExtra("zhiweiId", 0));
		assertEquals("Java后端工程师", intent.getStringExtra("zhiweiTitle"));
		assertEquals("103", intent.getStringExtra("zhiweiUid"));
		assertEquals("上海", intent.getStringExtra("zhiweiCity"));
		assertEquals("六险一金 带薪年假 定期体检", intent.getStringExtra("zhiweiOfferT"));
	}

	@Test
	public void filterButtonTogglesLeftFragmentAndItsSections() {
		ZhiweiActivity activity = openJobList();
		clickHeader(activity, R.id.zhiwei_title, R.id.header_btn_left);
		idle(100);
		Fragment left = activity.getFragmentManager().findFragmentById(R.id.zhiwei_left_frame);
		assertTrue(left instanceof LeftFragment);
		assertTrue(left.isVisible());
		int[][] sections = { { R.id.leftframent_rel_xinshui, R.id.leftframent_btn_xinshui, R.id.GridView_xinshui },
				{ R.id.leftframent_rel_address, R.id.leftframent_btn_address, R.id.GridView_address },
				{ R.id.leftframent_rel_years, R.id.leftframent_btn_years, R.id.GridView_years },
				{ R.id.leftframent_rel_xueli, R.id.leftframent_btn_xueli, R.id.GridView_xueli },
				{ R.id.leftframent_rel_worktype, R.id.leftframent_btn_worktype, R.id.GridView_worktype } };
		// Each entry is {header row, close button, grid}: the row opens the grid and the button
		// closes it. performClick returns true only when a click listener ran, so the asserts also
		// prove that each view has a listener.
		for (int[] s : sections) {
			View grid = left.getView().findViewById(s[2]);
			assertEquals(View.GONE, grid.getVisibility());
			assertTrue(left.getView().findViewById(s[0]).performClick());
			assertEquals(View.VISIBLE, grid.getVisibility());
			assertTrue(left.getView().findViewById(s[1]).performClick());
			assertEquals(View.GONE, grid.getVisibility());
		}
		// The same header button hides the panel again.
		clickHeader(activity, R.id.zhiwei_title, R.id.header_btn_left);
		idle(100);
		assertTrue(left.isHidden());
	}

	@Test
	public void backTwiceExits() {
		ZhiweiActivity activity = openJobList();
		// The first back press only shows a toast; a second press right after finishes the screen.
		activity.onBackPressed();
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	/** Types the keyword into the search screen's header and presses the IME action. */
	private SearchPagerActivity search(String keyword) {
		// The keyword goes in through the IME send action, and openStarted then opens the
		// SearchPagerActivity that this is expected to start.
		SearchActivity activity = open(SearchActivity.class);
		TextView edit = (TextView) activity.findViewById(R.id.header_edit_search);
		edit.setText(keyword);
		edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
		return openStarted(activity, SearchPagerActivity.class);
	}

	@Test
	public void searchListsMatchingJobsAndTapOpensJob() {
		SearchActivity searchScreen = open(SearchActivity.class);
		GridView hotWords = (GridView) searchScreen.findViewById(R.id.search_grid_text);
		assertEquals(8, hotWords.getAdapter().getCount());
		// one press of the Enter key opens one result screen
		TextView edit = (TextView) searchScreen.findViewById(R.id.header_edit_search);
		edit.setText("Java");
		// Both the down and the up of Enter are dispatched. The second getNextStartedActivity must
		// return null, so the screen may start the result screen on only one of the two events.
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		Intent typed = shadowOf(searchScreen).getNextStartedActivity();
		assertEquals("Java", typed.getStringExtra("search_text"));
		assertEquals(null, shadowOf(searchScreen).getNextStartedActivity());
		// Opens the result screen with the very intent the search screen started.
		SearchPagerActivity results = open(SearchPagerActivity.class, typed);
		// Four jobs match "Java" and all fit on one page, so the next pull up only shows the
		// no-more toast.
		waitForRows(results, R.id.search_refresh_list, 4);
		assertEquals(Arrays.asList("Java开发实习生", "前端开发工程师", "Java后端工程师", "Android开发工程师"),
				titles(results, R.id.search_refresh_list));
		PullToRefreshListView list = (PullToRefreshListView) results.findViewById(R.id.search_refresh_list);
		pull(list, Mode.PULL_FROM_END);
		assertEquals("当前没有更多数据了", ShadowToast.getTextOfLatestToast());
		idle(100);
		assertFalse(list.isRefreshing());
		// Position 3 is data row 2 after the header, Java后端工程师, job 2006.
		tap(list(results, R.id.search_refresh_list), 3);
		Intent intent = shadowOf(results).getNextStartedActivity();
		assertEquals(CompanyActivity.class, classOf(intent));
		assertEquals(2006, intent.getIntExtra("zhiweiId", 0));
		// with the server out of reach a pull down ends too
		System.setProperty("http.proxyPort", "1");
		pull(list, Mode.PULL_FROM_START);
		waitFor(() -> !list.isRefreshing());
	}

	@Test
	public void searchWithoutMatchShowsEmptyList() {
		SearchPagerActivity results = search("没有这样的职位");
		// the reply has been handled once the screen logs the list size
		waitFor(() -> ShadowLog.getLogsForTag("SearchPagerActivity").stream()
				.anyMatch(l -> l.msg.startsWith("data size=")));
		// The row count is already 0 before any reply, so the wait above keys on the screen's
		// "data size=" log line instead. After it, the list must be empty and the screen still
		// open.
		assertTrue(titles(results, R.id.search_refresh_list).isEmpty());
		assertFalse(results.isFinishing());
		// a pull down without matches ends too
		PullToRefreshListView list = (PullToRefreshListView) results.findViewById(R.id.search_refresh_list);
		pull(list, Mode.PULL_FROM_START);
		waitFor(() -> !list.isRefreshing());
	}
}
