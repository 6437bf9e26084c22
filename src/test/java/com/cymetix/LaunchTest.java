/*
 * Checks app start-up and the main tab host under Robolectric. It covers where the splash screen
 * hands off, that every activity in the manifest opens, and which tab each tag selects for type
 * "0" and type "1". The splash test depends on call order, because its second launch sees what the
 * first one left behind.
 */
package com.cymetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TabHost;

import com.cymetix.activity.HomepagerActivity;
import com.cymetix.activity.MainActivity;
import com.cymetix.activity.UnloginActivity;
import com.cymetix.activity.WelcomeActivity;
import com.cymetix.tab.ActionActivity;
import com.cymetix.tab.CompanyActionActivity;
import com.cymetix.tab.CompanyInfoActivity;
import com.cymetix.tab.GerenActivity;
import com.cymetix.tab.ZhiweiActivity;
import com.cymetix.tab.ZhiyeActivity;

import java.time.Duration;

import org.junit.Test;

public class LaunchTest extends AppTestBase {

	/**
	 * Advances the main looper by 3000 ms so the splash screen's delayed hand-off runs, then
	 * returns the class of the screen it started.
	 */
	private Class<?> splashLeadsTo() {
		WelcomeActivity welcome = open(WelcomeActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertTrue(welcome.isFinishing());
		return nextStarted(welcome);
	}

	/**
	 * The first launch must reach the guide screen and the second must reach MainActivity, so
	 * swapping the two calls breaks the test.
	 */
	@Test
	public void splashOpensGuideOnFirstLaunchThenMain() {
		assertEquals(HomepagerActivity.class, splashLeadsTo());
		assertEquals(MainActivity.class, splashLeadsTo());
	}

	@Test
	public void everyManifestActivityOpensWithItsLayout() throws Exception {
		PackageManager pm = context().getPackageManager();
		ActivityInfo[] activities = pm.getPackageInfo(context().getPackageName(),
				PackageManager.GET_ACTIVITIES).activities;
		signIn(SEEKER, "0");
		for (ActivityInfo info : activities) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
			// Every activity gets the same extras, which include keys that screens read on start,
			// such as set_title for UpdateInfoActivity and path for ClipActivity.
			Intent intent = new Intent(context(), cls);
			intent.putExtra("set_title", "姓名");
			intent.putExtra("path", "");
			intent.putExtra("niuren_sex_text", "1");
			intent.putExtra("company_person_logo", "");
			intent.putExtra("search_text", "");
			Activity activity = open(cls, intent);
			// The class name is the failure message, so it names the activity whose window did not
			// come up.
			assertNotNull(info.name, activity.getWindow().getDecorView());
		}
	}

	private TabHost tabs(String type) {
		// The type is set before MainActivity opens, because its tab host is read from that fresh
		// screen.
		setType(type);
		return open(MainActivity.class).getTabHost();
	}

	@Test
	public void seekerTabsSwitchByTag() {
		TabHost host = tabs("0");
		// Tags are activity class names; for the seeker, ZhiweiActivity is tab 0 and GerenActivity
		// is tab 2 of the three tabs.
		assertEquals(3, host.getTabWidget().getTabCount());
		assertTrue(host.getCurrentView() != null);
		host.setCurrentTabByTag(UnloginActivity.class.getName());
		assertEquals(UnloginActivity.class.getName(), host.getCurrentTabTag());
		host.setCurrentTabByTag(GerenActivity.class.getName());
		assertEquals(2, host.getCurrentTab());
		host.setCurrentTabByTag(ZhiweiActivity.class.getName());
		assertEquals(0, host.getCurrentTab());
	}

	@Test
	public void companyTabsSwitchByTag() {
		// The company account signs in with type "1", which matches the tab type below.
		signIn(COMPANY, "1");
		TabHost host = tabs("1");
		host.setCurrentTabByTag(CompanyActionActivity.class.getName());
		assertEquals(1, host.getCurrentTab());
		host.setCurrentTabByTag(CompanyInfoActivity.class.getName());
		assertEquals(2, host.getCurrentTab());
		host.setCurrentTabByTag(ZhiyeActivity.class.getName());
		assertEquals(0, host.getCurrentTab());
	}
}
