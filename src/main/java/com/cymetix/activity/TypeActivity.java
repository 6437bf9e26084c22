/*
 * Lets the user pick one of two roles. The choice is saved as "0" or "1" under "type" in the
 * T_TYPE preferences, which RegisterActivity reads as the user type. The login flag read in
 * onCreate decides the next screen: MainActivity when logged in, LoginActivity otherwise. Either
 * way the static MainActivity instance is finished (SetActivity's too when logged in), and this
 * screen closes.
 */
package com.cymetix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.cymetix.base.BaseActivity;
import com.cymetix.geren.SetActivity;

/**
 * 选择类型
 */
public class TypeActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "TypeActivity";
	private ImageView img_findWord;
	private ImageView img_findNiuren;
	private boolean status;
	/**
	 * Static fields, reassigned on every tap in onClick.
	 */
	public static SharedPreferences spf;
	public  static SharedPreferences.Editor editor;
	public  static SharedPreferences.Editor editor2;
	private Intent intent;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_type);
		//判断用户的登录情况，如果没登陆跳转到登录页面,如果登陆，跳转到主页面
		SharedPreferences spf= getSharedPreferences("s_status", Context.MODE_PRIVATE);
		editor2=LoginActivity.editor;
		// Defaults to false when no login flag was saved, which routes a tap to LoginActivity.
		status=spf.getBoolean("status", false);
		initViews();
	}

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	protected void initViews() {
		img_findWord = (ImageView) findViewById(R.id.img_findWord);
		img_findNiuren = (ImageView) findViewById(R.id.img_findNiuren);
		img_findWord.setOnClickListener(this);
		img_findNiuren.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// 初始化
		intent = new Intent();
		spf = this.getSharedPreferences("T_TYPE", Context.MODE_PRIVATE);
		//获取编辑器
		editor = spf.edit();
		 
		switch (v.getId()) {
		case R.id.img_findWord:
			// commit writes synchronously, so the type is stored before the next screen reads it.
			editor.putString("type", "0");
			//提交
			editor.commit();
			if(status){
				intent.setClass(this, MainActivity.class);
				this.startActivity(intent);
				// Finishing the static instances closes the earlier main and settings screens
				// behind the newly started one.
				MainActivity.instance.finish();
				SetActivity.instance.finish();
			}else{
				intent.setClass(this, LoginActivity.class);
				this.startActivity(intent);
				MainActivity.instance.finish();
			}

			break;
		case R.id.img_findNiuren:
			editor.putString("type", "1");
			//提交
			editor.commit();
			if(status){
				intent.setClass(this, MainActivity.class);
				this.startActivity(intent);
				MainActivity.instance.finish();
				SetActivity.instance.finish();
			}else{
				intent.setClass(this, LoginActivity.class);
				this.startActivity(intent);
				MainActivity.instance.finish();
			}
			break;
		}
		//关闭当前页面
		this.finish();
	}

	/**
	 * 
	 * onKeyDown:(捕获按键事件). <br/>
	 *
	 * @param keyCode
	 * @param event
	 * @return
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Returning false skips the superclass handling that starts tracking the back key, so
			// the default back action that would follow on key-up does not run.
			if (KeyEvent.KEYCODE_BACK == keyCode) {// 返回键
				return false;
			}
			return super.onKeyDown(keyCode, event);
		}


	@Override
	protected void initEvents() {

	}

	@Override
	protected void networkAvailable() {

	}
}
