package com.cymetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cymetix.activity.R;
import com.cymetix.view.HeaderLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Helpers shared by the seeker screen tests: started intents, header confirm, list rows, popups. */
public abstract class SeekerTestBase extends AppTestBase {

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
		HeaderLayout header = (HeaderLayout) activity.findViewById(headerId);
		header.findViewByHeaderId(R.id.header_btn_rigth).performClick();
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

	/** The seeker's user record on the server, with education and work records. */
	protected JSONObject userInfo() throws Exception {
		return new JSONObject(post("f", "getUserInfo", "uid", "101", "detail", "1"));
	}

	/** Taps the picture that offers camera or album, picks the camera and leaves a 40x30 photo where it asks. */
	protected Intent takePhoto(Activity screen, int pictureId) throws Exception {
		click(screen, pictureId);
		assertTrue(latestPopup().getContentView().findViewById(R.id.photograph).performClick());
		Intent camera = started(screen);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		writePicture(new File(photoPath(camera)), 40, 30);
		return camera;
	}

	protected String photoPath(Intent camera) {
		return ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
	}

	/** The screen as Android builds it again a moment later, while the camera is in front. */
	protected <T extends Activity> T rebuilt(ActivityController<T> screen) throws InterruptedException {
		Thread.sleep(10);
		return screen.recreate().get();
	}

	/** A real PNG of that size, as a camera would leave it. */
	protected void writePicture(File file, int width, int height) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** The popup shown last; it must be showing. */
	protected PopupWindow latestPopup() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull(popup);
		assertTrue(popup.isShowing());
		return popup;
	}
}
