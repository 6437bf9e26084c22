/*
 * Presents a share sheet that slides in over the previous screen. onCreate plays the drop-up
 * animation, and the overridden finish plays the drop-down one, so both the close button and the
 * back key leave the same way. Tapping the QQ-friend row initialises ShareSDK and opens its
 * one-key share dialog on this activity.
 */
package com.cymetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.cymetix.base.BaseActivity;

/**
 * 分享界面
 */
public class SharepagerActivity extends BaseActivity implements View.OnClickListener {
	private Button sharepage_btn_finish;
	private LinearLayout sharepage_btn_QQfriend;
	private Intent intent;
	private LinearLayout company_linear_share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sharepager);
		// Called right after setContentView, this replaces the default enter animation; the 0
		// leaves the outgoing screen unanimated.
		overridePendingTransition(R.anim.share_exit_dropup, 0);
		init();
	}

	/**
	 * 
	 * init:(初始化). <br/>
	 */
	private void init() {
		initViews();
	}


	@Override
	public void processMessage(Message msg) {

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sharepage_btn_finish:
			SharepagerActivity.this.finish();
			break;
		case R.id.sharepage_btn_QQfriend:
			// The SDK is initialised on each tap, right before the share dialog is built and
			// shown.
			ShareSDK.initSDK(this);
	        OnekeyShare oks = new OnekeyShare();
	        oks.setSiteUrl("http://sharesdk.cn");
	        oks.show(this);
			break;
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		SharepagerActivity.this.finish();
	}
	/**
	 * 
	 * initViews:(初始化). <br/>
	 */
	@Override
	protected void initViews() {
		sharepage_btn_finish = (Button) findViewById(R.id.sharepage_btn_finish);
		sharepage_btn_QQfriend = (LinearLayout) findViewById(R.id.sharepage_btn_QQfriend);
		sharepage_btn_finish.setOnClickListener(this);
		sharepage_btn_QQfriend.setOnClickListener(this);
		
		//初始化当前控件
		company_linear_share=(LinearLayout)findViewById(R.id.company_linear_share);
		company_linear_share.setOnClickListener(this);
	}

	@Override
	public void finish() {
		// overridePendingTransition must follow super.finish() to affect this exit. It plays the
		// drop-down animation and leaves the revealed screen unanimated.
		super.finish();
		overridePendingTransition(0, R.anim.share_exit_dropdown);
	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected void networkAvailable() {

	}
}
