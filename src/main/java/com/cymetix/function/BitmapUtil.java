/*
 * Bitmap helpers: one crops the centre square of an image into an anti-aliased circle on a new
 * transparent bitmap, and the other decodes a file at a reduced size. HttpTools decodes its
 * downloads through getFileBitmap.
 */
package com.cymetix.function;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.io.File;

public class BitmapUtil {

	/**
	 * 圆形化：取中间的正方形，裁成圆形，返回新的Bitmap。null返回null
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		if (bitmap == null) return null;

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int size = Math.min(width, height);
		// The crop is centred: a 200x120 image gives size 120, left 40 and top 0, so columns 40 to
		// 159 are kept.
		int left = (width - size) / 2;
		int top = (height - size) / 2;

		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		Rect src = new Rect(left, top, left + size, top + size);
		Rect dst = new Rect(0, 0, size, size);
		canvas.drawARGB(0, 0, 0, 0);
		// The circle is drawn before the mode is set, so the SRC_IN bitmap draw that follows keeps
		// only pixels inside it; drawn in the other order, the whole square would show.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;
	}

	/**
	 * 从文件解码Bitmap，sampleSize为缩小倍数。文件不存在或解码失败返回null
	 */
	public static Bitmap getFileBitmap(File f, int sampleSize) {
		if (f == null || !f.exists()) return null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// With 2 the image decodes at half width and half height; BitmapFactory treats values
		// below 1 as 1.
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(f.getAbsolutePath(), options);
	}
}
