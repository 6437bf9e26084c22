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
import android.widget.PopupWindow;

import com.cymetix.activity.R;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Helpers shared by the seeker screen tests: user record, photos, popups. */
public abstract class SeekerTestBase extends AppTestBase {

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
