/*
 * Shows the activity_register_start layout without a title bar; every BaseActivity hook is empty
 * and no views are bound.
 */
package com.cymetix.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.Window;

import com.cymetix.base.BaseActivity;

public class RegisterStartActivity extends BaseActivity {
	private static final String tag = "RegisterActivity";

	@Override
	protected void initViews() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除actionbar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature has to run before setContentView, or Android throws.
		setContentView(R.layout.activity_register_start);
	}

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected void networkAvailable() {

	}

}
