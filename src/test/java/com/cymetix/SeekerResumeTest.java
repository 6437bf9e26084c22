/*
 * Tests the seeker's resume forms and the works screens. The form tests go from JianliActivity to
 * a record list and confirm there to open the add form. They then type and confirm, and poll the
 * server's user record through waitForRecord until the new record appears. The works test edits
 * the server's case list by reflection and puts the work picture into the app's image file cache
 * before opening the screens that show it.
 */
package com.cymetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.byl.clipheadphoto.ClipActivity;
import com.cymetix.activity.R;
import com.cymetix.function.FileCache;
import com.cymetix.function.ImageHelper;
import com.cymetix.geren.AddEduActivity;
import com.cymetix.geren.AddJobActivity;
import com.cymetix.geren.EduActivity;
import com.cymetix.geren.GerenZuopinActivity;
import com.cymetix.geren.JianliActivity;
import com.cymetix.geren.JobJingyanActivity;
import com.cymetix.geren.ZuopinActivity;
import com.cymetix.utils.DateUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The seeker's resume (education and work records) and works. */
public class SeekerResumeTest extends SeekerTestBase {

	@Test
	public void educationFormIsSaved() throws Exception {
		signIn(SEEKER, "0");
		JianliActivity resume = open(JianliActivity.class);
		click(resume, R.id.rel_setStudy);
		EduActivity edu = openStarted(resume, EduActivity.class);
		// Confirming on the education list opens the add form instead of closing the list.
		confirm(edu, R.id.edu_title);
		AddEduActivity add = openStarted(edu, AddEduActivity.class);
		type(add, R.id.addedu_text_school, "北京航空航天大学");
		type(add, R.id.addedu_text_zhuanye, "软件工程");
		type(add, R.id.addedu_text_xueli, "硕士");
		type(add, R.id.addedu_text_time, "2015-07");
		confirm(add, R.id.add_edu_title);
		JSONObject saved = waitForRecord("resume_edu", "edu_name", "北京航空航天大学");
		assertEquals("软件工程", saved.getString("major"));
		assertEquals("硕士", saved.getString("edu"));
		// the typed month comes back as that month, shown as the app shows it
		assertEquals("2015.07", DateUtils.getOrderDate2(saved.getLong("time_edu")));
	}

	@Test
	public void workFormIsSaved() throws Exception {
		signIn(SEEKER, "0");
		JianliActivity resume = open(JianliActivity.class);
		click(resume, R.id.rel_setJingyan);
		JobJingyanActivity jobs = openStarted(resume, JobJingyanActivity.class);
		confirm(jobs, R.id.job_title);
		AddJobActivity add = openStarted(jobs, AddJobActivity.class);
		type(add, R.id.addjob_text_company, "蓝海数据");
		type(add, R.id.addjob_text_zhiwei, "数据工程师");
		type(add, R.id.addjob_text_content, "负责数据平台开发");
		// Months are typed as year-month and saved as timestamps, which getOrderDate2 shows back,
		// so "2013-03" becomes "2013.03".
		type(add, R.id.addjob_text_starttime, "2013-03");
		type(add, R.id.job_text_endtime, "2015-07");
		confirm(add, R.id.add_job_title);
		JSONObject saved = waitForRecord("resume_job", "company_name", "蓝海数据");
		assertEquals("数据工程师", saved.getString("job_name"));
		assertEquals("负责数据平台开发", saved.getString("content"));
		assertEquals("2013.03", DateUtils.getOrderDate2(saved.getLong("time_begin")));
		assertEquals("2015.07", DateUtils.getOrderDate2(saved.getLong("time_end")));
	}

	@Test
	public void worksOpenTheWorkEditorWhosePictureOffersCameraOrAlbum() throws Exception {
		signIn(SEEKER, "0");
		// the seeker's works get pictures, already in the app's image cache
		for (JSONObject work : (List<JSONObject>) field(server, "cases")) {
			// Every case on the server, whatever its user, gets a URL built from its id, so id 5
			// gives .../works/5.png.
			work.put("pic_url", "http://img.example/works/" + work.getInt("id") + ".png");
		}
		// The first work the server lists for user 101 is the one the first row and the work
		// editor must show.
		JSONObject shown = new JSONObject(post("f", "getUserCase", "uid", "101")).getJSONArray("data").getJSONObject(0);
		FileCache cache = (FileCache) field(ImageHelper.getInstance(context()), "mFileCache");
		// The picture is written to the file that FileCache maps this URL to, so the work's image
		// can come from that file.
		writePicture(cache.getFile(shown.getString("pic_url")), 40, 40);

		GerenZuopinActivity works = open(GerenZuopinActivity.class);
		ListView list = list(works, R.id.geren_zuopin_listview);
		waitForRows(list, 2);
		// With two rows, position 1 is the first work.
		tap(list, 1);
		Intent first = started(works);
		assertEquals(ZuopinActivity.class, classOf(first));
		assertEquals(shown.getString("title"), first.getStringExtra("title"));
		// add opens an empty work
		click(works, R.id.geren_zuopin_addbtn);
		Intent add = started(works);
		assertEquals(ZuopinActivity.class, classOf(add));
		assertNull(add.getStringExtra("title"));
		// a pull down lists the works as they are now; a pull up ends
		((List<JSONObject>) field(server, "cases"))
				.removeIf(c -> c.optInt("uid") == 101 && c.optInt("id") != shown.optInt("id"));
		pullTo(works, R.id.geren_zuopin_listview, Mode.PULL_FROM_START, 1);
		pullTo(works, R.id.geren_zuopin_listview, Mode.PULL_FROM_END, 1);

		// The editor opens with the intent the first row started.
		ZuopinActivity work = open(ZuopinActivity.class, first);
		assertEquals(shown.getString("title"), text(work, R.id.zuopin_edit_title));
		ImageView image = (ImageView) work.findViewById(R.id.img_zuopinTitle);
		// The image is loaded later, so the test waits for it before it taps the picture.
		waitFor(() -> image.getDrawable() != null);
		click(work, R.id.img_zuopinTitle);
		PopupWindow popup = latestPopup();
		assertNotNull(popup.getContentView().findViewById(R.id.photograph));
		assertTrue(popup.getContentView().findViewById(R.id.albums).performClick());
		assertEquals(Intent.ACTION_GET_CONTENT, started(work).getAction());
	}

	@Test
	public void workPhotoIsCroppedWhenTheScreenWasRebuiltWhileTheCameraWasOpen() throws Exception {
		// No sign-in is needed here; the work editor is rebuilt while the camera is in front, and
		// the crop must still receive the camera path.
		ActivityController<ZuopinActivity> screen = Robolectric.buildActivity(ZuopinActivity.class).setup();
		Intent camera = takePhoto(screen.get(), R.id.img_zuopinTitle);
		ZuopinActivity work = rebuilt(screen);
		shadowOf(work).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = started(work);
		assertEquals(photoPath(camera), crop.getStringExtra("path"));
		ClipActivity clip = open(ClipActivity.class, crop);
		assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
	}

	/** Waits until the user's records of that kind hold one whose key is value, and returns it. */
	private JSONObject waitForRecord(final String kind, final String key, final String value) {
		// A one-element array holds the match, because the lambda can only capture effectively
		// final locals.
		final JSONObject[] found = new JSONObject[1];
		waitFor(() -> {
			// userInfo posts to the server on each poll, so every try sees the latest records.
			JSONArray records = userInfo().getJSONArray(kind);
			for (int i = 0; i < records.length(); i++) {
				// If several records match, the last one in the array is kept.
				if (value.equals(records.getJSONObject(i).getString(key))) {
					found[0] = records.getJSONObject(i);
				}
			}
			return found[0] != null;
		});
		return found[0];
	}
}
