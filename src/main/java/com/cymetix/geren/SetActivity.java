/*
 * Builds a settings menu whose rows each launch another activity. initViews reads the stored
 * "type" string from the T_TYPE preferences once and uses it to choose which rows and which
 * edition label appear. The exit row opens a non-cancelable confirmation dialog. Confirming sends
 * a logout POST and resets the s_status and T_TYPE preferences. It then starts MainActivity and
 * finishes both the MainActivity that class exposes statically and this screen. The static
 * instance field exposes the most recently created SetActivity to other classes.
 */
package com.cymetix.geren;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymetix.activity.IdeaActivity;
import com.cymetix.activity.MainActivity;
import com.cymetix.activity.R;
import com.cymetix.activity.TypeActivity;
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

public class SetActivity extends BaseActivity implements OnClickListener {
	private HeaderLayout mHeaderLayout;
	private RelativeLayout rel_company_setInfo;
	private RelativeLayout rel_setIofo;
	private RelativeLayout rel_setJianli;
	private RelativeLayout rel_qiehuan;
	private RelativeLayout rel_setPwd;
	private RelativeLayout rel_setIdea;
	private RelativeLayout rel_setPingjia;
	private RelativeLayout rel_setAboutwe;
	private RelativeLayout rel_exit;
	private Intent intent;
	/**
	 * Replaced on every click. The exit case keeps the one created for its click, and the dialog's
	 * confirm handler later retargets it to MainActivity.
	 */
	private Intent intent2;
	private String type;
	private TextView set_type_text;
	/**
	 * spf and editor point at the s_status preferences, while spf2 and editor2 point at T_TYPE.
	 * All four are public static and are reassigned during logout.
	 */
	public static SharedPreferences spf;
	public static Editor editor;
	public static SharedPreferences spf2;
	public static Editor editor2;
	
	private static final String tag = "SetActivity";
	/**
	 * Set in onCreate and never cleared in this class, so it keeps referring to this screen after
	 * it finishes.
	 */
	public static SetActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_set);
		intent = getIntent();
		instance = this;
		init();
	}
	
	private void init() {
		initViews();
		initEvents();
	}

	@Override
	public void onClick(View v) {
		intent2 = new Intent();
		switch (v.getId()) {

		case R.id.rel_setJianli:
			intent2.setClass(this, JianliActivity.class);
			startActivity(intent2);
			break;

		case R.id.rel_setInfo:
			intent2.setClass(this, GerenSetActivity.class);
			startActivity(intent2);
			break;
		case R.id.rel_company_setInfo:
			intent2.setClass(this, CompanyGerenInfoActivity.class);
			startActivity(intent2);
			break;
		case R.id.rel_setPwd:
			intent2.setClass(this, SetPasswordActivity.class);
			startActivity(intent2);
			break;
		case R.id.rel_setIdea:
			intent2.setClass(this, IdeaActivity.class);
			startActivity(intent2);
			break;
		case R.id.rel_setAboutwe:
			intent2.setClass(this, AboutActivity.class);
			startActivity(intent2);
			break;
		case R.id.rel_qiehuan:
			intent2.setClass(this, TypeActivity.class);
			startActivity(intent2);
			break;
		case R.id.rel_exit:
			
			
			// setCancelable(false) means the back key and outside touches do not dismiss the
			// dialog. Only the two buttons do, and the null negative listener simply closes it.
			AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false).setTitle("退出提示")
			.setMessage("确定退出登录？").setPositiveButton("确定",new DialogInterface.OnClickListener() {   
				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					
					
					// The logout request is only started here and never awaited. The local logout
					// below proceeds whatever the server answers.
					Logout("logout", Constant.checkUserLogin.getUid(),
							Constant.checkUserLogin.getLogin_id() + "");
					
					
					// Clears the stored login: status becomes false and the saved name and
					// password become empty strings. commit writes the changes synchronously.
					spf = getSharedPreferences("s_status", Context.MODE_PRIVATE);
					editor = spf.edit();
					editor.putBoolean("status", false);
					editor.putString("uname", "");
					editor.putString("upwd", "");
					editor.commit();
					
					spf2 = getSharedPreferences("T_TYPE", Context.MODE_PRIVATE);
					editor2 = spf2.edit();
					// "0" is not "1", so the next initViews treats the user as the personal
					// edition.
					editor2.putString("type", "0");
					editor2.commit();
					
					
					// Starts the new MainActivity first and then finishes the instance
					// MainActivity holds statically. Finally it closes this settings screen.
					intent2.setClass(SetActivity.this, MainActivity.class);
					startActivity(intent2);
					MainActivity.instance.finish();

					SetActivity.this.finish();
				}

			}).setNegativeButton("取消", null);
			builder.show();
			break;

		}
	}

	public class BackListener implements OnLeftImageButtonClickListener {

		@Override
		public void onClick() {
			SetActivity.this.finish();
		}

	}

	@Override
	protected void initViews() {
		intent = getIntent();
		mHeaderLayout = (HeaderLayout) findViewById(R.id.set_title);
		mHeaderLayout.init(HeaderStyle.LEFT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("设置");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnLeftImageButtonClickListener(new BackListener());

		set_type_text = (TextView)findViewById(R.id.set_type_text);
		rel_company_setInfo = (RelativeLayout) findViewById(R.id.rel_company_setInfo);
		rel_setIofo = (RelativeLayout) findViewById(R.id.rel_setInfo);
		rel_setJianli = (RelativeLayout) findViewById(R.id.rel_setJianli);
		rel_qiehuan = (RelativeLayout) findViewById(R.id.rel_qiehuan);
		rel_setPwd = (RelativeLayout) findViewById(R.id.rel_setPwd);
		rel_setIdea = (RelativeLayout) findViewById(R.id.rel_setIdea);
		rel_setPingjia = (RelativeLayout) findViewById(R.id.rel_setPingjia);
		rel_setAboutwe = (RelativeLayout) findViewById(R.id.rel_setAboutwe);
		rel_exit = (RelativeLayout) findViewById(R.id.rel_exit);
		rel_setPwd.setOnClickListener(this);
		rel_setIdea.setOnClickListener(this);
		rel_setPingjia.setOnClickListener(this);
		rel_setAboutwe.setOnClickListener(this);
		rel_setIofo.setOnClickListener(this);
		rel_setJianli.setOnClickListener(this);
		rel_qiehuan.setOnClickListener(this);
		rel_company_setInfo.setOnClickListener(this);
		rel_exit.setOnClickListener(this);

		// This local spf shadows the static spf field, so reading T_TYPE here does not change the
		// field that logout uses.
		SharedPreferences spf = getSharedPreferences("T_TYPE", Context.MODE_PRIVATE);
		// editor2 is taken from TypeActivity's static editor, not created from the spf just
		// opened.
		editor2 = TypeActivity.editor;
		// The default is an empty string when no type was saved, which falls into the personal
		// branch below.
		type = spf.getString("type", "");
		// type "1" is the company edition, anything else the personal one
		if (type=="1" || type.equals("1")) {
			// The company branch shows only the company info row and hides rel_setInfo and
			// rel_setJianli. The else branch inverts all three visibilities.
			rel_company_setInfo.setVisibility(View.VISIBLE);
			rel_setIofo.setVisibility(View.GONE);
			rel_setJianli.setVisibility(View.GONE);
			set_type_text.setText("企业版");
		}else {
			rel_company_setInfo.setVisibility(View.GONE);
			rel_setIofo.setVisibility(View.VISIBLE);
			rel_setJianli.setVisibility(View.VISIBLE);
			set_type_text.setText("牛人版");
		}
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
		super.onBackPressed();
		finish();
	}
	
	
	/**
	 * Posts f, uid and login_id. The callback parses the reply and reads "info" without using it.
	 * A reply that is not JSON, or that lacks "info", is printed and otherwise ignored, so nothing
	 * on screen depends on this request.
	 */
	private void Logout(String f, String uid, String login_id) {
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		paramList.add(new BasicNameValuePair("f", f));
		paramList.add(new BasicNameValuePair("uid", uid));
		paramList.add(new BasicNameValuePair("login_id", login_id));
		DataUtil.loadPost(new Handler(), paramList,
				"http://www.app-server.example/Api/http.php",
				new onDataListener() {

					@Override
					public void onCompleted(String result) {
						if (result == null) {
							Log.e(tag, "POST_RESULT-------------" + result);
						} else {
							Log.e(tag, "POST_RESULT" + result);
							try {
								JSONObject obj = new JSONObject(result);
								obj.getString("info");

							} catch (JSONException e) {
								e.printStackTrace();
								System.out.println(e);

							}
						}

					}
				});

	}

}
