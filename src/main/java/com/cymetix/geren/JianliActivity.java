/*
 * Shows a header with a back button and two rows: one opens EduActivity and the other opens
 * JobJingyanActivity. A single Intent is created in onCreate and retargeted with setClass before
 * each launch. The header's back button and the system back key both close the screen.
 */
package com.cymetix.geren;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;

import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;

public class JianliActivity extends BaseActivity implements OnClickListener{
	HeaderLayout mHeaderLayout;
	private RelativeLayout rel_setStudy;
	private RelativeLayout rel_setJingyan;
	private Intent intent;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_jainli);
		// Created before initViews registers the row listeners, so it already exists when the
		// first click arrives.
		intent=new Intent();
		initViews();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.jianliset_title);
		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("个人简历");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());
		
		rel_setStudy = (RelativeLayout) findViewById(R.id.rel_setStudy);
		rel_setJingyan = (RelativeLayout) findViewById(R.id.rel_setJingyan);
		rel_setStudy.setOnClickListener(this);
		rel_setJingyan.setOnClickListener(this);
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
	
	public class BackListener implements OnLeftImageButtonClickListener{

		@Override
		public void onClick() {
			JianliActivity.this.finish();
		}
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		// Any other view id falls through the switch with no action.
		switch(v.getId()){
		case R.id.rel_setStudy:
			// setClass overwrites the previous target, so the shared intent always carries
			// whichever row was tapped last.
			intent.setClass(this, EduActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_setJingyan:
			intent.setClass(this, JobJingyanActivity.class);
			startActivity(intent);
			break;
		}
	}

}
