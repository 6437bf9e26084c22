/*
 * Shows a not-logged-in prompt whose button opens LoginActivity and closes this screen. Back
 * switches the host's tabs to the ZhiweiActivity tab. It also finishes the activity only when it
 * was launched with a "tag" string extra.
 */
package com.cymetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.cymetix.base.BaseActivity;
import com.cymetix.tab.ZhiweiActivity;

/**
 * 
 * ClassName:UnloginActivity <br/>
 * Function: 未登录提示页面. <br/>
 */
public class UnloginActivity extends BaseActivity {
	private Button unloginButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除actionbar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_unlogin);
		init();
	}

	/**
	 * 
	 * init:(初始化). <br/>
	 */
	private void init() {
		initViews();
		initEvents();
	}

	@Override
	public void processMessage(Message msg) {
		
	}

	/**
	 * 
	 * initViews:(初始化控件). <br/>
	 */
	@Override
	protected void initViews() {
		unloginButton=(Button)findViewById(R.id.unlogin_btn_login);
		unloginButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 点击登录
				Intent intent=new Intent();
				intent.setClass(UnloginActivity.this, LoginActivity.class);
				startActivity(intent);
				// Finishing here drops the prompt, so backing out of the login screen does not
				// land on it again.
				UnloginActivity.this.finish();
			}
		});

	}

	@Override
	protected void initEvents() {
		
	}

	@Override
	protected void networkAvailable() {
		
	}
	
	/**
	 * onBackPressed(重写返回键).
	 *  <br/>
	 * 切换到职位标签页
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		mTabhost.setCurrentTabByTag(ZhiweiActivity.class.getName());
		// getExtras() is checked for null before getString reads from it. super.onBackPressed is
		// never called, so without the extra the activity stays open and only the tab changes.
		if (getIntent().getExtras() != null&& getIntent().getExtras().getString("tag") != null) {
			finish();
		}
	}
}
