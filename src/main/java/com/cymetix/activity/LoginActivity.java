/*
 * Checks an account and password through LoginManager and, on a positive reply, stores the login
 * state in the s_status preferences before opening MainActivity. onCreate gets the shared editor
 * before wiring the click handlers, because the login callback writes through that static field.
 * The register link opens RegisterActivity instead of logging in.
 */
package com.cymetix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cymetix.base.BaseActivity;
import com.cymetix.function.onDataListener;
import com.cymetix.manager.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录：账号(邮箱或手机号)+密码，成功后保存登录状态并进入主页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Static and shared: it is set in onCreate and written by the login callback. MainActivity
	 * later reads the status, uname and upwd keys it saves.
	 */
	public static SharedPreferences.Editor editor;
	private EditText login_et_account;
	private EditText login_et_password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		editor = getSharedPreferences("s_status", Context.MODE_PRIVATE).edit();
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		login_et_account = (EditText) findViewById(R.id.login_et_account);
		login_et_password = (EditText) findViewById(R.id.login_et_password);
	}

	@Override
	protected void initEvents() {
		((Button) findViewById(R.id.login_btn_login)).setOnClickListener(this);
		((TextView) findViewById(R.id.login_text_register)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn_login:
			// The account is trimmed but the password is not, so spaces inside or around a
			// password are kept.
			login(login_et_account.getText().toString().trim(),
					login_et_password.getText().toString());
			break;
		case R.id.login_text_register:
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		}
	}

	private void login(final String uname, final String upwd) {
		// A blank field stops here with a toast, and no request is sent.
		if (TextUtils.isEmpty(uname) || TextUtils.isEmpty(upwd)) {
			Toast.makeText(this, "账号和密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// LoginManager把成功的回复存进Constant.checkUserLogin
		LoginManager.checkUserLogin(uname, upwd,
				new onDataListener() {
					@Override
					public void onCompleted(String result) {
						// A null result is treated as a network failure.
						if (result == null) {
							Toast.makeText(LoginActivity.this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
							return;
						}
						try {
							JSONObject object = new JSONObject(result);
							// A missing or false status key counts as a failed login; the reply's
							// info text is shown, or the default message when info is absent.
							if (!object.optBoolean("status")) {
								Toast.makeText(LoginActivity.this, object.optString("info", "账号或密码错误"),
										Toast.LENGTH_SHORT).show();
								return;
							}
							editor.putBoolean("status", true);
							editor.putString("uname", uname);
							editor.putString("upwd", upwd);
							// commit writes synchronously, so the state is on disk before
							// MainActivity starts and reads s_status.
							editor.commit();
							startActivity(new Intent(LoginActivity.this, MainActivity.class));
							finish();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public void processMessage(Message msg) {
	}

	@Override
	protected void networkAvailable() {
	}
}
