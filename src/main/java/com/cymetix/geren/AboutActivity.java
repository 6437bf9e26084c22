/*
 * Shows an about screen with a titled header whose left image button closes the activity. onCreate
 * removes the window title, inflates the layout, then runs initViews before initEvents. The
 * network, message and back-press hooks inherited from BaseActivity add nothing of their own here.
 */
package com.cymetix.geren;

import android.os.Bundle;
import android.os.Message;
import android.view.Window;

import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;

// 关于我们
public class AboutActivity extends BaseActivity {

	private HeaderLayout mHeaderLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);
		init();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.about_title);
		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("关于我们");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());
	}

	@Override
	protected void initEvents() {

	}

	public class BackListener implements OnLeftImageButtonClickListener {
		@Override
		public void onClick() {
			AboutActivity.this.finish();
		}
	}

	@Override
	protected void networkAvailable() {

	}

	@Override
	public void processMessage(Message msg) {

	}

	/**
	 * Defers entirely to the default back handling, which finishes the activity just as the
	 * header's back button does.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
