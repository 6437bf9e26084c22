package com.cymetix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.cymetix.activity.MainActivity;
import com.cymetix.activity.R;
import com.cymetix.activity.WelcomeActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The start command (see README): launches WelcomeActivity under Robolectric with the stand-in
 * server, follows the splash to the screen it opens and prints that screen and the first tab's jobs.
 * Not part of the test run (its name is not *Test).
 */
public class StartApp extends AppTestBase {

	@Test
	public void start() {
		// a later launch: the first-launch guide was seen before
		prefs("pager").edit().putBoolean("firststart", false).commit();
		WelcomeActivity welcome = open(WelcomeActivity.class);
		System.out.println("started: " + welcome.getClass().getName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		Intent next = shadowOf(welcome).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) classOf(next);
		Activity screen = open(cls, next);
		System.out.println("screen that came up: " + cls.getName());
		if (screen instanceof MainActivity) {
			TabHost tabs = ((MainActivity) screen).getTabHost();
			System.out.println("tab: " + tabs.getCurrentTabTag());
			final ListView list = (ListView) tabs.getCurrentView().findViewById(R.id.zhiwei_refresh_list)
					.findViewById(android.R.id.list);
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return list.getAdapter().getCount() > 2;
				}
			});
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				Object row = list.getAdapter().getItem(i);
				if (row instanceof com.cymetix.entity.Zhiwei) {
					com.cymetix.entity.Zhiwei job = (com.cymetix.entity.Zhiwei) row;
					System.out.println("  " + job.getTitle() + "  " + job.getSalary_min() + "K-"
							+ job.getSalary_max() + "K  " + job.getCompany_name());
				}
			}
		}
	}
}
