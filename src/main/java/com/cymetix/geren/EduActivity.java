/*
 * Education-history screen made of a header only. The left button closes the screen and the right
 * button opens AddEduActivity. The shared intent is assigned after init(), which is fine because
 * the listeners read it only when clicked, after onCreate has returned.
 */
package com.cymetix.geren;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Window;

import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;
import com.cymetix.view.HeaderLayout.OnRightImageButtonClickListener;

public class EduActivity extends BaseActivity {
	private HeaderLayout mHeaderLayout;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_edu);
		init();
		// Assigned after init() has registered the listeners; onAddListener only reads it on a
		// click, by which time it is set.
		intent = new Intent();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.edu_title);
		// Uses DEFAULT_TITLE_STYLE, unlike the LEFT_TITLE_STYLE used by the sibling screens, and
		// is the only one here that registers a right-button listener.
		mHeaderLayout.init(HeaderStyle.DEFAULT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("教育经历");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnRightImageButtonClickListener(new onAddListener());
		mHeaderLayout.setOnLeftImageButtonClickListener(new onBackLinstener());
	}

	@Override
	protected void initEvents() {

	}

	/**
	 * 返回键
	 */
	public class onBackLinstener implements OnLeftImageButtonClickListener {

		@Override
		public void onClick() {
			finish();
		}

	}

	public class onAddListener implements OnRightImageButtonClickListener {

		@Override
		public void onClick() {
			// The same Intent object is retargeted on every click.
			intent.setClass(EduActivity.this, AddEduActivity.class);
			startActivity(intent);
		}

	}

	@Override
	protected void networkAvailable() {

	}

	@Override
	public void processMessage(Message msg) {

	}
}
