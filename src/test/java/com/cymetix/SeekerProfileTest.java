/*
 * Tests the seeker's me tab and personal info screen: what they show signed out and signed in, and
 * which rows open which screens. It also covers the head picture flow from the camera or a
 * document picker through the crop screen, and the one-field editor's limits and saving. Picture
 * results are handed back with receiveResult, first from the camera or picker and then from
 * ClipActivity, and cropAndShow checks the outcome. Saved values are checked on the info screen,
 * by waiting because the refreshed info arrives later, and also in the server's user record.
 */
package com.cymetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.byl.clipheadphoto.ClipActivity;
import com.cymetix.activity.R;
import com.cymetix.activity.SharepagerActivity;
import com.cymetix.activity.TypeActivity;
import com.cymetix.geren.GerenSetActivity;
import com.cymetix.geren.GerenZuopinActivity;
import com.cymetix.geren.JianliActivity;
import com.cymetix.geren.SetActivity;
import com.cymetix.geren.UpdateInfoActivity;
import com.cymetix.tab.GerenActivity;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The seeker's me tab, personal info and its one-field editor. */
public class SeekerProfileTest extends SeekerTestBase {

	@Test
	public void meTabSignedOutAsksToSignIn() {
		GerenActivity me = open(GerenActivity.class);
		for (int row : new int[] { R.id.btn_set, R.id.linner_jianli, R.id.linner_photogallery }) {
			// The toast is reset on each pass, so the latest toast can only come from this click;
			// the null check also fails if the row started a screen.
			ShadowToast.reset();
			click(me, row);
			assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
			assertNull(nextStarted(me));
		}
		assertEquals("登录/注册", text(me, R.id.text_name));
		// When signed out, the name text acts as the sign-in link: tapping it opens TypeActivity
		// and closes the me tab.
		click(me, R.id.text_name);
		assertEquals(TypeActivity.class, nextStarted(me));
		assertTrue(me.isFinishing());
	}

	@Test
	public void meTabSignedInShowsUserAndOpensRows() {
		signIn(SEEKER, "0");
		GerenActivity me = open(GerenActivity.class);
		assertEquals("张伟", text(me, R.id.text_name));
		assertEquals("3", text(me, R.id.text_jingyan));
		assertEquals("北京", text(me, R.id.text_address));
		click(me, R.id.btn_set);
		assertEquals(SetActivity.class, nextStarted(me));
		click(me, R.id.linner_jianli);
		assertEquals(JianliActivity.class, nextStarted(me));
		click(me, R.id.linner_photogallery);
		assertEquals(GerenZuopinActivity.class, nextStarted(me));
		click(me, R.id.geren_btn_share);
		assertEquals(SharepagerActivity.class, nextStarted(me));
	}

	@Test
	public void personalInfoShowsUserAndRowsOpenEditorWithTheirLabel() {
		signIn(SEEKER, "0");
		GerenSetActivity info = open(GerenSetActivity.class);
		assertEquals("张伟", text(info, R.id.geren_text_setName));
		assertEquals("男", text(info, R.id.geren_text_setSex));
		assertEquals("10K-15K", text(info, R.id.geren_text_setMoeny));
		assertEquals("在职-考虑机会", text(info, R.id.geren_text_setState));
		// rows and labels are parallel arrays, so the i-th row must open UpdateInfoActivity with
		// the i-th label as set_title; a row added to one array needs its label at the same index
		// in the other.
		int[] rows = { R.id.geren_rel_setName, R.id.geren_rel_setSex, R.id.geren_rel_setZhiye,
				R.id.geren_rel_setMoney, R.id.geren_rel_setAddress, R.id.geren_rel_setState,
				R.id.geren_rel_edu, R.id.geren_rel_job };
		String[] labels = { "姓名", "性别", "我的职位", "薪资要求", "工作地点", "求职状态", "最高学历", "工作年限" };
		for (int i = 0; i < rows.length; i++) {
			click(info, rows[i]);
			Intent intent = started(info);
			assertEquals(UpdateInfoActivity.class, classOf(intent));
			assertEquals(labels[i], intent.getStringExtra("set_title"));
		}
	}

	/** Camera, crop, result. */
	@Test
	public void headImageFromCameraIsCroppedAndShown() throws Exception {
		signIn(SEEKER, "0");
		GerenSetActivity info = open(GerenSetActivity.class);
		// takePhoto leaves a 40x30 PNG at the camera's output path.
		Intent camera = takePhoto(info, R.id.geren_img_head);
		// The camera result carries null data because the photo is found by its output path, not
		// in the result intent.
		shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
		cropAndShow(info, photoPath(camera));
	}

	@Test
	public void headImageFromCameraIsCroppedWhenTheScreenWasRebuiltMeanwhile() throws Exception {
		signIn(SEEKER, "0");
		// The screen is built through a controller so it can be recreated between starting the
		// camera and receiving its result.
		ActivityController<GerenSetActivity> screen = Robolectric.buildActivity(GerenSetActivity.class).setup();
		Intent camera = takePhoto(screen.get(), R.id.geren_img_head);
		GerenSetActivity info = rebuilt(screen);
		// The result goes to the new instance, which must still send the camera path to the crop
		// screen, so that path has to survive the recreate.
		shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
		cropAndShow(info, photoPath(camera));
	}

	@Test
	public void headImageFromADocumentPickerWithoutFilePathIsCroppedAndShown() throws Exception {
		signIn(SEEKER, "0");
		GerenSetActivity info = open(GerenSetActivity.class);
		click(info, R.id.geren_img_head);
		assertTrue(latestPopup().getContentView().findViewById(R.id.albums).performClick());
		Intent album = started(info);
		// This document URI has no file path, so the picture is served through the input stream
		// registered for it on the content resolver.
		Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
		File file = new File(context().getCacheDir(), "picked.png");
		writePicture(file, 40, 30);
		shadowOf(context().getContentResolver()).registerInputStream(picked, new FileInputStream(file));
		shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
		// null skips the path check, because this flow has no camera path to compare against.
		cropAndShow(info, null);
	}

	/** Follows the crop screen the info screen started (from that path, if given) and checks the head shows its square. */
	private void cropAndShow(GerenSetActivity info, String path) {
		Intent crop = started(info);
		assertEquals(ClipActivity.class, classOf(crop));
		if (path != null) {
			assertEquals(path, crop.getStringExtra("path"));
		}
		// ClipActivity runs on the crop intent and must already have set RESULT_OK once it is
		// open.
		ClipActivity clip = open(ClipActivity.class, crop);
		assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
		Bitmap before = headImage(info);
		// The crop result intent goes back to the info screen, just as Android would deliver it.
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
		Bitmap after = headImage(info);
		// The head must hold a new bitmap object, and a 40x30 picture crops to a 30x30 square, the
		// shorter side.
		assertNotSame(before, after);
		assertEquals(30, after.getWidth());
		assertEquals(30, after.getHeight());
	}

	@Test
	public void nameEditorCountsLimitsAndRefusesEmpty() {
		signIn(SEEKER, "0");
		UpdateInfoActivity edit = openEditor("姓名");
		EditText name = (EditText) edit.findViewById(R.id.text_update_info);
		// text_max shows the limit of 10 and text_min shows the current length, so the two
		// characters typed next give "2".
		assertEquals("10", text(edit, R.id.text_max));
		name.setText("李雷");
		assertEquals("2", text(edit, R.id.text_min));
		// A twelve-character text is cut to its first ten characters, and the count stops at 10.
		name.setText("一二三四五六七八九十十一");
		assertEquals("一二三四五六七八九十", name.getText().toString());
		assertEquals("10", text(edit, R.id.text_min));
		// An empty name is refused with a toast, and the editor stays open.
		name.setText("");
		confirm(edit, R.id.update_info_title);
		assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(edit.isFinishing());
	}

	@Test
	public void editedNameIsSavedAndShownOnInfoScreen() throws Exception {
		signIn(SEEKER, "0");
		GerenSetActivity info = open(GerenSetActivity.class);
		click(info, R.id.geren_rel_setName);
		// openStarted runs the intent the row click started, so the editor gets the same set_title
		// as in real use.
		UpdateInfoActivity edit = openStarted(info, UpdateInfoActivity.class);
		((EditText) edit.findViewById(R.id.text_update_info)).setText("张小伟");
		confirm(edit, R.id.update_info_title);
		assertTrue(edit.isFinishing());
		// shown as soon as the refreshed info arrives
		waitFor(() -> "张小伟".equals(text(info, R.id.geren_text_setName)));
		// The server record's real_name must hold the edited name as well.
		assertEquals("张小伟", userInfo().getString("real_name"));
	}

	@Test
	public void tappedListValuesAreSavedAndShownOnInfoScreen() throws Exception {
		signIn(SEEKER, "0");
		GerenSetActivity info = open(GerenSetActivity.class);
		// Position 3 of the work-years choices must be "3-5年", and confirming saves it as
		// job_year.
		chooseWithFinger(info, R.id.geren_rel_job, 3, "3-5年");
		waitFor(() -> "3-5年".equals(text(info, R.id.geren_text_setjob)));
		assertEquals("3-5年", userInfo().getString("job_year"));
		chooseWithFinger(info, R.id.geren_rel_setState, 3, "在职-月内到岗");
		waitFor(() -> "在职-月内到岗".equals(text(info, R.id.geren_text_setState)));
	}

	@Test
	public void genderConfirmedWithoutATapClosesAndKeepsTheGender() throws Exception {
		signIn(SEEKER, "0");
		UpdateInfoActivity edit = openEditor("性别");
		confirm(edit, R.id.update_info_title);
		assertTrue(edit.isFinishing());
		// Confirming with no choice tapped leaves the record's gender at 1.
		assertEquals(1, userInfo().getInt("gender"));
	}

	/** Opens the row's editor, taps the choice with a finger (it shows as chosen) and confirms. */
	private void chooseWithFinger(GerenSetActivity info, int row, int position, String value) {
		click(info, row);
		UpdateInfoActivity edit = openStarted(info, UpdateInfoActivity.class);
		ListView choices = (ListView) edit.findViewById(R.id.list_update_info);
		// The value is checked before the tap, so a reordered list fails here instead of saving
		// the wrong choice.
		assertEquals(value, choices.getItemAtPosition(position));
		// Idling lays out the list so getChildAt can return the row; getChildAt(position) assumes
		// the list shows from its first item.
		shadowOf(Looper.getMainLooper()).idle();
		View choice = choices.getChildAt(position);
		// The tap point is the centre of the row, taken from the child's bounds in the list's
		// coordinates.
		float x = choice.getLeft() + choice.getWidth() / 2f, y = choice.getTop() + choice.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// A down and an up 50 ms apart at one point make a finger tap on the row.
		choices.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		choices.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Advancing 500 ms lets the list's delayed click handling run before the row is read
		// again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Index 0 of the compound drawables is the left icon, and it must be the chosen mark.
		Drawable icon = ((TextView) choices.getChildAt(position)).getCompoundDrawables()[0];
		assertEquals(R.drawable.pic_company_choice, shadowOf(icon).getCreatedFromResId());
		confirm(edit, R.id.update_info_title);
		assertTrue(edit.isFinishing());
	}

	private Bitmap headImage(Activity activity) {
		ImageView head = (ImageView) activity.findViewById(R.id.geren_img_head);
		// The cast expects the head to hold a BitmapDrawable.
		return ((BitmapDrawable) head.getDrawable()).getBitmap();
	}
}
