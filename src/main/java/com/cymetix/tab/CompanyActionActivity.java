/*
 * Company-side dynamics tab, with a header titled 动态 and four rows that each open their own
 * screen. One Intent made in onCreate is reused for every click. On each click it gets the extra
 * type=niuren, then has its target class set and is started.
 */
package com.cymetix.tab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.cymetix.action.JianliJiluActivity;
import com.cymetix.action.LikeZhiweiActivity;
import com.cymetix.action.NewActionActivity;
import com.cymetix.action.PiPeiZhiweiActivity;
import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.cymetix.view.HeaderLayout;

/**
 * @ClassName: CompanyActionActivity
 * @Description: 企业动态
 */

public class CompanyActionActivity extends BaseActivity implements
		View.OnClickListener {
	private HeaderLayout mHeaderLayout;
	private RelativeLayout conform_resume_rel;
	private RelativeLayout look_record_rel;
	private RelativeLayout like_niuren_rel;
	private RelativeLayout new_action_rel;
	private Intent intent;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_action);
		// Created before init so it exists before any row can be clicked.
		intent = new Intent();
		init();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.company_action_title);
		mHeaderLayout.init(HeaderLayout.HeaderStyle.CENTER_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("动态");
		conform_resume_rel = (RelativeLayout) findViewById(R.id.conform_resume_rel);
		look_record_rel = (RelativeLayout) findViewById(R.id.look_record_rel);
		like_niuren_rel = (RelativeLayout) findViewById(R.id.like_niuren_rel);
		new_action_rel = (RelativeLayout) findViewById(R.id.new_action_rel);

		conform_resume_rel.setOnClickListener(this);
		look_record_rel.setOnClickListener(this);
		like_niuren_rel.setOnClickListener(this);
		new_action_rel.setOnClickListener(this);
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
	
	@Override
	public void onBackPressed() {
		// Back skips super and switches the tab host to the tab tagged with ZhiyeActivity's class
		// name. It finishes only if the launch intent had a "tag" string extra.
		mTabhost.setCurrentTabByTag(ZhiyeActivity.class.getName());
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().getString("tag") != null) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// putExtra overwrites the same key on the reused intent, so extras do not pile up. Only
		// the four rows use this listener, so every click sets a class before startActivity runs.
		intent.putExtra("type", "niuren");
		switch (v.getId()) {
		case R.id.conform_resume_rel:
			//点击认证简历
			intent.setClass(this, PiPeiZhiweiActivity.class);
			break;
		case R.id.look_record_rel:
			//查看记录
			intent.setClass(this, JianliJiluActivity.class);
			break;
		case R.id.like_niuren_rel:
			//喜欢的牛人
			intent.setClass(this, LikeZhiweiActivity.class);
			break;
		case R.id.new_action_rel:
			//新鲜事
			intent.setClass(this, NewActionActivity.class);
			break;		
		}
		startActivity(intent);
	}

}
