/*
 * Lets the user change their password through a form of three text fields and a button. The first
 * field is sent as the old password, and the other two must match as the new one. When they match,
 * setUserPwd posts the change and reads status and info from the JSON reply. A true status shows
 * info and opens LoginActivity; a false status only shows info.
 */
package com.cymetix.geren;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cymetix.activity.LoginActivity;
import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.function.DataUtil;
import com.cymetix.function.onDataListener;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SetPasswordActivity extends BaseActivity implements OnClickListener{
	private static final String TAG = "SetPasswordActivity";
	private HeaderLayout mHeaderLayout;
	/**
	 * Reused to open LoginActivity after a successful change.
	 */
	Intent intent;
	private Button repwd_btn;
	private EditText set_pwd_del,set_pwd_new,set_pwd_news;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_set_password);
		intent = new Intent();
		initViews();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout)findViewById(R.id.repassword_title);
		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("修改密码");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackLineren());
		
		repwd_btn = (Button)findViewById(R.id.repassword_btn);
		repwd_btn.setOnClickListener(this);
		
		set_pwd_del = (EditText)findViewById(R.id.set_pwd_del);
		set_pwd_new = (EditText)findViewById(R.id.set_pwd_new);
		set_pwd_news = (EditText)findViewById(R.id.set_pwd_news);
		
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

	public class BackLineren implements OnLeftImageButtonClickListener{

		@Override
		public void onClick() {
			SetPasswordActivity.this.finish();
		}
		
	}

	/**
	 * Sends f=setUserPwd with uid, oldUpwd and newUpwd. A null result is only logged. A reply
	 * missing "status" or "info" throws a JSONException, which is printed, so no toast appears.
	 */
	private void setUserPwd(String uid,String oldUpwd,String newUpwd) {
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		paramList.add(new BasicNameValuePair("f", "setUserPwd"));
		paramList.add(new BasicNameValuePair("uid", uid));
		paramList.add(new BasicNameValuePair("oldUpwd", oldUpwd));
		paramList.add(new BasicNameValuePair("newUpwd", newUpwd));
		DataUtil.loadPost(new Handler(), paramList,
				"http://www.app-server.example/Api/http.php", new onDataListener() {

			@Override
			public void onCompleted(String result) {
				if (result == null) {
					Log.e("POST_RESULT", result+"");
				} else {
					Log.e("POST_RESULT", result+"");

					try {
						JSONObject obj = new JSONObject(result);
						// org.json's getBoolean accepts a JSON boolean or the strings "true" and
						// "false", matched case-insensitively; any other value throws.
						boolean status = obj.getBoolean("status");
						String info = obj.getString("info");
						if (status) {
							Toast.makeText(SetPasswordActivity.this, info, Toast.LENGTH_LONG).show();
							// This activity is not finished here, so it stays on the back stack
							// under LoginActivity.
							intent.setClass(SetPasswordActivity.this, LoginActivity.class);
							startActivity(intent);
						} else {
							Toast.makeText(SetPasswordActivity.this, info, Toast.LENGTH_LONG).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.repassword_btn:
			String set_pwd_delStr = set_pwd_del.getText().toString();
			String set_pwd_newStr = set_pwd_new.getText().toString();
			String set_pwd_newsStr = set_pwd_news.getText().toString();
			// The equals check decides the result: "abc" against "abd" shows the mismatch toast,
			// while "abc" against "abc" sends the request. Two empty fields also count as equal,
			// and no length check is made.
			if (set_pwd_newStr!=set_pwd_newsStr&&!set_pwd_newStr.equals(set_pwd_newsStr)) {
				Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_LONG).show();
			}else {
				// The uid is converted to a string with +"" before being sent with the old
				// password and the new one.
				setUserPwd(Constant.checkUserLogin.getUid()+"", set_pwd_delStr, set_pwd_newStr);
			}
			
			break;

		default:
			break;
		}
		
	}

}
