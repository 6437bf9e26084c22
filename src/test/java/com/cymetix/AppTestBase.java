package com.cymetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;



import com.cymetix.activity.R;
import com.cymetix.broadcast.XXBroadcastReceiver;
import com.cymetix.function.HttpTools;
import com.cymetix.geren.UpdateInfoActivity;
import com.cymetix.json.JsonCheckUserLogin;
import com.cymetix.json.JsonGetUserInfo;
import com.cymetix.view.HeaderLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.JobServer;

/**
 * Starts the stand-in server for each test and points the app's HTTP calls at it through the
 * JVM proxy settings; helpers to sign in, wait for replies and read screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final String URL = "http://www.recruit-portal.example/Api/http.php";
	protected static final String SEEKER = "seeker@example.com";
	protected static final String COMPANY = "hr@example.com";
	protected static final String PASSWORD = "123456";

	protected JobServer server;

	@Before
	public void startServer() {
		server = JobServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		XXBroadcastReceiver.mListeners.clear();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Type "0" seeker, "1" company, as TypeActivity stores it. */
	protected void setType(String type) {
		prefs("T_TYPE").edit().putString("type", type).commit();
	}

	/** Signs in as LoginActivity does: s_status, Constant.checkUserLogin and getUserInfo. */
	protected void signIn(String uname, String type) {
		setType(type);
		prefs("s_status").edit().putBoolean("status", true).putString("uname", uname)
				.putString("upwd", PASSWORD).commit();
		JsonCheckUserLogin.checkUserLogins(post("f", "CheckUserLogin", "uname", uname, "upwd", PASSWORD));
		JsonGetUserInfo.jsonGetUserInfo(post("f", "getUserInfo", "uid", "", "username", uname, "detail", "1"));
	}

	/** Posts to the server directly (not through a screen), to set up or read its store. */
	protected String post(String... fields) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		for (int i = 0; i < fields.length; i += 2) {
			params.add(new BasicNameValuePair(fields[i], fields[i + 1]));
		}
		return HttpTools.post(URL, params);
	}

	protected <T extends Activity> T open(Class<T> cls) {
		return open(cls, new Intent(context(), cls));
	}

	protected <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Idles the main looper until the condition holds (the app's replies arrive there). */
	protected void waitFor(Callable<Boolean> condition) {
		long deadline = System.currentTimeMillis() + 10000;
		try {
			while (!condition.call()) {
				assertTrue("timed out", System.currentTimeMillis() < deadline);
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	protected void waitForToast(final String text) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** The activity that the given one started last, or null. */
	protected Class<?> nextStarted(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : classOf(intent);
	}

	protected Class<?> classOf(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertTrue(view.performClick());
	}

	protected SharedPreferences prefs(String name) {
		return context().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	protected void type(Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}

	/** A list view, or the list inside a pull-to-refresh list. */
	protected ListView list(Activity activity, int id) {
		View view = activity.findViewById(id);
		return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView()
				: (ListView) view;
	}

	/** A finger's pull on the list from that end (scrolled there first), released past its loading view. */
	protected void pull(PullToRefreshListView list, PullToRefreshBase.Mode from) {
		ListView rows = list.getRefreshableView();
		rows.setSelection(from == PullToRefreshBase.Mode.PULL_FROM_START ? 0
				: rows.getCount() - rows.getFooterViewsCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
		int step = from == PullToRefreshBase.Mode.PULL_FROM_START ? 15 : -15;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 40; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y + 40 * step, 0));
	}

	protected boolean loginOk(String uname, String upwd) throws Exception {
		return new JSONObject(post("f", "CheckUserLogin", "uname", uname, "upwd", upwd)).getBoolean("status");
	}

	/** A private field of the app or of the stand-in server that no call hands out. */
	protected Object field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the one-field editor with that title. */
	protected UpdateInfoActivity openEditor(String title) {
		return open(UpdateInfoActivity.class,
				new Intent(context(), UpdateInfoActivity.class).putExtra("set_title", title));
	}

	/** The intent the activity started last (it must have started one). */
	protected Intent started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		return intent;
	}

	/** Opens the activity that the given one started last, checking it is of that class. */
	protected <T extends Activity> T openStarted(Activity from, Class<T> cls) {
		Intent intent = started(from);
		assertEquals(cls, classOf(intent));
		return open(cls, intent);
	}

	/** Clicks the right button of the header with that id (confirm / add). */
	protected void confirm(Activity activity, int headerId) {
		clickHeader(activity, headerId, R.id.header_btn_rigth);
	}

	/** Clicks that button of the header with that id; the button must take the click. */
	protected void clickHeader(Activity activity, int headerId, int buttonId) {
		assertTrue(((HeaderLayout) activity.findViewById(headerId)).findViewByHeaderId(buttonId).performClick());
	}

	/** Waits until the list holds at least that many rows besides its header and footer views. */
	protected void waitForRows(final ListView list, final int rows) {
		waitFor(() -> rows(list) >= rows);
	}

	/** The list's rows, without the pull-to-refresh header and footer. */
	private int rows(ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Pulls the list with that id from that end, then waits until the refresh ends with that many rows. */
	protected void pullTo(Activity activity, int id, Mode from, final int rows) {
		final PullToRefreshListView pulled = (PullToRefreshListView) activity.findViewById(id);
		final ListView list = pulled.getRefreshableView();
		pull(pulled, from);
		waitFor(() -> !pulled.isRefreshing() && rows(list) == rows);
	}

	/** Taps the row at that list position (a pull-to-refresh list's header is position 0). */
	protected void tap(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}
}
