/*
 * Collects one work-experience record (company, position, description, start and end time) from
 * five text fields and posts it as a saveUserInfoData request of type job. Here initEvents does
 * all view lookup and listener wiring, so every field is ready once init returns from onCreate.
 * The header's right button reads all five fields and passes them to saveUserInfoData. That method
 * wraps them under Person and sends them with the user's uid through DataUtil.loadPost, and the
 * reply is only logged. The left button finishes the activity.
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

public class AddJobActivity extends BaseActivity implements OnClickListener {
	private HeaderLayout mHeaderLayout;
	private Intent intent;
	private RelativeLayout addjob_rel_company;
	private RelativeLayout addjob_rel_zhiwei;
	private RelativeLayout addjob_rel_content;
	private RelativeLayout addjob_rel_starttime;
	private RelativeLayout addjob_rel_endtime;
	private TextView addjob_text_company;
	private TextView addjob_text_zhiwei;
	private TextView addjob_text_content;
	private TextView addjob_text_starttime;
	private TextView addjob_text_endtime;

	/**
	 * Filled only inside onAddListener.onClick, right before the request is built.
	 */
	private String addjob_text_companyStr;
	private String addjob_text_zhiweiStr;
	private String addjob_text_contentStr;
	private String addjob_text_starttimeStr;
	private String addjob_text_endtimeStr;

	private static final String tag = "AddJobActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_job);
		intent = new Intent();
		init();
	}

	private void init() {
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		// 视图在 initEvents() 中初始化
	}

	@Override
	protected void initEvents() {
		// The header has to be found and initialised before the two header listeners are attached
		// in the lines that follow.
		mHeaderLayout = (HeaderLayout) findViewById(R.id.add_job_title);
		mHeaderLayout.init(HeaderStyle.DEFAULT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("添加工作经验");
		mHeaderLayout.setLeftImage(R.drawable.pic_btnnext);
		mHeaderLayout.setOnRightImageButtonClickListener(new onAddListener());
		mHeaderLayout.setOnLeftImageButtonClickListener(new onBackLinstener());

		addjob_rel_company = (RelativeLayout) findViewById(R.id.addjob_rel_company);
		addjob_rel_zhiwei = (RelativeLayout) findViewById(R.id.addjob_rel_zhiwei);
		addjob_rel_content = (RelativeLayout) findViewById(R.id.addjob_rel_content);
		addjob_rel_starttime = (RelativeLayout) findViewById(R.id.addjob_rel_starttime);
		addjob_rel_endtime = (RelativeLayout) findViewById(R.id.addjob_rel_endtime);

		addjob_text_company = (TextView) findViewById(R.id.addjob_text_company);
		addjob_text_zhiwei = (TextView) findViewById(R.id.addjob_text_zhiwei);
		addjob_text_content = (TextView) findViewById(R.id.addjob_text_content);
		addjob_text_starttime = (TextView) findViewById(R.id.addjob_text_starttime);
		addjob_text_endtime = (TextView) findViewById(R.id.job_text_endtime);

		// All five rows send taps to onClick(View), which does nothing with them.
		addjob_rel_company.setOnClickListener(this);
		addjob_rel_zhiwei.setOnClickListener(this);
		addjob_rel_content.setOnClickListener(this);
		addjob_rel_starttime.setOnClickListener(this);
		addjob_rel_endtime.setOnClickListener(this);
	}

	@Override
	protected void networkAvailable() {

	}

	@Override
	public void processMessage(Message msg) {

	}

	public class onAddListener implements OnRightImageButtonClickListener {

		@Override
		public void onClick() {
			// 获取公司名称
			addjob_text_companyStr = addjob_text_company.getText().toString();
			// 获取职位名称
			addjob_text_zhiweiStr = addjob_text_zhiwei.getText().toString();
			// 获取工作内容名称
			addjob_text_contentStr = addjob_text_content.getText().toString();
			// 获取开始时间名称
			addjob_text_starttimeStr = addjob_text_starttime.getText().toString();
			// 获取结束时间名称
			addjob_text_endtimeStr = addjob_text_endtime.getText().toString();
			// The arguments follow saveUserInfoData's signature, so the start and end time go in
			// before the description even though the description was read third. The uid comes
			// from the static login record, which must be non-null here. The id argument is passed
			// empty.
			saveUserInfoData(addjob_text_companyStr, addjob_text_zhiweiStr,
					addjob_text_starttimeStr, addjob_text_endtimeStr,
					addjob_text_contentStr, Constant.checkUserLogin.getUid(),
					"");
		}

	}

	public class onBackLinstener implements OnLeftImageButtonClickListener {

		@Override
		public void onClick() {
			AddJobActivity.this.finish();
		}

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Has the same request shape as the education screen, but uses type job and five Person keys:
	 * company_name, job_name, time_begin, time_end and content. For company "A", position "B",
	 * start "C", end "D" and description "E", param becomes {"Person":{...}} with those five
	 * values. The outer form pairs are f, type, uid, id and param, added in that order.
	 */
	private void saveUserInfoData(String company_name, String job_name,
			String time_begin, String time_end, String content, String uid,
			String id) {
		JSONObject person = new JSONObject();
		// Named contentStr because the parameter content already holds the job description.
		String contentStr = null;
		try {
			person.put("company_name", company_name);// 公司名称
			person.put("job_name", job_name);// 职位名称
			person.put("time_begin", time_begin);// 开始时间
			person.put("time_end", time_end);// 结束时间
			person.put("content", content);// 工作内容

			JSONObject params = new JSONObject();
			params.put("Person", person);
			contentStr = String.valueOf(params);
			List<BasicNameValuePair> paramlist = new ArrayList<BasicNameValuePair>();
			paramlist.add(new BasicNameValuePair("f", "saveUserInfoData"));
			paramlist.add(new BasicNameValuePair("type", "job"));
			paramlist.add(new BasicNameValuePair("uid", uid));
			paramlist.add(new BasicNameValuePair("id", id));
			paramlist.add(new BasicNameValuePair("param", contentStr));
			// The Handler is built on the calling thread, the UI thread for a header tap, and
			// passed with the pairs and callback to DataUtil.loadPost.
			DataUtil.loadPost(new Handler(), paramlist, "http://www.app-server.example/Api/http.php",
					new onDataListener() {

						@Override
						public void onCompleted(String results) {
							// Both branches log, and only a non-null reply goes on to be parsed.
							if (results == null) {
								Log.e(tag, "---------------" + results);
							} else {
								Log.e(tag, "---------------" + results);
								try {
									JSONObject jsonObject = new JSONObject(
											results);
									// A missing or non-boolean status throws and lands in the
									// inner catch, while a missing info yields an empty string.
									// Both values are only logged.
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
			// Reached only when building the request JSON fails, in which case loadPost is never
			// called.
			e.printStackTrace();
		}
	}

}
