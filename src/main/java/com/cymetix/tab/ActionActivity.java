/*
 * Shows the dynamics tab, with a centered header titled 动态 and four rows that each open their own
 * screen when tapped. onCreate sets the layout, then init wires the header and rows. This activity
 * is itself the click listener for all four rows.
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
 * @ClassName: ActionActivity
 * @Description: 动态界面
 */

public class ActionActivity extends BaseActivity implements View.OnClickListener {

	private static final String tag = "ActionActivity";
	private Intent intent, intent2;
	private HeaderLayout mHeaderActivity;
	private String type;
	private RelativeLayout rel_Zhiwei, rel_Jilu, rel_likeZhiwei, rel_newAction,
			rel_Zixun;
	private Bundle bundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_action);

		init();
	}

	@Override
	public void onClick(View v) {
		// A new Intent per click keeps one tap's target from carrying into the next. Ids outside
		// the four cases start nothing.
		intent = new Intent();
		bundle = new Bundle();
		switch (v.getId()) {
		case R.id.rel_Zhiwei:
			intent.setClass(this, PiPeiZhiweiActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_Jilu:
			intent.setClass(this, JianliJiluActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_likeZhiwei:
			intent.setClass(this, LikeZhiweiActivity.class);
			startActivity(intent);
			break;
		case R.id.rel_newAction:
			intent.setClass(this, NewActionActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * Views are wired before initEvents, which is empty here.
	 */
	private void init() {
		initViews();
		initEvents();

	}

	@Override
	protected void initViews() {
		mHeaderActivity = (HeaderLayout) findViewById(R.id.action_title);
		mHeaderActivity.init(HeaderLayout.HeaderStyle.CENTER_TITLE_STYLE);
		mHeaderActivity.setCenterTitle("动态");
		
		// Each id must exist in activity_action, since a null from findViewById would fail at
		// setOnClickListener below.
		rel_Zhiwei = (RelativeLayout) findViewById(R.id.rel_Zhiwei);
		rel_Jilu = (RelativeLayout) findViewById(R.id.rel_Jilu);
		rel_likeZhiwei = (RelativeLayout) findViewById(R.id.rel_likeZhiwei);
		rel_newAction = (RelativeLayout) findViewById(R.id.rel_newAction);

		rel_Zhiwei.setOnClickListener(this);
		rel_Jilu.setOnClickListener(this);
		rel_likeZhiwei.setOnClickListener(this);
		rel_newAction.setOnClickListener(this);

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
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// Back does not call super, so it never closes this screen by default. It switches the tab
		// host to the tab tagged with ZhiweiActivity's class name, and finishes only when the
		// launching intent carried a "tag" string extra.
		mTabhost.setCurrentTabByTag(ZhiweiActivity.class.getName());
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().getString("tag") != null) {
			finish();
		}
	}
}
