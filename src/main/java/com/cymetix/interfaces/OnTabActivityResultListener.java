/*
 * Callback interface that delivers a request code, a result code and an Intent.
 */
package com.cymetix.interfaces;

import android.content.Intent;

public interface OnTabActivityResultListener {
    public void onTabActivityResult(int requestCode, int resultCode, Intent arg);

}
