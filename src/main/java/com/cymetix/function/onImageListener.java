/*
 * Receives the bitmap ImageHelper.loadImage found in its caches or fetched.
 */
package com.cymetix.function;

import android.graphics.Bitmap;

public interface onImageListener {
	public void onCompleted(Bitmap bitmap);
}
