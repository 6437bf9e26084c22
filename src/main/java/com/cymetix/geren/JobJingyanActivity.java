/*
 * Shows a header whose right button opens AddJobActivity and whose left button closes this screen.
 * No list or data is loaded here.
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

public class JobJingyanActivity extends BaseActivity {
	
	private Intent intent;
	private HeaderLayout mHeaderLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_job_jingyan);
		init();
		// Assigned after init(), which still works because intent is only read inside
		// onAddListener.onClick. That method runs on a user tap after onCreate has returned.
		intent=new Intent();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.job_title);
		// The left image is set explicitly, while the right button gets only a click listener. Its
		// appearance comes from DEFAULT_TITLE_STYLE.
		mHeaderLayout.init(HeaderStyle.DEFAULT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("工作经验");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnRightImageButtonClickListener(new onAddListener());
		mHeaderLayout.setOnLeftImageButtonClickListener(new onBackLinstener());
	}

	@Override
	protected void initEvents() {
		
	}

	@Override
	protected void networkAvailable() {
		
	}

	@Override
	public void processMessage(Message msg) {
		
	}

	/**
	 * Retargets the shared intent to AddJobActivity on each tap of the header's right button.
	 */
	public class onAddListener implements OnRightImageButtonClickListener{
		@Override
		public void onClick() {
			intent.setClass(JobJingyanActivity.this, AddJobActivity.class);
			startActivity(intent);
		}
		
	}
	public class onBackLinstener implements OnLeftImageButtonClickListener{

		@Override
		public void onClick() {
			JobJingyanActivity.this.finish();
		}
		
	}
}
