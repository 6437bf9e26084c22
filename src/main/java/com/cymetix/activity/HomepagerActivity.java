/*
 * Shows the guide page without a title bar. When its start button is tapped it opens MainActivity
 * and finishes itself, so Back from the main screen does not come back here. The other
 * BaseActivity hooks are left empty.
 */
package com.cymetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;

import com.cymetix.base.BaseActivity;

/**
 * 首次启动的引导页，按钮进入主页面
 */
public class HomepagerActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_homepager);
		initEvents();
	}

	@Override
	protected void initEvents() {
		findViewById(R.id.homepager_btn_start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomepagerActivity.this, MainActivity.class));
				finish();
			}
		});
	}

	@Override
	protected void initViews() {
	}

	@Override
	public void processMessage(Message msg) {
	}

	@Override
	protected void networkAvailable() {
	}
}
