/*
 * Collects one education record (school, major, degree, end time) from four text fields and posts
 * it to the server as a saveUserInfoData request of type edu. Tapping the header's right button
 * reads the fields and calls saveUserInfoData. That method nests the values under a Person object,
 * serializes it to a string and sends it with the user's uid through DataUtil.loadPost. The reply
 * is only parsed and logged, and the screen stays open without showing any result. The left header
 * button finishes the activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cymetix.activity.R;
import com.cymetix.base.BaseActivity;
import com.cymetix.entity.Constant;
import com.cymetix.function.DataUtil;
import com.cymetix.function.onDataListener;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.HeaderLayout.HeaderStyle;
import com.cymetix.view.HeaderLayout.OnLeftImageButtonClickListener;
import com.cymetix.view.HeaderLayout.OnRightImageButtonClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AddEduActivity extends BaseActivity implements OnClickListener {

	private HeaderLayout mHeaderLayout;
	private Intent intent;
	private RelativeLayout addedu_rel_school;
	private RelativeLayout addedu_rel_zhuanye;
	private RelativeLayout addedu_rel_xueli;
	private RelativeLayout addedu_rel_time;
	private TextView addedu_text_school;
	private TextView addedu_text_zhuanye;
	private TextView addedu_text_xueli;
	private TextView addedu_text_time;

	/**
	 * Snapshots of the four text fields, filled only when the add button is pressed.
	 */
	private String addedu_text_schoolStr;
	private String addedu_text_zhuanyeStr;
	private String addedu_text_xueliStr;
	private String addedu_text_timeStr;

	private static final String tag = "AddEduActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView on the next line, or requesting the feature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_edu);
		intent = new Intent();
		init();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.add_edu_title);
		mHeaderLayout.init(HeaderStyle.DEFAULT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("添加教育经历");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setRightImage(R.drawable.pic_topnavchoice);
		mHeaderLayout.setOnRightImageButtonClickListener(new onAddListener());
		mHeaderLayout.setOnLeftImageButtonClickListener(new onBackLinstener());

		addedu_rel_school = (RelativeLayout) findViewById(R.id.addedu_rel_school);
		addedu_rel_zhuanye = (RelativeLayout) findViewById(R.id.addedu_rel_zhuanye);
		addedu_rel_xueli = (RelativeLayout) findViewById(R.id.addedu_rel_xueli);
		addedu_rel_time = (RelativeLayout) findViewById(R.id.addedu_rel_time);

		addedu_text_school = (TextView) findViewById(R.id.addedu_text_school);
		addedu_text_zhuanye = (TextView) findViewById(R.id.addedu_text_zhuanye);
		addedu_text_xueli = (TextView) findViewById(R.id.addedu_text_xueli);
		addedu_text_time = (TextView) findViewById(R.id.addedu_text_time);

		// All four rows report taps to onClick(View), which ignores every view, so only the header
		// buttons carry behaviour.
		addedu_rel_school.setOnClickListener(this);
		addedu_rel_zhuanye.setOnClickListener(this);
		addedu_rel_xueli.setOnClickListener(this);
		addedu_rel_time.setOnClickListener(this);
	}

	@Override
	protected void initEvents() {

	}

	public class onAddListener implements OnRightImageButtonClickListener {

		@Override
		public void onClick() {
			// 获取学校名称
			addedu_text_schoolStr = addedu_text_school.getText().toString();
			// 获取专业名称
			addedu_text_zhuanyeStr = addedu_text_zhuanye.getText().toString();
			// 获取学历名称
			addedu_text_xueliStr = addedu_text_xueli.getText().toString();
			// 获取时间名称
			addedu_text_timeStr = addedu_text_time.getText().toString();
			// The degree text is sent under the key edu_id. The uid is read from the static login
			// record, so Constant.checkUserLogin must be set before this tap or getUid throws a
			// NullPointerException. The id argument is always passed empty.
			saveUserInfoData(addedu_text_schoolStr, addedu_text_zhuanyeStr,
					addedu_text_xueliStr, addedu_text_timeStr,
					Constant.checkUserLogin.getUid(), "");
		}

	}

	public class onBackLinstener implements OnLeftImageButtonClickListener {

		@Override
		public void onClick() {
			AddEduActivity.this.finish();
		}

	}

	@Override
	protected void networkAvailable() {

	}

	@Override
	public void processMessage(Message msg) {

	}

	/**
	 * Row taps end here and start nothing, so the four texts keep whatever the layout put in them.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * Builds {"Person":{"edu_name":..,"major":..,"edu_id":..,"time_end":..}}, turns it into a
	 * string and sends it as param next to f=saveUserInfoData, type=edu, uid and id. For school
	 * "A", major "B", degree "C" and time "D", param holds those four strings under the matching
	 * keys.
	 */
	private void saveUserInfoData(String edu_name, String major, String edu_id,
			String time_end, String uid, String id) {
		JSONObject person = new JSONObject();
		String content = null;
		try {
			person.put("edu_name", edu_name);// 学校
			person.put("major", major);// 专业
			person.put("edu_id", edu_id);// 学历
			person.put("time_end", time_end);// 时间
			JSONObject params = new JSONObject();
			params.put("Person", person);
			content = String.valueOf(params);
			List<BasicNameValuePair> paramlist = new ArrayList<BasicNameValuePair>();
			paramlist.add(new BasicNameValuePair("f", "saveUserInfoData"));
			paramlist.add(new BasicNameValuePair("type", "edu"));
			paramlist.add(new BasicNameValuePair("uid", uid));
			paramlist.add(new BasicNameValuePair("id", id));
			paramlist.add(new BasicNameValuePair("param", content));
			// A new Handler is created on the calling thread, the UI thread for a button tap. It
			// is handed to DataUtil.loadPost together with the form pairs and the response
			// callback.
			DataUtil.loadPost(new Handler(), paramlist, "http://www.app-server.example/Api/http.php",
					new onDataListener() {

						@Override
						public void onCompleted(String results) {
							// Both a null and a non-null reply are logged, but only a non-null
							// reply is parsed as JSON.
							if (results == null) {
								Log.e(tag, "---------------" + results);
							} else {
								Log.e(tag, "---------------" + results);
								try {
									JSONObject jsonObject = new JSONObject(
											results);
									// getBoolean throws JSONException when status is missing or
									// not a boolean, and the inner catch prints it. optString
									// gives an empty string when info is missing. Neither value
									// changes the UI.
									boolean status = jsonObject
											.getBoolean("status");
									String info = jsonObject.optString("info");
									Log.e(tag, "status---------------" + status);
									Log.e(tag, "info---------------" + info);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					});

		} catch (JSONException e) {
			// Reached only if building the request JSON fails, and in that case no request is
			// sent.
			e.printStackTrace();
		}
	}

}
